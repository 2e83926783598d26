/*
 * Shows the reply thread of a question feedback as a RecyclerView list, one row per reply record.
 * Each row has up to three blocks: the user's feedback, the reply, and the adoption result.
 * onBindViewHolder reads the record at the position and switches each block on or off. The
 * feedback and reply blocks depend on whether their text is null, and the adoption block depends
 * on isAccept. For undecided replies, the holder's adopt and reject buttons forward clicks to the
 * OnAdoptClickListener with true or false and the row position.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.NonNull;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionFeedbackBean;
import com.allelia.yuekao.mvp.ui.activity.MyQuestionFeedbackReplyDetailActivity;

import com.allelia.yuekao.util.CacheManager;
import com.allelia.yuekao.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyQuestionFeedbackReplyDetailAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference and getItems returns the same object, so whoever
     * changes it must also notify the adapter.
     */
    public List<QuestionFeedbackBean.RowsBean.ReplyListBean> replyList;
    public MyQuestionFeedbackReplyDetailActivity activity;
    public CacheManager cache;
    /**
     * Null until setAdoptListener is called; while null, adopt and reject clicks are ignored.
     */
    public OnAdoptClickListener adoptListener;

    public MyQuestionFeedbackReplyDetailAdapter(List<QuestionFeedbackBean.RowsBean.ReplyListBean> replyList, MyQuestionFeedbackReplyDetailActivity activity) {
        this.replyList = replyList;
        this.activity = activity;
        // Looked up once per adapter; each bind then reads the cached "head" bitmap from it.
        cache = CacheManager.getInstance(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_feedback_replydetail, parent, false);
        return new FeedbackReplyDetailHolder(view);
    }

    public List<QuestionFeedbackBean.RowsBean.ReplyListBean> getItems() {
        return replyList;
    }

    @Override
    public int getItemCount() {
        // replyList must be non-null; an empty list gives zero rows.
        return replyList.size();
    }

    //采纳/不采纳点击回调
    public interface OnAdoptClickListener {
        /**
         * isAdopt is true from the adopt button and false from the reject button. The position
         * comes from getAdapterPosition and can be RecyclerView.NO_POSITION (-1) while the row is
         * being removed.
         */
        void onAdoptClick(boolean isAdopt, View view, int position);
    }

    public void setAdoptListener(OnAdoptClickListener adoptListener) {
        this.adoptListener = adoptListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FeedbackReplyDetailHolder holder = (FeedbackReplyDetailHolder) viewHolder;
        String feedbacks = replyList.get(i).getFeedbacks();
        Bitmap head = cache.getBitmap("head");
        // Every block is set both VISIBLE and GONE across branches because holders are recycled;
        // without the else, a row with no feedback would keep a previous row's block.
        if (feedbacks != null) {
            holder.feedback_constraint.setVisibility(View.VISIBLE);
            holder.feedback_time_tv.setText(DateUtils.formatTime(replyList.get(i).getFeedbackTime()));
            holder.feedback_content_tv.setText(feedbacks);
            Glide.with(activity)
                    .load(head)
                    .apply(new RequestOptions().placeholder(R.drawable.head_daimeng_def))
                    .into(holder.feedback_head_iv);
        } else {
            holder.feedback_constraint.setVisibility(View.GONE);
        }
        // A non-null value is cast to String below, so it must be a String.
        Object replyContent = replyList.get(i).getReplyContent();
        if (replyContent != null) {
            holder.reply_constraint.setVisibility(View.VISIBLE);
            holder.reply_time_tv.setText(DateUtils.formatTime(replyList.get(i).getReplyTime()));
            holder.reply_content_tv.setText((String) replyContent);

        } else {
            holder.reply_constraint.setVisibility(View.GONE);
        }
        int isAccept = replyList.get(i).getIsAccept();
        Glide.with(activity)
                .load(head)
                .apply(new RequestOptions().placeholder(R.drawable.head_daimeng_def))
                .into(holder.adopt_head_iv);
        //-1：未处理，0：不采纳，1：已采纳
        switch (isAccept) {
            // Undecided: both decision buttons are shown and the adoption block stays hidden until
            // the user picks one.
            case -1:
                holder.reply_adopt_tv.setVisibility(View.VISIBLE);
                holder.reply_unAdopt_tv.setVisibility(View.VISIBLE);
                holder.adopt_constraint.setVisibility(View.GONE);
                break;
            // Rejected: the buttons and the accepted label are hidden, and the rejection text and
            // adoption time are shown instead.
            case 0:
                holder.adopt_constraint.setVisibility(View.VISIBLE);
                holder.no_adopt_content_tv.setVisibility(View.VISIBLE);
                holder.reply_adopt_tv.setVisibility(View.GONE);
                holder.reply_unAdopt_tv.setVisibility(View.GONE);
                holder.adopt_content_tv.setVisibility(View.GONE);
                // Rejected rows read as the label, a newline, then the adopt content, e.g. "不采纳\n"
                // followed by the text; without adopt content only the label is shown.
                String s = "不采纳";
                Object adoptContent = replyList.get(i).getAdoptContent();
                String concat = adoptContent != null ? s.concat("\n").concat((String) adoptContent) : s;
                holder.no_adopt_content_tv.setText(concat);
                holder.adopt_time_tv.setText(DateUtils.formatTime(replyList.get(i).getAdoptTime()));
                break;
            // Accepted: a fixed label is shown with the adoption time, and the rejection text is
            // hidden.
            case 1:
                holder.adopt_constraint.setVisibility(View.VISIBLE);
                holder.adopt_content_tv.setVisibility(View.VISIBLE);
                holder.reply_adopt_tv.setVisibility(View.GONE);
                holder.reply_unAdopt_tv.setVisibility(View.GONE);
                holder.no_adopt_content_tv.setVisibility(View.GONE);
                holder.adopt_content_tv.setText("已采纳");
                holder.adopt_time_tv.setText(DateUtils.formatTime(replyList.get(i).getAdoptTime()));
                break;
        }
        //判断列表数是否已经到了最后一个
        if (replyList.size() > 0 && i == replyList.size() - 1) {
            holder.stay_white.setVisibility(View.VISIBLE);
        } else {
            holder.stay_white.setVisibility(View.GONE);
        }
    }

    /**
     * Declared as an inner class so its click handlers read the adapter's current adoptListener at
     * click time.
     */
    public class FeedbackReplyDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedback_constraint)
        public ConstraintLayout feedback_constraint;
        @BindView(R.id.feedback_time_tv)
        public TextView feedback_time_tv;
        @BindView(R.id.feedback_head_iv)
        public CircleImageView feedback_head_iv;
        @BindView(R.id.feedback_content_tv)
        public TextView feedback_content_tv;

        @BindView(R.id.reply_constraint)
        public ConstraintLayout reply_constraint;
        @BindView(R.id.reply_time_tv)
        public TextView reply_time_tv;
        @BindView(R.id.reply_head_iv)
        public CircleImageView reply_head_iv;
        @BindView(R.id.reply_content_tv)
        public TextView reply_content_tv;
        @BindView(R.id.reply_adopt_tv)
        public TextView reply_adopt_tv;
        @BindView(R.id.reply_unAdopt_tv)
        public TextView reply_unAdopt_tv;

        @BindView(R.id.adopt_constraint)
        public ConstraintLayout adopt_constraint;
        @BindView(R.id.adopt_time_tv)
        public TextView adopt_time_tv;
        @BindView(R.id.adopt_head_iv)
        public CircleImageView adopt_head_iv;
        @BindView(R.id.adopt_content_tv)
        public TextView adopt_content_tv;
        @BindView(R.id.no_adopt_content_tv)
        public TextView no_adopt_content_tv;

        @BindView(R.id.stay_white)
        public View stay_white;

        public FeedbackReplyDetailHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listeners are set, since the view fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            // Listeners are attached once per holder, not per bind. The position is read at click
            // time, so a recycled holder reports the row it currently shows.
            reply_adopt_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adoptListener != null) {
                        adoptListener.onAdoptClick(true, view, getAdapterPosition());
                    }
                }
            });
            reply_unAdopt_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adoptListener != null) {
                        adoptListener.onAdoptClick(false, view, getAdapterPosition());
                    }
                }
            });

        }
    }
}
