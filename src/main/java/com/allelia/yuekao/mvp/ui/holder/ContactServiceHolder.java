/*
 * Adds an icon and a tag text to the base row. nameText is filled by the base constructor, and
 * click and long-click handling is inherited unchanged. All views are looked up once here and
 * reused for each bind.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 联系客服的一行(item_contactservice): 图标、名称(fla_tv_name)、号码; 点击与长按同 ExamGuideHolder.
 */
public class ContactServiceHolder extends ExamGuideHolder {
    public ImageView iconImage;
    public TextView tagText;

    public ContactServiceHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        iconImage = itemView.findViewById(R.id.contactservice_iv_icon);
        tagText = itemView.findViewById(R.id.contactservice_tv_tag);
    }
}
