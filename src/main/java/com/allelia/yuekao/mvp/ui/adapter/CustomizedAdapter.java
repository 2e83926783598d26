/*
 * Supplies one section of a vlayout DelegateAdapter page: a fixed number of identical rows, each
 * showing the same circle-cropped icon. The row count and the LayoutHelper both come from the
 * constructor. The DelegateAdapter asks onCreateLayoutHelper for that helper to place this section
 * among the others. Rows are inflated from item_customized_liji into CustomizedHolder objects,
 * which receive the click listeners set at creation time, and binding loads the icon with Glide
 * against the activity.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.holder.CustomizedHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class CustomizedAdapter extends DelegateAdapter.Adapter {
    private ArrayList<TypeJobBean.DataBean> items;
    private int selection = -2;
    /**
     * Row count fixed by the constructor; nothing in this class changes it afterwards.
     */
    private int count=0;
    private MainActivity activity;
    private PrefsHelper imageLoader;
    private RequestOptions requestOptions;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;
    private OnItemClickListener clickListener;
    private OnViewClickListener itemListener;

    public CustomizedAdapter(MainActivity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper, int count) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.layoutParams = layoutParams;
        this.imageLoader=PrefsHelper.getInstance(activity);
        this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
        layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300);
        this.notifyDataSetChanged();

    }


    public void setSelection(int position){
        this.selection = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    public CustomizedHolder inflateHolder(ViewGroup viewGroup, int viewType){
        // Listeners are passed at creation, so setClickListener and setItemListener must run
        // before the rows are first created in order to reach them.
        CustomizedHolder holder = new CustomizedHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customized_liji, viewGroup, false), clickListener, itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((CustomizedHolder)viewHolder, position);
    }
    public void bindHolder(CustomizedHolder holder, final int position) {
        // The position plays no part here: every row loads the same drawable with the same crop.
        Glide.with(activity).load(R.mipmap.main_iv_dingzhi).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iconImage);
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    @Override
    public int getItemCount() {
        // Returns the count from the constructor, not the size of any data list; with 0 the
        // section is empty.
        return count;
    }

    public void setClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setItemListener(OnViewClickListener itemListener){
        this.itemListener = itemListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same helper instance on every call, and vlayout uses it to size and place
        // this section's rows.
        return layoutHelper;
    }
}
