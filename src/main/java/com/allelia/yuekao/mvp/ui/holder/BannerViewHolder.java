/*
 * Adds only the banner image to the base holder. The base constructor still wires click and long
 * click and looks up fla_tv_name, which is null if this layout has no such view.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 轮播图的一页(item_rotation_chart); 点击与长按同 ExamGuideHolder.
 */
public class BannerViewHolder extends ExamGuideHolder {
    public ImageView bannerImage;

    public BannerViewHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        bannerImage = itemView.findViewById(R.id.rotation_chart_bannerImage);
    }
}
