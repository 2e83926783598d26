/*
 * Shows one level of exam categories in a RecyclerView, binding each row's category name as text
 * and the bean itself as the text view's tag. Two lists can be held: top-level ChildsBean items
 * and ChildsChildsBean sub-items. The useItems flag decides which of them getItemCount and
 * bindHolder read; setItems switches to the first and setSubItems to the second. A level given to
 * the constructor picks the text colour case, and holders are inflated from item_examcategory with
 * the click listeners present at creation time.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.mvp.ui.activity.ExamCategoryActivity;
import com.allelia.yuekao.mvp.ui.holder.ExamCategoryHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class ExamCategoryAdapter extends RecyclerView.Adapter {
	private ArrayList<TypeJobBean.DataBean.ChildsBean> items;
    private ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> childItems;
    /**
     * True after the list constructor or an accepted setItems call, and false after an accepted
     * setSubItems call. It also starts false for the other two constructors, which then report 0
     * rows.
     */
    private boolean useItems;
    private int selection = -2;
    /**
     * Defaults to 0 when a constructor without a level is used.
     */
    private int level;
	private ExamCategoryActivity activity;
	private PrefsHelper imageLoader;
	private RequestOptions requestOptions;
	private OnItemClickListener clickListener;
	private OnViewClickListener itemListener;

	public ExamCategoryAdapter(ExamCategoryActivity activity){
		this.activity = activity;
		this.imageLoader=PrefsHelper.getInstance(activity);
		this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
	}
    public ExamCategoryAdapter(ExamCategoryActivity activity, int level){
        this.activity = activity;
        this.imageLoader=PrefsHelper.getInstance(activity);
        this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
        this.level=level;
    }
	public ExamCategoryAdapter(ExamCategoryActivity activity, ArrayList<TypeJobBean.DataBean.ChildsBean> datas){
		this.items = datas;
        useItems=true;
		this.activity = activity;
		this.imageLoader=PrefsHelper.getInstance(activity);
		this.requestOptions=new RequestOptions().fitCenter().error(R.mipmap.ic_launcher);
	}

	//设置数据集合
    public void setItems(ArrayList<TypeJobBean.DataBean.ChildsBean> datas){
        // Null or empty input is only logged, and the previous list and mode are kept. For
        // example, setItems with 3 items shows 3 rows, a later setSubItems with 5 shows 5, and a
        // following empty setSubItems still leaves 5.
        if(null!=datas&&datas.size()>0){
            items = (null == datas ? new ArrayList<TypeJobBean.DataBean.ChildsBean>() : datas);
            useItems=true;
            notifyDataSetChanged();
        }else{
            Log.e("fdgsfdgsfdgs","数据为空");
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

	public ExamCategoryHolder inflateHolder(ViewGroup viewGroup, int viewType){
		ExamCategoryHolder holder = new ExamCategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_examcategory, viewGroup, false), clickListener, itemListener);
		return holder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindHolder((ExamCategoryHolder)viewHolder, position);
	}

	public void bindHolder(ExamCategoryHolder holder, final int position){
        if(useItems){
            holder.nameText.setText(items.get(position).getKsbClassName());
            // The tag carries the bound bean, so code holding this view can read which category
            // the row shows.
            holder.nameText.setTag(items.get(position));
        }else{
            holder.nameText.setText(childItems.get(position).getKsbClassName());
            holder.nameText.setTag(childItems.get(position));
        }
        // Levels 0 through 6 all set the same red; any other level leaves the text colour
        // unchanged.
        switch (level){
            case 0:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
            case 1:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
            case 2:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
            case 3:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
            case 4:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
            case 5:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
            case 6:
                holder.nameText.setTextColor(ContextCompat.getColor(activity,R.color.red_240_25_30));
                break;
        }
	}
	
	@Override
	public int getItemCount() {
        // Counts only the list the current mode reads, so the other list may still hold data that
        // is not shown.
        if(useItems){
            return null == items ? 0 : items.size();
        }else{
            return null == childItems ? 0 : childItems.size();
        }
	}

	public void setClickListener(OnItemClickListener clickListener){
		this.clickListener = clickListener;
	}

	public void setItemListener(OnViewClickListener itemListener){
		this.itemListener = itemListener;
	}
    //设置数据集合
    public void setSubItems(ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> datas){
        // Accepting a list also turns useItems off, so the top-level items stay stored but hidden
        // until setItems is accepted again.
        if(null!=datas&&datas.size()>0){
            childItems = (null == datas ? new ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean>() : datas);
            useItems=false;
            notifyDataSetChanged();
        }else{
            Log.e("fdgsfdgsfdgs","数据为空");
        }
    }
}
