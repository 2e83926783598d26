/*
 * Lists JobTypeAllBean search results and colours the first occurrence of the current keyword in
 * each name with the theme colour. setItemsWithKeyword replaces both the list and the keyword,
 * while setItems replaces only the list and keeps the previous keyword for highlighting. Row
 * clicks go to an optional OnItemClickListener along with the adapter position.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.NonNull;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.JobTypeAllBean;
import com.allelia.yuekao.mvp.ui.activity.JobTypeActivity;
import com.allelia.yuekao.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class JobTypeSearchRecyclerAdapter extends RecyclerView.Adapter {

    public final List<JobTypeAllBean> items;
    public String keyword;
    public final JobTypeActivity activity;

    public OnItemClickListener listener;

    public JobTypeSearchRecyclerAdapter(JobTypeActivity activity)
    {
        // Starting with an empty keyword means no highlight: indexOf of an empty string returns 0,
        // end equals start, and the span check fails.
        this.keyword = "";
        this.items = new ArrayList<>();
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new TypeSearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.jobtype_search_recycler_item,
                parent, false));
    }

    public List<JobTypeAllBean> getItems()
    {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TypeSearchViewHolder viewHolder = (TypeSearchViewHolder) holder;

        JobTypeAllBean data = items.get(position);
        // Only the first match is coloured; for the name Senior Accountant and the keyword
        // Account, start is 7 and end is 14. With no match, start is -1 and the check below skips
        // the span.
        int start = data.getName().indexOf(keyword);
        int end = start + keyword.length();

        SpannableString spannableString = new SpannableString(items.get(position).getName());
        if (start >= 0 && end > start) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
            // coloured span.
            spannableString.setSpan(new ForegroundColorSpan(CommonUtils.getColorById(activity, R.color.colorTheme)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        viewHolder.jobType_search_recycler_item_tv.setText(spannableString);
    }

    public void setItemsWithKeyword(List<JobTypeAllBean> items, String keyword)
    {
        this.items.clear();
        this.items.addAll(items);
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * keyword stays as it was last set, so the new rows are still highlighted with it.
     */
    public void setItems(List<JobTypeAllBean> items)
    {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class TypeSearchViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.jobType_search_recycler_item_tv) public TextView jobType_search_recycler_item_tv;

        public TypeSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks report the holder's adapter position as read at click time, and nothing
            // happens until setListener supplies a listener.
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
