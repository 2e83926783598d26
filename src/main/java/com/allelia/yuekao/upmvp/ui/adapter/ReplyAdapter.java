/*
 * Feeds a RecyclerView with a feedback thread: one view per reply entry followed by one blank
 * trailing view. Each entry shows the user's feedback with an avatar URL read from the activity's
 * prefsHelper under "head". Entries with reply content also show the teacher's reply and an
 * adoption section, and isAccept picks its state: 0 shows a rejection with its reason, 1 shows
 * acceptance, and any other value shows accept and reject buttons. Button taps go to
 * ReplyActionListener with the entry and its position. replies is static and each constructor
 * overwrites it, so every instance reads the most recently passed list.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_ReplyActivity;
import com.allelia.yuekao.util.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyAdapter extends RecyclerView.Adapter {
    private static final String TAG = "Feedback_ReplyAdapter";
    /**
     * Returned for position replies.size(), one past the last entry; every other position gets
     * VIEW_TYPE_HEADER + 1, that is 1.
     */
    private static final int VIEW_TYPE_HEADER = 0;      //末尾的空白视图

    public static List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replies;
    private final Feedback_ReplyActivity activity;
    private final LayoutInflater inflater;
    private ReplyActionListener listener;
    /**
     * Holds the "content" key, overwritten with the feedback text of each replied entry as it is
     * bound.
     */
    private final Map<String, Object> extras;

    public ReplyAdapter(List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replies, Feedback_ReplyActivity activity) {
        this.replies = replies;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.extras = new HashMap<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The blank trailing view and the entry views use different layouts and holder classes.
        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.reply_white_item, parent, false);
            holder = new FooterHolder(headerView);
        } else {
            View view = inflater.inflate(R.layout.reply_teacher_rlv_item, parent, false);
            holder = new TeacherReplyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rlyHolder, int position) {
        // The trailing blank view has no data to bind.
        if (getItemViewType(position) != VIEW_TYPE_HEADER) {
            TeacherReplyHolder holder = (TeacherReplyHolder) rlyHolder;
            // With no reply content only the user's message is shown; both teacher and adoption
            // sections are hidden because this holder may have been recycled from a replied entry.
            if (replies.get(position).getReplyContent() == null) {
                holder.adoptLayout.setVisibility(View.GONE);
                holder.teacherLayout.setVisibility(View.GONE);
                holder.timeView.setText(DateUtils.formatTime(replies.get(position).getFeedbackTime()));
                holder.contentView.setText(replies.get(position).getFeedbacks());
                // Glide shows head_kaixin until the avatar loads.
                Glide.with(activity).load(activity.prefsHelper.getString("head")).apply(new RequestOptions().placeholder(R.drawable.head_kaixin)).into(holder.headView);
            } else {
                // The adoption section's visibility is set below by setButtonsVisible, based on
                // isAccept.
                holder.teacherLayout.setVisibility(View.VISIBLE);
                holder.timeView.setText(DateUtils.formatTime(replies.get(position).getFeedbackTime()));
                holder.contentView.setText(replies.get(position).getFeedbacks());
                Glide.with(activity).load(activity.prefsHelper.getString("head")).apply(new RequestOptions().placeholder(R.drawable.head_kaixin)).into(holder.headView);
                // Because of this overwrite, extras reflects whichever replied entry was bound
                // last, which follows scroll order.
                extras.put("content", replies.get(position).getFeedbacks());
                //老师回复
                holder.teacherTimeView.setText(DateUtils.formatTime(replies.get(position).getReplyTime()));
                // getReplyContent() returns Object and is cast, so a non-String value throws
                // ClassCastException.
                holder.teacherContentView.setText((String) replies.get(position).getReplyContent());

                //采纳
                int isAccept = replies.get(position).getIsAccept();
                Glide.with(activity).load(activity.prefsHelper.getString("head")).apply(new RequestOptions().placeholder(R.drawable.head_kaixin)).into(holder.adoptHeadView);
                TextView adoptView = holder.adoptContentView;
                // 0 and 1 hide the buttons and show a finished adoption; any other value shows the
                // buttons and hides the adoption section, so its stale text is never seen.
                if (isAccept == 0) {
                    setButtonsVisible(holder, false);
                    StringBuffer sb = new StringBuffer();
                    // Gives two lines, "不采纳" then the adopt content; StringBuffer.append writes
                    // "null" when that content is null.
                    sb.append("不采纳").append("\n").append(replies.get(position).getAdoptContent());
                    holder.adoptTimeView.setText(DateUtils.formatTime(replies.get(position).getAdoptTime()));
                    adoptView.setBackground(loadDrawable(R.drawable.back_adopt_no));
                    adoptView.setText(sb.toString());
                } else if (isAccept == 1) {
                    holder.adoptTimeView.setText(DateUtils.formatTime(replies.get(position).getAdoptTime()));
                    adoptView.setBackground(loadDrawable(R.drawable.back_adopt_yes));
                    adoptView.setText("已采纳");
                    setButtonsVisible(holder, false);
                } else {
                    setButtonsVisible(holder, true);
                }
                // Listeners are set on every replied entry, even when the buttons are hidden, and
                // each captures the position bound here.
                holder.acceptButton.setOnClickListener(v -> onAcceptClicked(position, v));
                holder.noAcceptButton.setOnClickListener(v -> onRejectClicked(position, v));
            }
        }
    }

    /**
     * 采纳
     */
    private void onAcceptClicked(int position, View v) {
        if (listener != null) {
            // true marks accept; onRejectClicked sends false for the same entry.
            listener.onAdoptResult(true, replies.get(position), position);
        }
    }

    /**
     * 拒纳
     */
    private void onRejectClicked(int position, View v) {
        if (listener != null) {
            listener.onAdoptResult(false, replies.get(position), position);
        }
    }

    /**
     * Returns the live map, so callers see later binds' overwrites.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    private Drawable loadDrawable(int drawableId) {
        return activity.getResources().getDrawable(drawableId);
    }

    /**
     * Buttons and the adoption section are mutually exclusive: showing one hides the other.
     */
    private void setButtonsVisible(TeacherReplyHolder holder, boolean shouldShow) {
        if (shouldShow) {
            holder.acceptButton.setVisibility(View.VISIBLE);
            holder.noAcceptButton.setVisibility(View.VISIBLE);
            holder.adoptLayout.setVisibility(View.GONE);
        } else {
            holder.acceptButton.setVisibility(View.GONE);
            holder.noAcceptButton.setVisibility(View.GONE);
            holder.adoptLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the trailing blank view; an empty list still gives a count of 1.
        return replies.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 entries give positions 0 to 2 as entries and position 3 as the blank view.
        if (position == replies.size()) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_HEADER + 1;
        }
    }

    /**
     * Caches every view of an entry layout so binding does no lookups.
     */
    private class TeacherReplyHolder extends RecyclerView.ViewHolder {
        private final ImageView headView;
        private final ImageView teacherHeadView;
        private final ImageView adoptHeadView;
        private final TextView contentView;
        private final TextView timeView;
        private final TextView teacherTimeView;
        private final TextView teacherContentView;
        private final TextView adoptTimeView;
        private final TextView adoptContentView;
        private final TextView noAcceptButton;
        private final TextView acceptButton;
        private final RelativeLayout adoptLayout;
        private final RelativeLayout teacherLayout;

        public TeacherReplyHolder(@NonNull View view) {
            super(view);
            contentView = view.findViewById(R.id.news_centent);
            timeView = view.findViewById(R.id.news_time);
            headView = view.findViewById(R.id.iv_head);
            teacherLayout = view.findViewById(R.id.teacher_re);
            teacherTimeView = view.findViewById(R.id.news_teacher_time);
            teacherHeadView = view.findViewById(R.id.news_teacher_head);
            teacherContentView = view.findViewById(R.id.news_teacher_centent);
            noAcceptButton = view.findViewById(R.id.news_teacher_noAccept);
            acceptButton = view.findViewById(R.id.news_teacher_yesaccept);
            adoptTimeView = view.findViewById(R.id.news_adopt_time);
            adoptHeadView = view.findViewById(R.id.news_adopt_head);
            adoptContentView = view.findViewById(R.id.news_adopt_centent);
            adoptLayout = view.findViewById(R.id.news_adopt_re);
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
     * isAccept is true from the accept button and false from the reject button.
     */
    public interface ReplyActionListener {
        void onAdoptResult(Boolean isAccept, Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean replyListBean, int position);
    }

    public void setReplyActionListener(ReplyActionListener listener) {
        this.listener = listener;
    }
}
