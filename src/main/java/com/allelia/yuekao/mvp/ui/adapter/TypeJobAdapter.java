/*
 * Lists TypeJobBean.DataBean categories in a RecyclerView, showing each entry's getKsbClassName
 * value and giving rows one of three colour schemes in turn. Data comes from the constructor or
 * from setData, which replaces the list and rebinds everything. createHolder inflates item_jobtype
 * into a TypeJobViewHolder holding the click listeners current at that moment. bindHolder sets the
 * text, stores the bean as the text view's tag, and picks text colour, icon drawable and row
 * background from position % 3.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.ui.holder.TypeJobViewHolder;

import java.util.ArrayList;

public class TypeJobAdapter extends RecyclerView.Adapter {
    private final String tag = "TypeJobAdapter=";

    private TypeJobActivity activity;
    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * Held by reference; null until the list-taking constructor or a non-empty setData, which
     * getItemCount reports as zero rows.
     */
    private ArrayList<TypeJobBean.DataBean> items;


    public TypeJobAdapter(TypeJobActivity activity) {
        this.activity = activity;
    }

    public TypeJobAdapter(TypeJobActivity activity, ArrayList<TypeJobBean.DataBean> items) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<TypeJobBean.DataBean> items) {

        // A null or empty list is ignored: the rows already shown stay and only an error is
        // logged.
        if (items != null && items.size() > 0) {
            this.items = items == null ? new ArrayList<>() : items;
            notifyDataSetChanged();
        } else {
            Log.e("datas", "数据为空");

        }
    }

    /**
     * 刷新数据，等同于notifyDataSetChanged();
     */
    public void refresh(int typeStatus) {
        // Rebinds every row from the current list without changing it.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TypeJobViewHolder viewHolder;
        viewHolder = createHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * 获取ViewHolder实例
     * 返回当前类型布局的Holder
     */
    public TypeJobViewHolder createHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobtype, parent, false);
        // Listeners are copied into the holder at creation, so they must be set before the list
        // first creates rows.
        TypeJobViewHolder h = new TypeJobViewHolder(mView, itemClickListener, itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TypeJobViewHolder) holder, position);
    }


    /*
     * 索引绑定 Holder
     */
    public void bindHolder(TypeJobViewHolder holder, int position) {
        //设置数据
        holder.nameText.setText(items.get(position).getKsbClassName());
        // The bean rides on the view so a click handler that only gets the view can read back that
        // row's entry.
        holder.nameText.setTag(items.get(position));

        // 按位置循环使用三种配色
        switch (position % 3) {
            // Adapter positions are never negative, so position % 3 is 0, 1 or 2 and these cases
            // cover every row; example: positions 0, 3, 6 get this red scheme, position 4 gives 1
            // and the blue scheme.
            case 0: {
                // Each case sets all three properties, so a recycled holder never keeps part of
                // the scheme of the row it showed before.
                holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.red_255_115_115));
                holder.bgImage.setImageResource(R.drawable.item_jobtype_bg1);
                holder.itemLayout.setBackgroundResource(R.mipmap.hulibeijing);
                break;
            }
            case 1: {
                holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.blue_70_175_255));
                holder.bgImage.setImageResource(R.drawable.item_jobtype_bg2);
                holder.itemLayout.setBackgroundResource(R.mipmap.yixuebeijing);
                break;
            }
            case 2: {
                holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.green_105_175_120));
                holder.bgImage.setImageResource(R.drawable.item_jobtype_bg3);
                holder.itemLayout.setBackgroundResource(R.mipmap.yaoxuebeijing);
                break;
            }
        }


    }

    @Override
    public int getItemCount() {
        // Null means no data yet and counts as zero rows, which keeps binding away from a missing
        // list.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(OnViewClickListener listener) {
        this.itemLongClickListener = listener;
    }


}
