/*
 * Feeds a ListView with one row per chapter bean, each showing a title, the done count, the test
 * count and a progress bar holding the percentage of done questions answered right. getView
 * inflates a row only when no recycled view is offered, keeps the row's child views in a
 * ViewHolder stored as the row's tag, and then fills them from the bean at that position. The type
 * given to the constructor picks where the title comes from: 0 uses getName and any other value
 * uses getChapterName. The counts and the percentage are worked out the same way for both types.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

import java.util.List;

public class ChapterListAdapter3 extends BaseAdapter {
    /**
     * Kept by reference, so getCount reads the caller's list size on every call, and edits to that
     * list appear once the adapter is notified.
     */
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> chapters;
    private Context context;
    private int type;
    /**
     * Reassigned on every getView call, so it only ever points at the row currently being bound.
     */
    private ViewHolder holder;
    public ChapterListAdapter3(List<Chapter_Classa_List_Bean.ChildsBeanXX> chapters, Context context,int typedata){
        this.chapters=chapters;
        this.context=context;
        this.type=typedata;
    }
    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row pays for inflation and the findViewById lookups; a recycled row gets
        // its cached holder back from the tag.
        if(null==convertView){
            convertView= LayoutInflater.from(context).inflate(R.layout.chapter_list_iteam, null);
            holder=new ViewHolder();
            holder.title=(TextView)convertView.findViewById(R.id.learn_Title);
            holder.frontText=(TextView)convertView.findViewById(R.id.chapter_right_Front);
            holder.afterText=(TextView)convertView.findViewById(R.id.chapter_right_after);
            holder.progressBar=(AttendanceProgressBar)convertView.findViewById(R.id.air_ProgressBar);
            holder.image=(ImageView)convertView.findViewById(R.id.chapter_list_image);
            holder.vipLayout=(RelativeLayout)convertView.findViewById(R.id.userVipChangeLayout);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        Log.e("TYPEDATA",type+"");
        if(type==0){
            // The title comes from getName only when type is exactly 0.
            holder.title.setText(chapters.get(position).getName());
            holder.frontText.setText(""+chapters.get(position).getDoneNum());
            holder.afterText.setText(""+chapters.get(position).getTestNum());
            // When doneNum is 0, the division is skipped and the progress bar is set to 0.
            if (chapters.get(position).getDoneNum() != 0) {
                // Multiplies before dividing so the integer result is a whole percentage,
                // truncated: rightNum 7 and doneNum 9 give 700 / 9 = 77.
                int progressBarValue=chapters.get(position).getRightNum() * 100 / chapters.get(position).getDoneNum();
                int rightNum=chapters.get(position).getRightNum();
                int doneNum=chapters.get(position).getDoneNum();
                Log.e("TAGPROGRESSBAR","---rightNum: "+rightNum+"-----doneNum: "+chapters.get(position).toString());
                holder.progressBar.setProgress(progressBarValue);
            } else {
                holder.progressBar.setProgress(0);
            }
        }else{
            // Any non-zero type binds the same way as above, except that the title comes from
            // getChapterName.
            holder.title.setText(chapters.get(position).getChapterName());
            holder.frontText.setText(""+chapters.get(position).getDoneNum());
            holder.afterText.setText(""+chapters.get(position).getTestNum());
            if (chapters.get(position).getDoneNum() != 0) {
                int progressBarValue=chapters.get(position).getRightNum() * 100 / chapters.get(position).getDoneNum();
                int rightNum=chapters.get(position).getRightNum();
                int doneNum=chapters.get(position).getDoneNum();
                Log.e("TAGPROGRESSBAR","---rightNum: "+rightNum+"-----doneNum: "+chapters.get(position).toString());
                holder.progressBar.setProgress(progressBarValue);
            } else {
                holder.progressBar.setProgress(0);
            }
        }

        return convertView;
    }
    /**
     * Child views of one row, stored as the row's tag so a recycled row reuses them without
     * another findViewById.
     */
    public class ViewHolder{
        public TextView title;
        public TextView frontText;
        public TextView afterText;
        public AttendanceProgressBar progressBar;
        public ImageView image;
        public RelativeLayout vipLayout;
    }
}
