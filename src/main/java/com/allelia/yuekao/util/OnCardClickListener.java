/*
 * Receives a tap on a cell of the answer card, with its position.
 */
package com.allelia.yuekao.util;

import android.view.View;

/**
 * AnswerViewHolder 把题卡一格的点击交给它, 传被点的格和它的位置.
 */
public interface OnCardClickListener {
    void onCardClick(View view, int position);
}
