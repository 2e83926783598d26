/*
 * Supplies a fixed number of banner rows to one section of a vlayout DelegateAdapter. The row
 * count and the LinearLayoutHelper come from the constructor, and onCreateLayoutHelper hands that
 * helper back so the DelegateAdapter can place this section among the others. Each row inflates
 * item_rotation_chart into a BannerViewHolder that receives the click listeners held at creation
 * time, and bindHolder loads the bundled home_banner image into it through Glide with rounded
 * corners.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.holder.BannerViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class BannerAdapter extends DelegateAdapter.Adapter {

    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    private ArrayList<TypeJobBean.DataBean> typeJobItems;
    private int selectedPosition = -2;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Set once by the constructor and returned unchanged by getItemCount; with a count of 1 the
     * section shows a single banner.
     */
    private int itemCount = 0;
    private MainActivity activity;
    private PrefsHelper appUtil;
    //界面中图片的统一显示设置
    private RequestOptions glideOptions;

    public BannerAdapter(MainActivity activity, com.alibaba.android.vlayout.layout.LinearLayoutHelper helper, int count) {
        this.activity = activity;
        this.layoutHelper = helper;
        this.layoutHelper = helper;
        this.itemCount = count;
        this.layoutParams = layoutParams;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源
        this.layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);

        // No RecyclerView can be observing this adapter while it is still being constructed, so
        // this notification has no observers to reach.
        notifyDataSetChanged();

    }



    /**
     * 刷新数据，等同于notifyDataSetChanged();
     *
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BannerViewHolder viewHolder;
        viewHolder = createHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * 获取ViewHolder实例
     * 返回当前类型布局的Holder
     */
    public BannerViewHolder createHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rotation_chart, parent, false);
        // The listeners are copied into the holder here, so setItemClickListener and
        // setItemLongClickListener must run before rows are created to reach them.
        BannerViewHolder h = new BannerViewHolder(mView, itemClickListener, itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((BannerViewHolder) holder, position);
    }

    /*
     * 索引绑定 Holder
     */
    public void bindHolder(BannerViewHolder holder, int position) {
        // Every position loads the same local drawable, so all banner rows look alike;
        // RoundedCorners takes its radius in pixels, here 5.
        Glide.with(activity)
                .load(R.mipmap.home_banner)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(holder.bannerImage);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(OnViewClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The DelegateAdapter reads this helper to decide how this section's rows are placed, so
        // it must be the helper passed to the constructor.
        return layoutHelper;
    }
}
