/*
 * Adds only the row icon. The name comes from the inherited nameText, and click and long click
 * report the adapter position through the base wiring.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 我的页的一行: 图标和名称(fla_tv_name)(item_personal); 点击与长按同 ExamGuideHolder.
 */
public class PersonalViewHolder extends ExamGuideHolder {
    public ImageView iconImage;

    public PersonalViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        iconImage = itemView.findViewById(R.id.personal_iconImage);
    }
}
