/*
 * Adds an image, a title and a tag text. titleText here is its own view, separate from the
 * inherited nameText, and click handling is inherited from the base.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 题库页的一个功能: 图标、名称、说明(item_question); 点击与长按同 ExamGuideHolder.
 */
public class QuestionViewHolder extends ExamGuideHolder {
    public ImageView imageView;
    public TextView titleText;
    public TextView tagText;

    public QuestionViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        imageView = itemView.findViewById(R.id.question_imageView);
        titleText = itemView.findViewById(R.id.question_titleText);
        tagText = itemView.findViewById(R.id.question_tagText);
    }
}
