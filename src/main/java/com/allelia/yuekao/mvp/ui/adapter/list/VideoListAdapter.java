/*
 * Feeds a flat ListView of videos whose element class depends on type: 10, 30, 40 and 50 each cast
 * items to a different list bean. Each row shows a one-based number, the character 、 and the video
 * name. When mode is 0, cases 10, 30 and 40 also show or hide a free tag from a flag on the bean.
 * The caller's layoutId must contain the show and free_biaoqian views.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VideoErrorListBean;
import com.allelia.yuekao.entity.VideoRealexamListBean;
import com.allelia.yuekao.entity.VideoSprintListBean;
import com.allelia.yuekao.entity.VideoZDALListBean;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private int layoutId;
    /**
     * Must hold only beans of the class that type selects; a mismatch makes getView throw
     * ClassCastException.
     */
    private List<Object> items;
    private Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound.
     */
    private VideoListHolder holder;
    private int type;
    private int mode;

    public VideoListAdapter(List<Object> items, Context context, int layoutId, int type,int mode) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new VideoListHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            convertView.setTag(holder);
        } else {
            holder = (VideoListHolder) convertView.getTag();
        }
        // The title view is looked up and stored on every bind, so the holder always points at
        // this row's TextView.
        holder.titleText = (TextView) convertView.findViewById(R.id.show);
        View freeBiaoQian = convertView.findViewById(R.id.free_biaoqian);
        // A type outside 10, 30, 40 and 50 matches no case, leaving the row's title and tag
        // untouched.
        switch (type) {
            case 10:
                VideoErrorListBean.Dataean.TestBean.StyleItemsBean cxListData = (VideoErrorListBean.Dataean.TestBean.StyleItemsBean) items.get(position);
                    // The tag is shown when the flag is non-zero and hidden when it is zero. When
                    // mode is not 0 its visibility stays as the layout or the recycled row left
                    // it.
                    if(mode==0){
                        if(cxListData.getCanYouTry()!=0){
                            freeBiaoQian.setVisibility(View.VISIBLE);
                        }else {
                            freeBiaoQian.setVisibility(View.GONE);
                        }
                    }
                String name = cxListData.getVideoName();
                // Position 0 with the name "Intro" shows "1、Intro".
                holder.titleText.setText((position + 1) + "、" + name);
                break;
            case 30:

                VideoRealexamListBean.Dataean.StyleItemsBean moniListData = (VideoRealexamListBean.Dataean.StyleItemsBean) items.get(position);
                if(mode==0){
                    if(moniListData.getIsFree()!=0){
                        freeBiaoQian.setVisibility(View.VISIBLE);
                    }else {
                        freeBiaoQian.setVisibility(View.GONE);
                    }
                }
                String moniName = moniListData.getVideoName();
                holder.titleText.setText((position + 1) + "、" + moniName);
                break;
            case 40:
                VideoZDALListBean.DataItem tiGanListData = (VideoZDALListBean.DataItem) items.get(position);
                String zdallName = tiGanListData.getVideoName();
                holder.titleText.setText((position + 1) + "、" + zdallName);
                if(mode==0) {
                    if (tiGanListData.getVideoType()!= 0) {
                        freeBiaoQian.setVisibility(View.VISIBLE);
                    } else {
                        freeBiaoQian.setVisibility(View.GONE);
                    }
                }
                break;
            case 50:

                VideoSprintListBean.DataBean.ResultItemBean realExamLvYueListData = (VideoSprintListBean.DataBean.ResultItemBean) items.get(position);
                // Every ".mp4" in the name is removed before display; this case never changes the
                // free tag.
                String realExamLvYueName = realExamLvYueListData.getVideoName().replace(".mp4","");
                holder.titleText.setText((position + 1) + "、" + realExamLvYueName);
                break;
        }


        return convertView;
    }

    private class VideoListHolder {
        private TextView titleText;

    }
}
