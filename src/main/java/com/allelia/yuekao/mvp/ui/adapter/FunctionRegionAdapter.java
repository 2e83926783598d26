/*
 * Supplies one block of a vlayout DelegateAdapter page: a grid of function entries, each showing a
 * name and an icon loaded by Glide from a resource id. The number of cells comes from the
 * constructor or setItemCount and does not depend on the item list. bindItem fills a cell only
 * when an entry exists at its position. An entry with an empty name becomes a hidden, disabled
 * placeholder. The layout helper passed in is handed back to DelegateAdapter to place the block.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.holder.FunctionRegionViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

/**
 * Descript:
 * 功能区的Adapter
 */
public class FunctionRegionAdapter extends DelegateAdapter.Adapter {
    private MainActivity activity;
    private PrefsHelper helper;
    private RequestOptions requestOptions;
    private int selectedPosition = -2;  // 选中的position
    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    private ArrayList<AbaseBean> items;   // 列表所有的元素
    private RecyclerView.LayoutParams layoutParams;
    private LayoutHelper layoutHelper;
    /**
     * Decides the row count on its own; for example a count of 8 with 6 items gives 8 cells, of
     * which the last two are left untouched by bindItem.
     */
    private int itemCount = 0;

    /**
     * The caller picks both the layout helper and the cell count; no item list is needed at
     * construction.
     */
    public FunctionRegionAdapter(MainActivity activity, LayoutHelper layoutHelper, int itemCount) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
        // -1 is MATCH_PARENT width; the height is 300 pixels.
        this.layoutParams = new RecyclerView.LayoutParams(-1, 300);
    }

    // 设置集合数据
    public void setItems(ArrayList<AbaseBean> datas) {
        // Null or empty input is only logged and the old list is kept. The row count is not
        // changed here; it comes from setItemCount.
        if (datas != null && datas.size() > 0) {
            this.items = datas == null ? new ArrayList<>() : datas;
            notifyDataSetChanged();
        } else {Log.e("datas", "数据为空");}
    }

    /**
     * 设置个数
     * @param count
     */
    public void setItemCount(int count) {
        // Redraws all cells, and the new count decides how many positions are bound.
        this.itemCount = count;
        notifyDataSetChanged();
    }


    public FunctionRegionViewHolder createHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_functionregion, parent, false);
        return new FunctionRegionViewHolder(view, this.itemClickListener, this.itemLongClickListener);
    }

    public void bindItem(FunctionRegionViewHolder holder, int position) {
        // A position at or past the list size is skipped. That cell keeps whatever its view
        // already shows, which is the inflated layout or an earlier binding if the holder was
        // recycled.
        if (items != null && position < items.size()) {
            // getName must not return null here. An empty name means a placeholder: its title and
            // icon are set to GONE and its container is disabled.
            if (items.get(position).getName().isEmpty()){
                holder.titleText.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
                holder.container.setEnabled(false);
                holder.icon.setVisibility(View.GONE);
            }else {
                // Every view's visibility and enabled state are set again, because a recycled
                // holder may still hold the hidden, disabled state from a placeholder.
                holder.titleText.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.VISIBLE);
                holder.container.setEnabled(true);
                bindContent(holder, items.get(position).getName(),items.get(position).getResourceId());
            }
        }
    }

    public void bindContent(FunctionRegionViewHolder holder, String name, Integer resourceId) {
        holder.titleText.setText(name);
        // Glide loads the drawable by its resource id, and the request is tied to the activity's
        // lifecycle.
        Glide.with(activity).load(resourceId).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // Returns the set count, not the list size.
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindItem((FunctionRegionViewHolder) holder, position);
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

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // DelegateAdapter calls this to learn how to lay out this block; it returns the helper
        // given to the constructor.
        return layoutHelper;
    }
}
