/*
 * Adds the icon, the day count, its tag and the fallback text shown when no date is set. The base
 * constructor supplies nameText and the click and long-click wiring.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 考试倒计时一栏: 剩余天数, 未设日期时的提示(item_question_two); 点击与长按同 ExamGuideHolder.
 */
public class QuestionTwoViewHolder extends ExamGuideHolder {
    public ImageView iconView;
    public TextView timeText;
    public TextView timeTag;
    public TextView defaultView;

    public QuestionTwoViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        iconView = itemView.findViewById(R.id.question_two_iconView);
        timeText = itemView.findViewById(R.id.question_two_timeText);
        timeTag = itemView.findViewById(R.id.question_two_timeTag);
        defaultView = itemView.findViewById(R.id.question_two_defaultView);
    }
}
