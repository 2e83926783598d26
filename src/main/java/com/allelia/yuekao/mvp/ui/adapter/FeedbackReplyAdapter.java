/*
 * Lists question feedback rows in an AdapterView. One state value for the whole adapter decides
 * whether every row shows as an unreplied entry or as a teacher reply. getView inflates
 * item_feedbackreply only when no view is recycled, keeps a FeedbackReplyHolder in the view's tag,
 * and calls bindData. bindData reads rows and state straight from the enclosing adapter. setRows
 * refills the list instance passed to the constructor, so the caller's list is the one that
 * changes.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionFeedbackBean;

import com.allelia.yuekao.util.DateUtils;

import java.util.List;

public class FeedbackReplyAdapter extends BaseAdapter {
    /**
     * These are the values for state. Any value other than STATE_UNREPLIED falls into the replied
     * layout, because bindData tests only for STATE_UNREPLIED.
     */
    public static final int STATE_UNREPLIED = 0;
    public static final int STATE_REPLIED = 1;
    /**
     * The list is kept by reference, so setRows clears and refills this same object.
     */
    public List<QuestionFeedbackBean.RowsBean> rows;
    public int state;
    public Activity activity;

    public FeedbackReplyAdapter(List<QuestionFeedbackBean.RowsBean> rows, int state, Activity activity) {
        this.rows = rows;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackReplyHolder holder = null;
        // A null convertView means no row is available for reuse, so a new view and holder are
        // made and the holder is stored as the tag. Recycled rows get their holder back from that
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_feedbackreply, parent, false);
            holder = new FeedbackReplyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FeedbackReplyHolder) convertView.getTag();
        }

        holder.bindData(position);
        return convertView;
    }

    public List<QuestionFeedbackBean.RowsBean> getRows() {
        return rows;
    }

    /**
     * Clearing and then calling addAll keeps the same list reference. Passing in the adapter's own
     * list, as returned by getRows, leaves it empty, because clear runs before addAll.
     */
    public void setRows(List<QuestionFeedbackBean.RowsBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    public class FeedbackReplyHolder {

        @BindColor(R.color.red_255_74_82)
        public int red_255_74_82;
        @BindColor(R.color.green_51_185_172)
        public int green_51_185_172;
        @BindView(R.id.unReply_fr)
        public FrameLayout unReply_fr;
        @BindView(R.id.unReply_name_tv)
        public TextView unReply_name_tv;
        @BindView(R.id.unReply_time_tv)
        public TextView unReply_time_tv;
        @BindView(R.id.reply_constraint)
        public ConstraintLayout reply_constraint;
        @BindView(R.id.reply_head_iv)
        public ImageView reply_head_iv;
        @BindView(R.id.reply_name_tv)
        public TextView reply_name_tv;
        @BindView(R.id.reply_content_tv)
        public TextView reply_content_tv;
        @BindView(R.id.reply_time_tv)
        public TextView reply_time_tv;
        @BindView(R.id.reply_adopt_tv)
        public TextView reply_adopt_tv;

        public FeedbackReplyHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public void bindData(int position) {
            // Each branch shows one container and hides the other, so only one layout is visible,
            // whatever the reused row showed before.
            if (state == STATE_UNREPLIED) {
                unReply_fr.setVisibility(View.VISIBLE);
                reply_constraint.setVisibility(View.GONE);
                unReply_time_tv.setText(DateUtils.formatTime(rows.get(position).getFeedbackTime()));
                // The name is the first test item's title. A null or empty item list sets an empty
                // name rather than indexing into it.
                List<QuestionFeedbackBean.RowsBean.TestInfoBean.TestItemsBean> testItems = rows.get(position).getTestInfo().getTestItems();
                if (testItems != null && !testItems.isEmpty()) {
                    unReply_name_tv.setText(testItems.get(0).getTitle());
                } else {
                    unReply_name_tv.setText("");
                }
            } else {
                reply_constraint.setVisibility(View.VISIBLE);
                unReply_fr.setVisibility(View.GONE);
                String replyContent = "";
                String replyTime = "";
                int isAdopted = 0;
                // The loop overwrites on every reply that has content, so the last such reply
                // wins. For replies [A with content, B with null content], A's content, time and
                // acceptance are shown. If no reply has content, the text and time stay empty and
                // isAdopted stays 0.
                for (QuestionFeedbackBean.RowsBean.ReplyListBean replyListBean : rows.get(position).getReplyList()) {
                    if (replyListBean.getReplyContent() != null) {
                        replyContent = String.valueOf(replyListBean.getReplyContent());
                        replyTime = replyListBean.getReplyTime();
                        replyListBean.getIsReplyRead();
                        isAdopted = replyListBean.getIsAccept();
                    }
                }
                reply_name_tv.setText(rows.get(position).getTeacherName());
                reply_time_tv.setText(DateUtils.formatTime(replyTime));
                reply_content_tv.setText(replyContent);
                // isAdopted 0 shows the 不采纳 label in red, 1 shows the 采纳 label in green, and any
                // other value hides the label.
                if (isAdopted == 0) {
                    reply_adopt_tv.setTextColor(red_255_74_82);
                    reply_adopt_tv.setText("不采纳");
                    reply_adopt_tv.setVisibility(View.VISIBLE);
                } else if (isAdopted == 1) {
                    reply_adopt_tv.setTextColor(green_51_185_172);
                    reply_adopt_tv.setText("采纳");
                    reply_adopt_tv.setVisibility(View.VISIBLE);
                } else {
                    reply_adopt_tv.setVisibility(View.GONE);
                }
            }
        }
    }
}
