/*
 * Feeds a RecyclerView with a feedback's reply entries, each showing feedback time, feedback text
 * and the user avatar that Glide loads from the activity's prefsHelper "head" value, plus one
 * blank trailing view. Binding reads the instance list replyList, and the constructor also puts
 * the same list reference into the static replies field, shared by all instances.
 * getLastReplyContent returns the feedback text of the final entry.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_NoReply_DetailsActivity;
import com.allelia.yuekao.util.DateUtils;

import java.util.List;

public class ReplyDetailsAdapter extends RecyclerView.Adapter {
    private static final String TAG = "Feedback_NoReply_DetailsListAdapter";
    /**
     * Used only for position replyList.size(); entry positions get type 0.
     */
    private static final int VIEW_TYPE_FOOTER = 1;      //脚视图
    public static List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replies;
    private final List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList;
    private final LayoutInflater inflater;
    private ReplyCallback callback;
    private Feedback_NoReply_DetailsActivity activity;

    public ReplyDetailsAdapter(List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replies, Feedback_NoReply_DetailsActivity activity) {
        this.replies = replies;
        // Both fields point at the caller's list, so changes the caller makes to it appear in
        // both.
        this.replyList = replies;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Footer and entry views use different layouts and holder classes.
        if (viewType == VIEW_TYPE_FOOTER) {
            View footerView = inflater.inflate(R.layout.reply_white_item, parent, false);
            holder = new FooterHolder(footerView);
        } else {
            View view = inflater.inflate(R.layout.reply_rlv_item, parent, false);
            holder = new ReplyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rlyHolder, int position) {
        // The footer has no data to bind.
        if (getItemViewType(position) != VIEW_TYPE_FOOTER) {
            ReplyHolder holder = (ReplyHolder) rlyHolder;
            holder.timeView.setText(DateUtils.formatTime(replyList.get(position).getFeedbackTime()));
            holder.contentView.setText(replyList.get(position).getFeedbacks());
            // head_kaixin is shown until the avatar loads.
            Glide.with(activity).load(activity.prefsHelper.getString("head")).apply(new RequestOptions().
                    placeholder(R.drawable.head_kaixin)).into(holder.headView);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; an empty list still gives a count of 1.
        return replyList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 entries give positions 0 and 1 as entries and position 2 as the footer.
        if (replyList.size() == position) {
            return VIEW_TYPE_FOOTER;
        } else {
            return 0;
        }
    }

    private class ReplyHolder extends RecyclerView.ViewHolder {
        private final ImageView headView;
        private final TextView contentView;
        private final TextView timeView;

        public ReplyHolder(@NonNull View view) {
            super(view);
            contentView = view.findViewById(R.id.news_centent);
            timeView = view.findViewById(R.id.news_time);
            headView = view.findViewById(R.id.iv_head);
        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        private final FrameLayout frame;

        public FooterHolder(@NonNull View view) {
            super(view);
            frame = view.findViewById(R.id.fr);
        }
    }

    /**
     * Requires at least one entry; with an empty list the index is -1 and get throws
     * IndexOutOfBoundsException.
     */
    public String getLastReplyContent() {
        return replyList.get(replyList.size() - 1).getFeedbacks();
    }

    public interface ReplyCallback {
        void onReplyClick();
    }

    public void setReplyCallback(ReplyCallback callback) {
        this.callback = callback;
    }

}
