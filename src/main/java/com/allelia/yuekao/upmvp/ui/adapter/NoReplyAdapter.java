/*
 * Backs a ListView of feedback rows. Each row shows its formatted feedback time and the title of
 * its first test item, and a tap on the row's card hands that row's bean and position to a
 * registered listener; row views cache their children in a holder stored in the tag.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.util.DateUtils;

import java.util.List;

/**
 * 反馈未回复界面
 */
public class NoReplyAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount and getItem read it on each call, so changes to it show only
     * after notifyDataSetChanged.
     */
    private final List<Test_Questions_FeedbackBean.DataBean.RowsBean> replies;
    private final Context context;
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public NoReplyAdapter(List<Test_Questions_FeedbackBean.DataBean.RowsBean> replies, Context context) {
        this.replies = replies;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int i) {
        return replies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NoReplyHolder holder = null;
        // Inflates only when nothing can be recycled; otherwise the cached holder is reused and
        // rebound.
        if (view == null) {
            view = inflater.inflate(R.layout.noreply_item, viewGroup, false);
            holder = new NoReplyHolder(view);
            view.setTag(holder);
        } else {
            holder = (NoReplyHolder) view.getTag();
        }
        holder.bind(i);
        return view;
    }

    private class NoReplyHolder {
        CardView card;
        TextView title;
        TextView time;

        public NoReplyHolder(View rowView) {
            title = rowView.findViewById(R.id.tv_name);
            time = rowView.findViewById(R.id.tv_time);
            card = rowView.findViewById(R.id.test_noreply_cardView);
        }

        public void bind(int position) {
            time.setText(DateUtils.formatTime(replies.get(position).getFeedbackTime()));
            // getTestInfo() is dereferenced directly, so each row must carry test info.
            List<Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean> testItems = replies.get(position).getTestInfo().getTestItems();
            // Only the first test item's title is shown. When the list is null or empty the title is not
            // set, so a reused row keeps its earlier text.
            if (testItems != null && !testItems.isEmpty()) {
                //拿到反馈的题
                String testName = testItems.get(0).getTitle();
                title.setText(testName);
            }
            // Replaced on every bind so the click reports the position now shown, not the one the
            // view was first made for.
            card.setOnClickListener(view -> onItemClicked(position, view));
        }

        private void onItemClicked(int position, View view) {
            // With no listener registered, taps are ignored.
            if (listener != null) {
                listener.OnClick(replies.get(position), position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's bean and its position.
     */
    public interface OnItemClickListener {
        void OnClick(Test_Questions_FeedbackBean.DataBean.RowsBean rows, int position);
    }
}
