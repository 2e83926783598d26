/*
 * Shows a RecyclerView list of JobTypeBean entries, where the type fixed at construction decides
 * which of the row's two text views is shown and which bean field fills it. setItems replaces the
 * list and refreshes it, and row clicks are passed with their adapter position to an optional
 * OnItemClickListener.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.JobTypeBean;
import com.allelia.yuekao.mvp.ui.activity.JobTypeActivity;
import com.allelia.yuekao.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 岗位类型实现
 */
public class JobTypeRecyclerAdapter extends RecyclerView.Adapter
{

    /**
     * 岗位类型
     */
    public final List<JobTypeBean> items;

    /**
     * With 0 the group view shows getKsbClassName, with 1 the child view shows getKsbClassName,
     * and with 2 the child view shows getCName; any other value leaves the row's text untouched.
     */
    public final int type;
    public final JobTypeActivity activity;

    public OnItemClickListener listener;

    public JobTypeRecyclerAdapter(int type, JobTypeActivity activity)
    {
        items = new ArrayList<>();
        this.type = type;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Every row uses the same layout; viewType is ignored because the adapter does not
        // override getItemViewType, so all rows share one view type.
        return new JobTypeViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_type_job, parent, false));
    }

    public List<JobTypeBean> getItems()
    {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only JobTypeViewHolder instances.
        JobTypeViewHolder jobTypeViewHolder = (JobTypeViewHolder) holder;

        JobTypeBean item = items.get(position);

        if (type == 0)
        {
            jobTypeViewHolder.jobType_recycler_item_group_tv.setVisibility(View.VISIBLE);
            jobTypeViewHolder.jobType_recycler_item_group_tv.setText(item.getKsbClassName());
        }
        else if (type == 1)
        {
            jobTypeViewHolder.jobType_recycler_item_child_tv.setVisibility(View.VISIBLE);
            jobTypeViewHolder.jobType_recycler_item_child_tv.setText(item.getKsbClassName());
        }
        else if (type == 2)
        {
            jobTypeViewHolder.jobType_recycler_item_child_tv.setVisibility(View.VISIBLE);
            jobTypeViewHolder.jobType_recycler_item_child_tv.setText(item.getCName());
        }
    }

    public void setItems(List<JobTypeBean> items)
    {
        this.items.clear();

        // When CommonUtils.isValid rejects the incoming list, the old entries have already been
        // cleared, so the list ends up empty rather than unchanged.
        if (CommonUtils.isValid(items))
        {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public class JobTypeViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.jobType_recycler_item_group_tv) public TextView jobType_recycler_item_group_tv;
        @BindView(R.id.jobType_recycler_item_child_tv) public TextView jobType_recycler_item_child_tv;

        public JobTypeViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // listener is read at click time, so setListener may be called after rows exist, and
            // the position passed is the holder's current adapter position rather than the one it
            // was bound with.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public void setListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
