/*
 * Lays out a RecyclerView list of course entries grouped under label headers. Each bind first
 * shows the footer view only on the last row. It then decides by course type whether the row opens
 * a new label group or gets a plain spacer, and passes the name, icon resource id, teacher tag and
 * play count to bindCourse for the shared content. bindCourse loads images with Glide against the
 * activity: four named items are drawn as plain icons, and every other course gets a
 * circle-cropped icon over a background that alternates with the row position. Data comes from the
 * constructor or from setItems.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.holder.CourseHolder;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter {
    private String tag = this.getClass().getName();
    private ArrayList<AbaseBean> items;
    private MainActivity activity;
    private RequestOptions requestOptions;
    private OnItemClickListener clickListener;
    private OnViewClickListener itemListener;

    public CourseAdapter(MainActivity activity){
        this.activity = activity;
        this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
    }

    public CourseAdapter(MainActivity activity, ArrayList<AbaseBean> items){
        this.items = items;
        this.activity = activity;
        this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
    }

    //设置数据集合
    public void setItems(ArrayList<AbaseBean> datas){
        // Null or empty input is only logged; the earlier list and rows stay as they are.
        if(null!=datas&&datas.size()>0){
            items = (null == datas ? new ArrayList<AbaseBean>() : datas);
            notifyDataSetChanged();
        }else{
            Log.e("datas","数据为空");
        }
    }

    /**
     * The position is ignored and every row is redrawn.
     */
    public void refresh(int position){
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    public CourseHolder inflateHolder(ViewGroup viewGroup, int viewType){
        CourseHolder holder = new CourseHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course, viewGroup, false), clickListener, itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((CourseHolder)viewHolder, position);
    }
    public void bindHolder(CourseHolder holder, final int position){
        // With 4 items, only position 3 shows the footer.
        if (position == items.size() - 1) {
            holder.footerView.setVisibility(View.VISIBLE);
        } else {
            holder.footerView.setVisibility(View.GONE);
        }
        // Labels are only ever shown for type 1; types 2 and 3 always get the spacer instead of a
        // header.
        switch (items.get(position).getCourseType()){
            case 1:
                // The first row has no predecessor to compare with, so a type 1 item here always
                // opens its label group.
                if(0==position){

                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.spaceView.setVisibility(View.GONE);
                    holder.labelText.setText("— "+items.get(position).getLabel()+" —");
                    bindCourse(holder, position,  items.get(position).getName(), items.get(position).getResourceId(), items.get(position).getTag(), items.get(position).getPlayNum());
                }else if(items.get(position-1).getLabel().equals(items.get(position).getLabel())){
                    holder.labelText.setVisibility(View.GONE);
                    holder.spaceView.setVisibility(View.VISIBLE);
                    bindCourse(holder, position,  items.get(position).getName(), items.get(position).getResourceId(), items.get(position).getTag(), items.get(position).getPlayNum());
                }else{
                    holder.labelText.setText("— "+items.get(position).getLabel()+" —");
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.spaceView.setVisibility(View.GONE);
                    bindCourse(holder, position,  items.get(position).getName(), items.get(position).getResourceId(), items.get(position).getTag(), items.get(position).getPlayNum());
                    // For the four named items, bindCourse leaves the play-count text untouched,
                    // so for them this is where the first row of a new label group gets it.
                    if(null!=items.get(position).getPlayNum()){
                        holder.playCountText.setText("已有"+items.get(position).getPlayNum()+"人学习过");
                    }
                }
                break;
            case 2:
                holder.labelText.setVisibility(View.GONE);
                holder.spaceView.setVisibility(View.VISIBLE);
                bindCourse(holder, position,  items.get(position).getName(), items.get(position).getResourceId(), items.get(position).getTag(), items.get(position).getPlayNum());
                break;
            case 3:
                holder.labelText.setVisibility(View.GONE);
                holder.spaceView.setVisibility(View.VISIBLE);
                bindCourse(holder, position,  items.get(position).getName(), items.get(position).getResourceId(), items.get(position).getTag(), items.get(position).getPlayNum());
                break;
        }

    }
    public void bindCourse(CourseHolder holder, final int position, String name, Integer resources, String instructor, String played){
        holder.nameText.setText(name);
        holder.teacherText.setText(instructor);
        // These four exact names are drawn uncropped, with the background hidden and no play-count
        // text set.
        if("冲刺加血包".equals(name) ||"秒夺60分秘笈".equals(name)
            ||"二模终极圈题卷".equals(name)
            ||"名师点题卷".equals(name)){
            Glide.with(activity).load(resources).into(holder.iconImage);
            holder.backgroundImage.setVisibility(View.GONE);
        }else{
            Glide.with(activity).load(resources).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iconImage);
            // Even positions get course_bg_one and odd positions get course_bg_two, so
            // neighbouring rows alternate: positions 0, 1, 2 give one, two, one.
            if(position%2==0){
                Glide.with(activity).load(R.drawable.course_bg_one).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.backgroundImage);
            }else{
                Glide.with(activity).load(R.drawable.course_bg_two).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.backgroundImage);
            }
            holder.playCountText.setText("已有"+played+"人学习过");
        }

    }
    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public void setClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setItemListener(OnViewClickListener itemListener){
        this.itemListener = itemListener;
    }
}
