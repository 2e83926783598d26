/*
 * Feeds a flat ListView of menu entries, showing one name per row in the caller's layoutId. type
 * fixes the bean class of every element in items. Types 1 and 4 read getChapterMenu from their
 * beans, while types 3 and 5 read getName.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VideoErrorMenuBean;
import com.allelia.yuekao.entity.VideoRealexamMenuBean;
import com.allelia.yuekao.entity.VideoSprintMenuBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;

import java.util.List;

public class VideoMenuAdapter extends BaseAdapter {
    private int layoutId;
    private List<Object> items;
    private Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound.
     */
    private VideoMenuHolder holder;
    private int type;

    /**
     * items must hold only the bean class that type selects, or getView throws ClassCastException.
     */
    public VideoMenuAdapter(List<Object> items, Context context, int layoutId, int type) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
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
            holder = new VideoMenuHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            convertView.setTag(holder);
        } else {
            holder = (VideoMenuHolder) convertView.getTag();
        }
        // The layout must contain a TextView with id show, which is looked up again on every bind.
        holder.titleText = (TextView) convertView.findViewById(R.id.show);
        // A type other than 1, 3, 4 or 5 sets no text, so the row keeps whatever its layout or the
        // recycled view showed.
        switch (type) {
            case 1:
                String name = ((VideoErrorMenuBean.DataBean.Datas) items.get(position)).getChapterMenu();
                holder.titleText.setText(name);
                break;
            case 3:
                String moniName = ((VideoRealexamMenuBean.RealMenuJsonBean) items.get(position)).getName();
                holder.titleText.setText(moniName);
                break;
            case 4:
                String zdallName = ((VideoZDALMenuBean.DataItemBean) items.get(position)).getChapterMenu();
                holder.titleText.setText(zdallName);
                break;
            case 5:

                String realExamLvYueName = ((VideoSprintMenuBean.MenuBean) items.get(position)).getName();

                holder.titleText.setText(realExamLvYueName);
                break;
        }


        return convertView;
    }

    private class VideoMenuHolder {
        private TextView titleText;

    }
}
