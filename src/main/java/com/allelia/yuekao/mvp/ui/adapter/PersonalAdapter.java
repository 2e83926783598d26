/*
 * Shows the personal center entries in a RecyclerView, one item_personal row per entry, with a
 * name and an icon loaded by Glide from the entry's resource id. The list comes from either
 * constructor or from setItems, and the row count follows its size, zero while no list is set. The
 * click listeners are passed to each holder only when it is created.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.holder.PersonalViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

/**
 * 个人中心的适配器
 */
public class PersonalAdapter extends RecyclerView.Adapter {
    private MainActivity activity;
    private PrefsHelper helper;
    private RequestOptions requestOptions;
    private int selectedPosition = -2;  // 选中的position
    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * Null until a list is given; getItemCount then reports zero rows.
     */
    private ArrayList<AbaseBean> items;   // 列表所有的元素

    /**
     * Leaves the list null, so nothing shows until setItems gets a non-empty list.
     */
    public PersonalAdapter(MainActivity activity) {
        this.activity = activity;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
    }

    /**
     * The given list is used as is; a null list also gives zero rows.
     */
    public PersonalAdapter(MainActivity activity, ArrayList<AbaseBean> items) {
        this.items = items;
        this.activity = activity;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
    }

    // 设置集合数据
    public void setItems(ArrayList<AbaseBean> datas) {
        // A null or empty list is only logged and the old rows stay, so this cannot clear the
        // list. A non-empty list is kept by reference.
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
        // Rebinds all visible rows.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    public PersonalViewHolder createHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal, parent, false);
        // The holder captures the listeners set so far; one set later does not reach existing
        // rows.
        return new PersonalViewHolder(view, this.itemClickListener, this.itemLongClickListener);
    }

    /**
     * 绑定样式
     * @param holder
     * @param position
     */
    public void bindItem(PersonalViewHolder holder, int position) {
        // The position is always below the list size, because getItemCount returns that size.
        bindContent(holder, items.get(position).getName(), items.get(position).getResourceId());
    }

    public void bindContent(PersonalViewHolder holder, String text, Integer resourceId) {
        holder.nameText.setText(text);
        // Glide loads the icon by resource id, tied to the activity's lifecycle.
        Glide.with(activity).load(resourceId).into(holder.iconImage);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindItem((PersonalViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // 设置监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Set this before the list shows so the first rows get it.
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnViewClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
