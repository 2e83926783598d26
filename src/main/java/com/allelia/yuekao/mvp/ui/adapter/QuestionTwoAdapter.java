/*
 * Supplies one block of a vlayout DelegateAdapter page that renders a fixed number of
 * item_question_two rows from one shared AbaseBean, not from a list. Every row gets the same fixed
 * icon. If a bean is set and its long time is positive, the row shows that value with its tag;
 * otherwise it shows a default view. setBean swaps the bean and redraws. The row count is fixed by
 * the constructor.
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
import com.allelia.yuekao.mvp.ui.holder.QuestionTwoViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

/**
 * Descript:
 * 题库的适配器
 */
public class QuestionTwoAdapter extends DelegateAdapter.Adapter implements View.OnClickListener {
    private MainActivity activity;
    private PrefsHelper helper;
    private RequestOptions requestOptions;
    private int selectedPosition = -2;  // 选中的position
    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * One bean shared by every row; null until setBean is called.
     */
    private AbaseBean bean;
    private RecyclerView.LayoutParams layoutParams;
    private LayoutHelper layoutHelper;
    private int itemCount = 0;
    private String displayText = "";
    private com.bigkoo.pickerview.view.TimePickerView pickerView;

    /**
     * Takes a LinearLayoutHelper and the fixed number of rows the block shows.
     */
    public QuestionTwoAdapter(MainActivity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper, int itemCount) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
        this.layoutParams = layoutParams;
        this.helper = PrefsHelper.getInstance(activity);
        this.requestOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
        this.layoutParams = new RecyclerView.LayoutParams(-1, 300);
        notifyDataSetChanged();
    }


    /**
     * 设置item
     * @param data
     */
    public void setBean(AbaseBean data) {
        // A null bean is only logged, and the previous bean stays shown.
        if (data != null) {
            this.bean = data;
            notifyDataSetChanged();
        } else {
            Log.e("datas", "数据为空");
        }
    }


    public QuestionTwoViewHolder createHolder(ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_two, parent, false);
        return new QuestionTwoViewHolder(view, this.itemClickListener, this.itemLongClickListener);
    }

    /**
     * 绑定样式
     *
     * @param holder
     * @param position
     */
    public void bindItem(QuestionTwoViewHolder holder, int position) {

        // The icon is a constant resource and the position is not read, so all rows look the same.
        Glide.with(activity).load(R.mipmap.home_fan_chongzhi).into(holder.iconView);
        /**设置时间的样式 */
        if (null != bean && bean.getLongTime() > 0){
            // Reached only when a bean is set and getLongTime is above zero; null, zero or
            // negative values fall to the default view below.
            holder.defaultView.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeTag.setVisibility(View.VISIBLE);
            // The value is padded with one space on each side; for example 30 is shown as " 30 ".
            holder.timeText.setText(" "+String.valueOf(bean.getLongTime())+" ");
        }else {
            // All three views are set in both branches, because a recycled holder may carry the
            // other state.
            holder.timeText.setVisibility(View.GONE);
            holder.timeTag.setVisibility(View.GONE);
            holder.defaultView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(android.view.View v) {

    }

    @Override
    public int getItemCount() {
        // Always the constructor's count.
        return itemCount;
    }

    // 设置监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindItem((QuestionTwoViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
