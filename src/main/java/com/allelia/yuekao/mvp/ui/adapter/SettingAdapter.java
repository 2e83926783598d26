/*
 * Supplies setting rows to a list widget from a list of AbaseBean, each row showing a title,
 * optional content and a divider. getView inflates item_setting only when no recycled view is
 * offered, stores a SettingViewHolder in the view's tag and reuses that holder for later
 * positions. The holder reads the adapter's shared items list and activity directly, so edits to
 * that list appear when the widget next redraws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.SettingActivity;
import com.allelia.yuekao.util.CommonUtils;

import java.util.List;

public class SettingAdapter extends BaseAdapter {

    public List<AbaseBean> items;
    public SettingActivity activity;

    public SettingAdapter(List<AbaseBean> items, SettingActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SettingViewHolder settingViewHolder;

        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_setting, viewGroup, false);
            // Binding happens once per inflated view; recycled views skip the lookups and take the
            // holder from the tag.
            settingViewHolder = new SettingViewHolder(view);
            view.setTag(settingViewHolder);

        } else {
            settingViewHolder = (SettingViewHolder) view.getTag();
        }

        settingViewHolder.bindData(i);

        return view;
    }

    public List<AbaseBean> getItems() {
        return items;
    }

    public class SettingViewHolder {

        @BindView(R.id.line)
        public View line;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.content_tv)
        public TextView content_tv;


        public SettingViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public void bindData(int i) {
            title_tv.setText(items.get(i).getTitle());

            // A null content clears the text so a recycled view does not keep the previous row's
            // content.
            if (items.get(i).getContent() != null) {
                content_tv.setText(items.get(i).getContent());
            } else {
                content_tv.setText("");
            }

            // The divider is shown only under the "关于我们" row, and only while CommonUtils.isLogin
            // reports a logged-in user. Every other row uses GONE, so no space is kept for the
            // line.
            if (items.get(i).getTitle().equals("关于我们") && CommonUtils.isLogin(activity)) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        }
    }
}
