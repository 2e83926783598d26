/*
 * Adds no behaviour of its own: the constructor passes the row view and both listeners straight to
 * ExamGuideHolder, so the view lookups and the click and long-press handling are those of that
 * class.
 */
package com.allelia.yuekao.mvp.ui.viewholder;

import android.view.View;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.mvp.ui.holder.ExamGuideHolder;

/**
 * 精彩活动一栏(item_wonderful_activity); 点击与长按同 ExamGuideHolder.
 */
public class WonderfulViewHolder extends ExamGuideHolder {
    public WonderfulViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
    }
}
