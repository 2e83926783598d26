/*
 * Supplies system-message rows from a list of AnnouncementBean to a list widget using the
 * view-holder pattern. getView inflates a row only when no recycled view is passed in, keeps its
 * MySystemMessageHolder in the view's tag, and has the holder fill the row for the position from
 * the adapter's list. Each row shows title, content and time. The content and its divider appear
 * only when the bean's isShow is true, and a badge marks unread messages.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnnouncementBean;

import com.allelia.yuekao.util.DateUtils;

import java.util.List;

public class MySystemMessageAdapter extends BaseAdapter {
    public final Context context;
    public List<AnnouncementBean> messages;

    public MySystemMessageAdapter(List<AnnouncementBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MySystemMessageHolder messageHolder;
        // Only a new row needs inflating and binding with ButterKnife; a recycled row already
        // carries its holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mysystemmessage, viewGroup, false);
            messageHolder = new MySystemMessageHolder(view);
            view.setTag(messageHolder);
        } else {
            messageHolder = (MySystemMessageHolder) view.getTag();
        }
        messageHolder.bind(i);
        return view;
    }

    public List<AnnouncementBean> getMessages() {
        return messages;
    }

    /**
     * Copies into the existing list instead of swapping the reference, so any outside holder of
     * that list sees the new contents. The argument must be a different list, because clear runs
     * before addAll.
     */
    public void setMessages(List<AnnouncementBean> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class so bind reads the adapter's current messages list.
     */
    public class MySystemMessageHolder {
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.badge_iv)
        public ImageView badge_iv;
        @BindView(R.id.time_tv)
        public TextView time_tv;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.content_tv)
        public TextView content_tv;

        public MySystemMessageHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public TextView getContent_tv() {
            return content_tv;
        }

        public View getLine() {
            return line;
        }

        public ImageView getBadge_iv() {
            return badge_iv;
        }

        public void bind(int i) {
            title_tv.setText(messages.get(i).getTitle());
            content_tv.setText(messages.get(i).getContent());
            time_tv.setText(DateUtils.formatTime(messages.get(i).getCreatetime()));
            // Both branches set visibility because rows are recycled; a shown row would otherwise
            // keep its content visible when reused for a collapsed one.
            if (messages.get(i).isShow()) {
                content_tv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                content_tv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            //未读消息显示角标
            if (messages.get(i).getIsRead() == 0) {
                badge_iv.setVisibility(View.VISIBLE);
            } else {
                badge_iv.setVisibility(View.GONE);
            }
        }
    }
}
