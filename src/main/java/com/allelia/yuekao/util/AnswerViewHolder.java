/*
 * RecyclerView view holder for one answer card; it finds the answer TextView and forwards clicks
 * on the whole item view to an OnCardClickListener together with the holder's position.
 */
package com.allelia.yuekao.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;

public class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView answerText;
    private OnCardClickListener clickListener;

    public AnswerViewHolder(View v, OnCardClickListener listener) {
        super(v);
        clickListener = listener;
        v.setOnClickListener(this);
        answerText = (TextView) v.findViewById(R.id.answer_text);
    }

    @Override
    public void onClick(View v) {
        clickListener.onCardClick(v, getPosition());
    }
}
