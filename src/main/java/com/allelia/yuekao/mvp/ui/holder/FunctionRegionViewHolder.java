/*
 * Adds a container, an icon and a title to the base holder. titleText is a field of its own,
 * separate from the inherited nameText that the base reads from fla_tv_name. Click and long-click
 * wiring is inherited.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 功能区的一格: 图标和名称(item_functionregion); 点击与长按同 ExamGuideHolder.
 */
public class FunctionRegionViewHolder extends ExamGuideHolder {
    public LinearLayout container;
    public ImageView icon;
    public TextView titleText;

    public FunctionRegionViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        container = itemView.findViewById(R.id.functionregion_container);
        icon = itemView.findViewById(R.id.functionregion_icon);
        titleText = itemView.findViewById(R.id.functionregion_titleText);
    }
}
