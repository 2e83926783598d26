/*
 * Adds no views of its own. The item is a clickable row with the base listeners, and nameText is
 * whatever fla_tv_name finds in this layout.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 热门活动一栏(item_hot_activity); 点击与长按同 ExamGuideHolder.
 */
public class HotActivityViewHolder extends ExamGuideHolder {
    public HotActivityViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
    }
}
