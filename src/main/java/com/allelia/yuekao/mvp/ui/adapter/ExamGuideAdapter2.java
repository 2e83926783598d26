/*
 * Shows a list of child entries from an exam guide in a RecyclerView, one inflated item_examguide
 * row per entry, with each row's title set to the entry's name. The list comes from the
 * constructor or from setItems, and the row count always equals its size. The click and long-click
 * listeners are read only when a view holder is built in createHolder, so they must be set before
 * the RecyclerView creates its rows to reach them.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideTwoActivity;
import com.allelia.yuekao.mvp.ui.holder.ExamGuideViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class ExamGuideAdapter2 extends RecyclerView.Adapter{
    private final String tag = getClass().getName();
    private ExamGuideTwoActivity activity;
    private PrefsHelper helper;
    private RequestOptions requestOptions;
    private int selectedPosition = -2;  // 选中的position
    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * Null until a list is given; getItemCount treats null as zero rows.
     */
    private ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> items;   // 列表所有的元素

    /**
     * With this constructor the adapter reports zero rows until setItems receives a non-empty
     * list.
     */
    public ExamGuideAdapter2(ExamGuideTwoActivity activity) {
        this.activity = activity;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
    }

    public ExamGuideAdapter2(ExamGuideTwoActivity activity, ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> items) {
        this.items = items;
        this.activity = activity;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
    }

    // 设置集合数据
    public void setItems(ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> datas) {
        // A null or empty list is only logged and the old list stays on screen, so this cannot
        // clear the adapter. A non-empty list is kept by reference, so later edits by the caller
        // show only after another notify call.
        if (datas != null && datas.size() > 0) {
            this.items = datas == null ? new ArrayList<>() : datas;
            notifyDataSetChanged();
        } else {Log.e("datas", "数据为空");}
    }
    /**
     * 设置选中
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        // Rebinds every row, not just the old and new selections.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public ExamGuideViewHolder createHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examguide, parent, false);
        // The holder gets the listener values held right now; a listener set later does not reach
        // holders already built.
        return new ExamGuideViewHolder(view, this.itemClickListener, this.itemLongClickListener);
    }

    public void bindItem(ExamGuideViewHolder holder, int position) {
        // The position is within the list because getItemCount is its size and RecyclerView binds
        // only positions below that count.
        holder.titleText.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindItem((ExamGuideViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // 设置监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Affects only holders created after this call.
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnViewClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
