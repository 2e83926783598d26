/*
 * Lists system messages in a RecyclerView, binding title, content, formatted creation time, an
 * expandable detail area and an unread dot from each DataBean. A row click hands the row's detail
 * layout, position, announcement id and red dot to a registered SystemMessageClickListener, so the
 * caller can expand the row or clear the dot directly. addMessages appends a further batch to the
 * same list and refreshes every row.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.System_MessagesBean;
import com.allelia.yuekao.util.DateUtils;

import java.util.List;

public class SystemMessagesAdapter extends RecyclerView.Adapter {
    private static final String TAG = "System_MessagesListAdapter";

    /**
     * Public and mutated in place by addMessages, so the list passed in must support addAll.
     */
    public List<System_MessagesBean.DataBean> messages;
    private final LayoutInflater inflater ;
    private final Context context;

    private SystemMessageClickListener listener;

    public SystemMessagesAdapter(List<System_MessagesBean.DataBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.system_new_listitem,parent,false);

        return new SystemMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SystemMessageViewHolder)holder).bind(position);

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    public class SystemMessageViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView timeView;
        RelativeLayout  visibilityLayout;
        TextView contentView;
        RelativeLayout itemLayout;
        TextView lineView;
        ImageView redDot;
        System_MessagesBean.DataBean message;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            visibilityLayout = itemView.findViewById(R.id.relative_visibility);
            contentView = itemView.findViewById(R.id.tv_content);
            itemLayout = itemView.findViewById(R.id.re_item);
            lineView = itemView.findViewById(R.id.tv_line);
            redDot = itemView.findViewById(R.id.red_dot);
        }

        public void bind(int position) {
            message = messages.get(position);
            titleView.setText(messages.get(position).getTitle());
            contentView.setText(messages.get(position).getContent());
            timeView.setText(DateUtils.formatTime(messages.get(position).getCreatetime()));
            // getisShow decides whether the detail layout is open, so expansion kept in the bean
            // is reproduced on every rebind.
            if (((System_MessagesBean.DataBean) messages.get(position)).getisShow()) {
                visibilityLayout.setVisibility(View.VISIBLE);
            } else {
                visibilityLayout.setVisibility(View.GONE);
            }

            // An isRead of 0 marks unread and shows the dot; any other value hides it.
            if (messages.get(position).getIsRead() == 0){
                redDot.setVisibility(View.VISIBLE);
            }else {
                redDot.setVisibility(View.GONE);
            }
            // The lambda captures this bind's position; rebinding replaces the listener.
            itemLayout.setOnClickListener(v -> onItemClick(position, v));
        }
        private void onItemClick(int position, View v) {
            // Clicks do nothing until a listener is set; the field is read at click time.
            if (null != listener){
                listener.OnClick(visibilityLayout, position, messages.get(position).getAnnouncementID(),redDot);
            }
        }
    }
    public void setOnItemClickListener(SystemMessageClickListener listener){
        this.listener = listener;
    }

    public interface SystemMessageClickListener{
        void OnClick(RelativeLayout layout, int position, int id, ImageView redDot);
    }
    /**
     * Calls notifyDataSetChanged rather than a range insert, so every visible row rebinds.
     */
    public void addMessages(List<System_MessagesBean.DataBean> list){
        messages.addAll(list);

        notifyDataSetChanged();
    }
}
