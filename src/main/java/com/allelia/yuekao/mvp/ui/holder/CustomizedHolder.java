/*
 * Adds the icon and the action text of the customise banner to the base holder. The base still
 * supplies nameText and the click and long-click wiring, both reporting the adapter position.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 首页“立即定制”一栏(item_customized_liji); 点击与长按同 ExamGuideHolder.
 */
public class CustomizedHolder extends ExamGuideHolder {
    public ImageView iconImage;
    public TextView actionView;

    public CustomizedHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        iconImage = itemView.findViewById(R.id.customized_liji_iconImage);
        actionView = itemView.findViewById(R.id.customized_liji_actionView);
    }
}
