/*
 * Subclasses call this constructor to get the name view and both row listeners, then look up their
 * own views. Listeners are bound once per holder, and the position is read at event time, so
 * recycled rows report their current place.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 考试指南第一级的一行(item_examguide): 只有名称.
 * 点击整行回调 OnItemClickListener, 长按整行回调 OnViewClickListener; 两者都传行的位置, 监听为 null 时不处理.
 */
public class ExamGuideHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public ExamGuideHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView);
        nameText = itemView.findViewById(R.id.fla_tv_name);
        itemView.setOnClickListener(v -> {
            // NO_POSITION means the row is mid-removal or not yet laid out, so the tap is ignored
            // rather than sent with -1.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, position);
            }
        });
        itemView.setOnLongClickListener(v -> {
            int position = getAdapterPosition();
            // Returning false with no listener or no position lets the long press fall through.
            // Returning true stops a click from also firing.
            if (itemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            itemLongClickListener.onViewClick(v, position);
            return true;
        });
    }
}
