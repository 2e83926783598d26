/*
 * Supplies one block of a vlayout DelegateAdapter page that shows a fixed number of
 * item_hot_activity rows in a linear layout. The row count is given once to the constructor and no
 * setter changes it, so the block always has that many rows. Each row's holder is built with the
 * click listeners set at that moment. The linear layout helper is returned to DelegateAdapter so
 * it can place the block.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.holder.HotActivityViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

/**
 * Descript:
 * 热门活动的适配器
 */
public class HotActivityAdapter extends DelegateAdapter.Adapter {
    private MainActivity activity;
    private PrefsHelper helper;
    private RequestOptions requestOptions;
    private int selectedPosition = -2;  // 选中的position
    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    private ArrayList<TypeJobBean.DataBean> items;   // 列表所有的元素
    private RecyclerView.LayoutParams layoutParams;
    private LayoutHelper layoutHelper;
    /**
     * The only source of the row count, set once by the constructor.
     */
    private int itemCount = 0;

    /**
     * Takes a LinearLayoutHelper in particular, stores it as a plain LayoutHelper, and returns it
     * later from onCreateLayoutHelper.
     */
    public HotActivityAdapter(MainActivity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper, int itemCount) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
        // -1 is MATCH_PARENT width; the height is 300 pixels.
        this.layoutParams = new RecyclerView.LayoutParams(-1, 300);
        notifyDataSetChanged();
    }

    /**
     * 设置选中
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        // Stores the value and rebinds every row.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public HotActivityViewHolder createHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_activity, parent, false);
        // The holder gets the listener values held now; a listener set later does not reach rows
        // that already exist.
        return new HotActivityViewHolder(view, this.itemClickListener, this.itemLongClickListener);
    }

    public void bindItem(HotActivityViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always the constructor's count.
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindItem((HotActivityViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // 设置监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Must be called before rows are created to reach them.
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnViewClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Gives DelegateAdapter the linear helper from the constructor.
        return layoutHelper;
    }
}
