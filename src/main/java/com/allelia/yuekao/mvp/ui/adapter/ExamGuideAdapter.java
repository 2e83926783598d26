/*
 * Serves exam-guide entries through two separate paths held in one object. As a
 * RecyclerView.Adapter it binds the name of each ChildsBeanX in items into ExamGuideHolder rows.
 * As a ListAdapter it renders each entry of itemList into an item_updatequestion row with a title
 * and a badge. The two paths keep separate lists and counts: getItemCount reads items and getCount
 * reads itemList. Only the showUpdates constructor bridges change notices to ListView observers,
 * so a ListView attached to an adapter built another way is not told of changes.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.holder.ExamGuideHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows exam-guide entries, binding only each entry's name.
 * The V3 pages (指南更新) use it as a ListView adapter over bean.ExamGuideBean.ChildBean
 * (ExamGuideAdapter(boolean, Context)): a row each with the name and, when updates are shown, the
 * unread badge (hitView 1). RecyclerView's notifyDataSetChanged reaches the ListView through
 * listObservers.
 */
public class ExamGuideAdapter extends RecyclerView.Adapter implements ListAdapter {
	private final String tag = this.getClass().getName();
	private ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> items;
	private int selection = -2;
	private ExamGuideActivity activity;
	private PrefsHelper imageLoader;
	private RequestOptions requestOptions;
	private OnItemClickListener clickListener;
	private OnViewClickListener itemListener;

	/**
	 * When false, bindData never shows a badge and always draws the title in black, whatever
	 * hitView holds.
	 */
	private boolean showUpdates;
	private Context context;
	/**
	 * Backing list of the ListView path; it is final and only refilled in place, so the reference
	 * returned by getItemList stays valid.
	 */
	private final List<com.allelia.yuekao.bean.ExamGuideBean.ChildBean> itemList = new ArrayList<>();
	private final DataSetObservable listObservers = new DataSetObservable();

	public ExamGuideAdapter(boolean showUpdates, Context context) {
		this.showUpdates = showUpdates;
		this.context = context;
		// Only onChanged is forwarded, which covers every notify call made in this class, since
		// all of them are notifyDataSetChanged.
		registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				listObservers.notifyChanged();
			}
		});
	}

	public ExamGuideAdapter(ExamGuideActivity activity){
		this.activity = activity;
		this.imageLoader=PrefsHelper.getInstance(activity);
		this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
	}

	public ExamGuideAdapter(ExamGuideActivity activity, ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> items){
		this.items = items;
		this.activity = activity;
		this.imageLoader=PrefsHelper.getInstance(activity);
		this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
	}

	//设置数据集合
    public void setItems(ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> datas){
        // Null or empty input is only logged and the earlier items are kept, unlike the List
        // overload below, which empties the rows on an empty list.
        if(null!=datas&&datas.size()>0){
            items = (null == datas ? new ArrayList<ExamGuideBean.ChildBean.ChildsBeanX>() : datas);
            notifyDataSetChanged();
        }else{
            Log.e("datas","数据为空");
        }
    }

	public void setSelection(int position){
		this.selection = position;
		notifyDataSetChanged();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateHolder(viewGroup, viewType);
	}

	public ExamGuideHolder inflateHolder(ViewGroup viewGroup, int viewType){
		ExamGuideHolder holder = new ExamGuideHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_examguide, viewGroup, false), clickListener, itemListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindHolder((ExamGuideHolder)viewHolder, position);
	}
	public void bindHolder(ExamGuideHolder holder, final int position){
        holder.nameText.setText(items.get(position).getName());
	}
	
	@Override
	public int getItemCount() {
		return null == items ? 0 : items.size();
	}

	public void setClickListener(OnItemClickListener clickListener){
		this.clickListener = clickListener;
	}

	public void setItemListener(OnViewClickListener itemListener){
		this.itemListener = itemListener;
	}

	/**
	 * Returns the backing list itself, not a copy, so a caller can change the rows but must call
	 * notifyDataSetChanged for the ListView to learn of it.
	 */
	public List<com.allelia.yuekao.bean.ExamGuideBean.ChildBean> getItemList() {
		return itemList;
	}

	/**
	 * Copies into itemList, so later edits to the caller's list do not show, and an empty list
	 * clears all rows. The overload is picked by argument type: an ArrayList of ChildsBeanX goes
	 * to the method above instead.
	 */
	public void setItems(List<com.allelia.yuekao.bean.ExamGuideBean.ChildBean> items) {
		itemList.clear();
		itemList.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is clickable, matching areAllItemsEnabled.
		return true;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// The ListView registers here; these observers hear of changes only through the bridge set
		// up in the showUpdates constructor.
		listObservers.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		listObservers.unregisterObserver(observer);
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExamGuideViewHolder holder;
		if (convertView == null) {
			// Inflated against the parent without attaching, so the row's own layout params are
			// kept and the ListView adds the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_updatequestion, parent, false);
			holder = new ExamGuideViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ExamGuideViewHolder) convertView.getTag();
		}
		holder.bindData(position);
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// One view type matches RecyclerView.Adapter's getItemViewType, which returns 0 unless
		// overridden, so the ListView treats every recycled row as interchangeable.
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return itemList.isEmpty();
	}

	public class ExamGuideViewHolder {
		@BindView(R.id.title_tv)
		public TextView title_tv;
		@BindView(R.id.badge)
		public View badge;
		@BindColor(R.color.black_51)
		public int black_51;
		@BindColor(R.color.gray_153)
		public int gray_153;

		public ExamGuideViewHolder(View itemView) {
			// ButterKnife fills both views and both colours from the row, so bindData can use them
			// straight away.
			ButterKnife.bind(this, itemView);
		}

		// 有更新未读(hitView 1)显示角标, 已读置灰
		public void bindData(int position) {
			com.allelia.yuekao.bean.ExamGuideBean.ChildBean item = itemList.get(position);
			title_tv.setText(item.getName());
			boolean unread = showUpdates && item.getHitView() == 1;
			badge.setVisibility(unread ? View.VISIBLE : View.GONE);
			// With showUpdates true, hitView 1 shows the badge and a black title, while hitView 0
			// hides the badge and greys the title. With showUpdates false, the badge is hidden and
			// the title stays black whatever hitView is.
			title_tv.setTextColor(unread || !showUpdates ? black_51 : gray_153);
		}
	}
}
