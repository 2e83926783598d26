package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.ExamGuideBean;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.holder.ExamGuideHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

/**
 * Shows exam-guide entries, binding only each entry's name.
 */
public class ExamGuideAdapter extends RecyclerView.Adapter {
	private final String tag = this.getClass().getName();
	private ArrayList<ExamGuideBean.ChildBean.ChildsBeanX> items;
	private int selection = -2;
	private ExamGuideActivity activity;
	private PrefsHelper imageLoader;
	private RequestOptions requestOptions;
	private OnItemClickListener clickListener;
	private OnViewClickListener itemListener;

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
        // A null or empty list is only logged and the current items are kept.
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
		// Listeners are passed in at creation, so set them before holders are made.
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
		// The one-argument constructor leaves items null. Until setItems is called, the list
		// counts as empty.
		return null == items ? 0 : items.size();
	}

	public void setClickListener(OnItemClickListener clickListener){
		this.clickListener = clickListener;
	}

	public void setItemListener(OnViewClickListener itemListener){
		this.itemListener = itemListener;
	}
}
