/*
 * Supplies one block of a vlayout DelegateAdapter page for question bank entries, with each row
 * showing a name, a tag and an image loaded by Glide from a resource id. The row count comes from
 * itemCount, which starts at zero and changes only through setItemCount. setItems on its own
 * therefore shows nothing. The caller sets both the list and the count, with the count no larger
 * than the list size, because bindItem reads the list at every bound position.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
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
import com.allelia.yuekao.mvp.ui.holder.QuestionViewHolder;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.AppLog;

import java.util.ArrayList;

/**
 * Descript:
 * 题库的适配器
 */
public class QuestionAdapter extends DelegateAdapter.Adapter {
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
     * Starts at zero, so the block is empty until setItemCount is called.
     */
    private int itemCount = 0;

    /**
     * Unlike the other vlayout adapters here, no count is taken; it must be set afterwards.
     */
    public QuestionAdapter(MainActivity activity, LayoutHelper layoutHelper) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.layoutHelper = layoutHelper;
        this.layoutParams = layoutParams;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
        // -1 is MATCH_PARENT width; the height is 300 pixels.
        this.layoutParams = new RecyclerView.LayoutParams(-1, 300);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper from the constructor so DelegateAdapter can place this block.
        return layoutHelper;
    }

    @NonNull
    public QuestionViewHolder createHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        // The listeners passed in are those set when the holder is created.
        return new QuestionViewHolder(view, this.itemClickListener, this.itemLongClickListener);
    }

    public void bindItem(@NonNull QuestionViewHolder holder, int position) {
        // Requires a non-null list with more entries than this position.
        holder.titleText.setText(items.get(position).getName());
        holder.tagText.setText(items.get(position).getTag());
        Glide.with(activity).load(items.get(position).getResourceId()).into(holder.imageView);
    }

    /**
     * 设置items
     * @param datas
     */
    public void setItems(ArrayList<AbaseBean> datas) {
        // A null or empty list is only logged and the old list stays. The row count is not changed
        // here.
        if (datas != null && datas.size() > 0) {
            this.items = datas == null ? new ArrayList<>() : datas;

            // Logs the new list size as text.
            AppLog.e(datas.size()+"");


            notifyDataSetChanged();
        } else {Log.e("datas", "数据为空");}
    }

    /**
     * 设置个数
     * @param count
     */
    public void setItemCount(int count) {
        // Every position below this count is bound from the list, so it must not pass the list
        // size.
        this.itemCount = count;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Returns the set count, not the list size.
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindItem((QuestionViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // 设置监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Reaches only holders created after this call.
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnViewClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

}
