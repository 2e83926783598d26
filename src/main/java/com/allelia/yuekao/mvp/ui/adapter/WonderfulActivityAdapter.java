/*
 * Supplies a fixed number of rows to a vlayout DelegateAdapter, which places them with the
 * LinearLayoutHelper passed in. Each row inflates item_wonderful_activity into a
 * WonderfulViewHolder that receives the two click listeners. bindItem sets no data, so every row
 * shows the layout as inflated. Call the listener setters before rows are created, because holders
 * copy the listeners only at creation.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.viewholder.WonderfulViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class WonderfulActivityAdapter extends DelegateAdapter.Adapter {

  private OnViewClickListener secondListener; //第二种监听方式的接口

  private OnItemClickListener firstListener;//第一种监听方式的接口

  /**
   * onCreateLayoutHelper returns this helper, so the parent DelegateAdapter places this adapter's
   * rows with it.
   */
  private LayoutHelper layoutHelper;

  private MainActivity activity;  //上下文

  /**
   * The row count is fixed by the constructor and returned by getItemCount.
   */
  private int itemCount = 0;    //layout布局个数

  /**
   * Starts at -2 and changes only through setSelectedPosition.
   */
  private int selectedPosition = -2;//选中的位置

  private ArrayList<TypeJobBean.DataBean> dataList;

  //存储缓存
  private PrefsHelper dataCache;

  /**
   * Configured to fit images to the center and to show the launcher icon when a load fails.
   */
  private RequestOptions requestOptions;

  private RecyclerView.LayoutParams layoutParams;

  public WonderfulActivityAdapter(MainActivity activity, LinearLayoutHelper layoutHelper,int itemCount) {
    this.activity = activity;
    this.layoutHelper = layoutHelper;
    this.layoutHelper = layoutHelper;
    this.itemCount = itemCount;
    this.layoutParams = layoutParams;
    dataCache = PrefsHelper.getInstance(activity);//初始化缓存对象
    requestOptions = new RequestOptions().fitCenter()
            .error(R.mipmap.ic_launcher);//请求失败显示的图片;
    layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
    notifyDataSetChanged();//刷新
  }

  //设置选中位置
  public void setSelectedPosition(int position){

    // Every call redraws all rows, not just the old and new selections.
    selectedPosition = position;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent,viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((WonderfulViewHolder)holder,position);
  }

  /**
   * Returns the LinearLayoutHelper passed to the constructor.
   */
  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return layoutHelper;
  }

  //返回每个item的布局个数
  @Override
  public int getItemCount() {
    return itemCount;
  }

  //初始化ViewHolder
  public WonderfulViewHolder createItemHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wonderful_activity, parent, false);
    // The listeners are read now, so null is passed for any whose setter has not yet been called.
    return new WonderfulViewHolder(view, firstListener,secondListener);
  }

  public void bindItem(WonderfulViewHolder holder, int position) {


  }

  public void setFirstListener(OnItemClickListener listener) {
    firstListener = listener;
  }

  public void setSecondListener(OnViewClickListener listener) {
    secondListener = listener;
  }


}
