/*
 * Backs a RecyclerView of contact-service entries, where each row shows an AbaseBean's name, an
 * icon drawn from its resource id and its tag text. onCreateViewHolder inflates
 * item_contactservice into a ContactServiceHolder, which receives whatever click listeners are set
 * at that moment. onBindViewHolder then fills the three views from the bean at the position. The
 * list comes from the two-argument constructor or from setItems, and the item count stays 0 until
 * a list has been given.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.ContactServiceActivity;
import com.allelia.yuekao.mvp.ui.holder.ContactServiceHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class ContactServiceAdapter extends RecyclerView.Adapter {
	private final String tag = this.getClass().getName();
	private ArrayList<AbaseBean> items;
	private int selection = -2;
	private ContactServiceActivity activity;
	private PrefsHelper imageLoader;
	private RequestOptions requestOptions;
	private OnItemClickListener clickListener;
	private OnViewClickListener itemListener;

	public ContactServiceAdapter(ContactServiceActivity activity){
		this.activity = activity;
		this.imageLoader=PrefsHelper.getInstance(activity);
		this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
	}

	public ContactServiceAdapter(ContactServiceActivity activity, ArrayList<AbaseBean> items){
		this.items = items;
		this.activity = activity;
		this.imageLoader=PrefsHelper.getInstance(activity);
		this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
	}

	//设置数据集合
    public void setItems(ArrayList<AbaseBean> datas){
        // A null or empty list is only logged; the previous list stays and nothing is redrawn, so
        // this call cannot clear the rows.
        if(null!=datas&&datas.size()>0){
            items = (null == datas ? new ArrayList<AbaseBean>() : datas);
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

	public ContactServiceHolder inflateHolder(ViewGroup viewGroup, int viewType){
		// The listeners are handed over here, at creation, so setClickListener and setItemListener
		// reach only holders created after they are called.
		ContactServiceHolder holder = new ContactServiceHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contactservice, viewGroup, false), clickListener, itemListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindHolder((ContactServiceHolder)viewHolder, position);
	}
	public void bindHolder(ContactServiceHolder holder, final int position){
        holder.nameText.setText(items.get(position).getName());
		holder.iconImage.setImageResource(items.get(position).getResourceId());
		holder.tagText.setText(items.get(position).getTag());
	}
	
	@Override
	public int getItemCount() {
		// Zero when the one-argument constructor was used and setItems has not yet accepted a
		// list.
		return null == items ? 0 : items.size();
	}

	public void setClickListener(OnItemClickListener clickListener){
		this.clickListener = clickListener;
	}

	public void setItemListener(OnViewClickListener itemListener){
		this.itemListener = itemListener;
	}
}
