/*
 * Shows profile rows as a title and a content value, with a fixed placeholder when the content is
 * null and the first row's content in the theme color. getData and setData are aliases of getItems
 * and replaceItems, and replacing refills the adapter's list in place before redrawing.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.mvp.ui.activity.MyProfileActivity;

import java.util.List;

public class MyProfileAdapter extends BaseAdapter {
    public MyProfileActivity activity;
    /**
     * The list passed to the constructor, kept by reference; replaceItems changes it in place, so
     * the caller's list changes too.
     */
    public List<AbaseBean> items;

    public MyProfileAdapter(List<AbaseBean> items, MyProfileActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyProfileViewHolder holder;
        if (convertView == null) {
            // The activity serves as the context for inflating rows.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_myprofile, parent, false);
            holder = new MyProfileViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyProfileViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public List<AbaseBean> getData() { return getItems(); }

    public void setData(List<AbaseBean> items) { replaceItems(items); }

    public List<AbaseBean> getItems() {
        return items;
    }

    /**
     * Clears then adds, so the list must support both; an empty argument leaves no rows.
     */
    public void replaceItems(List<AbaseBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class MyProfileViewHolder {
        @BindView(R.id.title_tv) public TextView title_tv;
        @BindView(R.id.content_tv) public TextView content_tv;
        @BindColor(R.color.colorTheme) public int colorTheme;
        @BindColor(R.color.gray_155) public int gray_155;

        public MyProfileViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            title_tv.setText(items.get(position).getTitle());
            // Example: position 0 gets colorTheme, positions 1 and up gray_155; set on every bind
            // since views are recycled across positions.
            content_tv.setTextColor(position > 0 ? gray_155 : colorTheme);
            String contentStr = items.get(position).getContent();
            // Null gives the placeholder, but an empty string is shown as it is, leaving the field
            // blank.
            if (contentStr == null) {
                content_tv.setText("未填写");
            } else {
                content_tv.setText(contentStr);
            }
        }
    }
}
