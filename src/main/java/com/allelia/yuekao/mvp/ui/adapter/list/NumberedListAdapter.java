/*
 * Shows a numbered list whose rows are one of three bean classes, chosen by itemType. Each row's
 * title is its 1-based position, "、" and the video name. Only type 1 rows can show a free tag,
 * which depends on both showFreeTag and the item's own type.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;

import java.util.List;

/**
 * 带数字的列表
 */

public class NumberedListAdapter extends BaseAdapter {

    private List<Object> items;
    private int layoutRes;
    private Context context;
    /**
     * Shared across calls and reassigned by getView before each use, so it only ever holds the
     * holder of the row bound last.
     */
    private ItemViewHolder holder;
    /**
     * Must match the element class in items, since getView casts to it: 1
     * VideoMissProblemMenuBean.VideoInfo, 2 VideoGaoPinMenus.Menus, 3
     * VideoMingShiListBean.MingShiDataBean; any other value sets no text.
     */
    private int itemType = 1; //type区分Items类型：VideoMissProblemMenuBean 1，高频问题2 明师讲座3
    /**
     * 0 lets type 1 rows show the free tag; any other value hides it on every row.
     */
    private int showFreeTag;

    public NumberedListAdapter(List<Object> items, Context context, int resourceId, int type, int freeFlag) {
        this.items = items;
        this.context = context;
        this.layoutRes = resourceId;
        this.itemType = type;
        this.showFreeTag = freeFlag;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // 容器为空时，创建容器内部内容
            holder = new ItemViewHolder();

            view = LayoutInflater.from(context).inflate(layoutRes, null);
            view.setTag(holder); // 绑定holder到view
        } else {
            holder = (ItemViewHolder) view.getTag(); // 复用已有holder
        }
        // Looked up on every bind, because the holder is tagged without its view being filled in.
        holder.titleView = (TextView) view.findViewById(R.id.show);
        // 设置内容
        if (itemType == 1) {
            VideoMissProblemMenuBean.VideoInfo videoInfo = (VideoMissProblemMenuBean.VideoInfo) items.get(i);
            String videoName = videoInfo.getName();
            // The int addition happens before the string join, so at i = 0 this shows "1、"
            // followed by the name.
            holder.titleView.setText(i + 1 + "、" + videoName);
            View freeTag = view.findViewById(R.id.free_biaoqian);
            if (showFreeTag == 0) {
                // The free tag shows only when showFreeTag is 0 and the item's type is 1; every
                // branch sets it, so a recycled row doesn't carry it over.
                if (videoInfo.getType() == 1) {
                    freeTag.setVisibility(View.VISIBLE);
                } else {
                    freeTag.setVisibility(View.GONE);

                }
            } else {
                freeTag.setVisibility(View.GONE);
            }
        } else if (itemType == 2) {
            VideoGaoPinMenus.Menus videoInfo = (VideoGaoPinMenus.Menus) items.get(i);
            String videoName = videoInfo.getVideoName();
            holder.titleView.setText(i + 1 + "、" + videoName);
        } else if (itemType == 3) {
            VideoMingShiListBean.MingShiDataBean videoInfo = (VideoMingShiListBean.MingShiDataBean) items.get(i);
            String videoName = videoInfo.getVideoName();
            holder.titleView.setText(i + 1 + "、" + videoName);
        }

        return view;
    }


    private class ItemViewHolder {

        private TextView titleView;
    }
}
