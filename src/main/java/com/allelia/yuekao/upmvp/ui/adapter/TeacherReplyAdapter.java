/*
 * Backs a ListView of feedback rows, each summarised by its teacher reply. For each row, getView
 * scans the row's reply list and keeps the content, reply time, read flag and accept flag of the
 * last entry with reply content. These values fill the text, switch an unread red dot, and set a
 * colored accept label. A tap on the card hands the row bean and position to a registered
 * listener.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.util.DateUtils;

import java.util.List;

public class TeacherReplyAdapter extends BaseAdapter {
    private final List<Test_Questions_FeedbackBean.DataBean.RowsBean> replies;
    private final Context context;
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public TeacherReplyAdapter(List<Test_Questions_FeedbackBean.DataBean.RowsBean> replies, Context context) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Child views are looked up once per inflated view and cached in the tag; recycled views
        // reuse them.
        ReplyItemHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.reply_item, viewGroup, false);
            holder = new ReplyItemHolder();
            holder.teacherName = view.findViewById(R.id.tv_teacher_name);
            holder.teacherHead = view.findViewById(R.id.teacher_head);
            holder.redDot = view.findViewById(R.id.iv_red_dot);
            holder.contentView = view.findViewById(R.id.tv_content);
            holder.timeView = view.findViewById(R.id.tv_time);
            holder.acceptStatus = view.findViewById(R.id.tv_caina);
            holder.card = view.findViewById(R.id.test_noreply_cardView);
            view.setTag(holder);
        } else {
            holder = (ReplyItemHolder) view.getTag();
        }

        // getReplyList() is read with size() directly, so each row must carry a reply list.
        List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList = replies.get(i).getReplyList();
        // Defaults used when no entry has reply content: empty text and time, the red dot shown
        // (0) and the "不采纳" label shown (0).
        String content = "";
        String time = "";
        int isReplyRead = 0;
        int isAccept = 0;
        // Later entries overwrite earlier ones, e.g. entries with content A, none, and C leave C's
        // values.
        for (int j = 0; j < replyList.size(); j++) {
            if (replyList.get(j).getReplyContent() != null) {
                content = (String) replyList.get(j).getReplyContent();
                time = replyList.get(j).getReplyTime();
                isReplyRead = replyList.get(j).getIsReplyRead();
                isAccept = replyList.get(j).getIsAccept();
                String teacherName = replyList.get(j).getTeacherName();
            }
        }
        holder.timeView.setText(DateUtils.formatTime(time));
        // The name comes from the row bean, not from the chosen reply entry.
        holder.teacherName.setText(replies.get(i).getTeacherName());
        holder.contentView.setText(content);
        // 0 counts as unread and shows the dot; visibility is set in both branches because the
        // view may be recycled.
        if (isReplyRead == 0) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }

        // 0 shows "不采纳" in dl_color_btnone, 1 shows "采纳" in green, and any other value hides the
        // label; each branch sets visibility so a recycled row never keeps an old state.
        if (isAccept == 0) {
            holder.acceptStatus.setTextColor(getColor2(R.color.dl_color_btnone));
            holder.acceptStatus.setText("不采纳");
            holder.acceptStatus.setVisibility(View.VISIBLE);
        } else if (isAccept == 1) {
            holder.acceptStatus.setTextColor(getColor2(R.color.green_5_210_160));
            holder.acceptStatus.setText("采纳");
            holder.acceptStatus.setVisibility(View.VISIBLE);
        } else {
            holder.acceptStatus.setVisibility(View.GONE);
        }


        // Re-set on every getView so the tap reports the position this view now shows.
        holder.card.setOnClickListener(v -> onItemClicked(i, v));
        return view;
    }

    private void onItemClicked(int position, View v) {
        if (listener != null) {
            listener.OnClick(replies.get(position), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves a color resource through the context given to the constructor.
     */
    public int getColor2(int colorId) {
        return context.getResources().getColor(colorId);
    }

    private class ReplyItemHolder {
        CardView card;
        TextView teacherName;
        TextView timeView;
        ImageView teacherHead;
        ImageView redDot;
        TextView contentView;
        TextView acceptStatus;
    }

    public interface OnItemClickListener {
        void OnClick(Test_Questions_FeedbackBean.DataBean.RowsBean rows, int position);
    }
}
