/*
 * Shows an interview as a mixed RecyclerView list. Items without a record are question or answer
 * text with an avatar, and items with a record are recorded clips with a duration. getItemViewType
 * picks the row kind by whether getRecordBean is null, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it in. Only the last row reveals a stay_white spacer. Clicks
 * on record rows go to an optional PlayClickListener along with the row position, and every list
 * change calls notifyDataSetChanged.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.InterviewBean;
import com.allelia.yuekao.bean.InterviewListBean;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.util.CacheManager;
import com.allelia.yuekao.util.HtmlTextLoader;
import com.allelia.yuekao.util.ContentParser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InterviewAdapter extends RecyclerView.Adapter {

    public static final int TYPE_REPLY = 0;
    public static final int TYPE_RECORD = 1;
    public Activity activity;
    public final CacheManager cacheHelper;
    public final ContentParser textHelper;
    /**
     * All rows share this one builder. formatDuration resets and refills it on each call instead
     * of allocating a new one.
     */
    public final StringBuilder timeBuilder;
    public List<InterviewListBean> items;
    public PlayClickListener playClickListener;

    public InterviewAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        textHelper = new ContentParser(this.activity);
        cacheHelper = CacheManager.getInstance(activity);
        timeBuilder = new StringBuilder();
    }

    public List<InterviewListBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_REPLY) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_interview_reply, parent, false);
            return new ReplyViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_interview_record, parent, false);
            return new RecordViewHolder(itemView);
        }
    }

    /**
     * Replaces the whole list with just this one item.
     */
    public void setItem(InterviewListBean item) {
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<InterviewListBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_REPLY) {
            ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
            int leftOffset = 0;
            InterviewListBean listBean = items.get(position);
            InterviewBean.TestListBean bean = listBean.getDataBean();
            // isAnswer decides both the avatar and the text. Answers get head_shuaku and the
            // answer text; anything else gets head_daimeng and the question text.
            if (bean.isAnswer()) {
                viewHolder.reply_head_iv.setImageDrawable(viewHolder.head_shuaku);
            } else {
                viewHolder.reply_head_iv.setImageDrawable(viewHolder.head_daimeng);
            }
            // leftOffset stays 0 and goes straight to parseContent. The holder's avatarSize, 200dp
            // in pixels, is handed to the loader along with the parsed text.
            String htmlText = textHelper.parseContent(bean.isAnswer() ? bean.getAnswer() : bean.getQuestion(), leftOffset);
            HtmlTextLoader.getInstance().loadText(activity, viewHolder.reply_content_tv, htmlText, viewHolder.avatarSize);
            HtmlTextLoader.getInstance().setupTextView(activity, viewHolder.reply_content_tv);
        } else {
            RecordViewHolder viewHolder = (RecordViewHolder) holder;
            // The head bitmap is read from the cache under the key "head" on every bind.
            // head_shuaku is set as the placeholder Glide shows while loading.
            Bitmap head = cacheHelper.getBitmap("head");
            Glide.with(activity).load(head).apply(new RequestOptions().placeholder(R.drawable.head_shuaku)).into(viewHolder.record_head_iv);
            InterviewListBean listBean = items.get(position);
            InterviewListBean.RecordBean bean = listBean.getRecordBean();
            viewHolder.record_content_tv.setText(formatDuration(bean.getRecordTime()));
        }

        // Every row layout must contain stay_white, because the lookup result is used without a
        // null check. The position check shows it only on the final row.
        View staywhite = holder.itemView.findViewById(R.id.stay_white);
        if (items.size() - 1 == position) {
            staywhite.setVisibility(View.VISIBLE);
        } else {
            staywhite.setVisibility(View.GONE);
        }
    }

    // Formats a duration in seconds as hours°minutes'seconds''
    private String formatDuration(int seconds) {
        // For example, 3725 gives "1°2'5''" and 59 gives "59''". 3605 gives "1°5''" because a zero
        // minute count is skipped, while seconds are always written, so 0 gives "0''".
        timeBuilder.setLength(0);
        int hour = seconds / (60 * 60);
        int minutes;
        if (hour > 0) {
            timeBuilder.append(hour).append("°");
            minutes = seconds % (60 * 60);
            minutes = minutes / 60;
        } else {
            minutes = seconds / 60;
        }
        if (minutes > 0) {
            timeBuilder.append(minutes).append("'");
        }
        seconds = seconds % 60;
        timeBuilder.append(seconds).append("''");
        return timeBuilder.toString();
    }

    /**
     * Wraps the record in a new list item that has only the record set, so getItemViewType reports
     * it as TYPE_RECORD. The item is appended at the end.
     */
    public void addRecord(InterviewListBean.RecordBean recordBean) {
        InterviewListBean bean = new InterviewListBean();
        bean.setRecordBean(recordBean);
        items.add(bean);
        notifyDataSetChanged();
    }

    public void setPlayClickListener(PlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The record decides the type: any item with a non-null record is a record row, whatever
        // else it holds.
        if (items.get(position).getRecordBean() == null) {
            return TYPE_REPLY;
        } else {
            return TYPE_RECORD;
        }
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reply_head_iv)
        public CircleImageView reply_head_iv;
        @BindView(R.id.reply_content_tv)
        public TextView reply_content_tv;
        @BindDrawable(R.drawable.head_shuaku)
        public Drawable head_shuaku;
        @BindDrawable(R.drawable.head_daimeng_def)
        public Drawable head_daimeng;
        public int avatarSize;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 200dp is converted to pixels once per holder and passed to HtmlTextLoader each time
            // reply text is loaded.
            avatarSize = CommonUtils.dpToPx(activity, 200.0F);
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_head_iv)
        public CircleImageView record_head_iv;
        @BindView(R.id.record_relative)
        public RelativeLayout record_relative;
        @BindView(R.id.record_play_iv)
        public ImageView record_play_iv;
        @BindView(R.id.record_content_tv)
        public TextView record_content_tv;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A click anywhere on the row reports the play icon view and the holder's current
            // adapter position. That position can be RecyclerView.NO_POSITION while the row is
            // being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener has been set, clicks are ignored.
                    if (playClickListener != null) {
                        playClickListener.onPlayClick(record_play_iv, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface PlayClickListener {
        void onPlayClick(View item, int position);
    }
}
