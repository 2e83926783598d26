/*
 * Shows a list of AbaseBean rows with an icon, a title, a badge visible whenever the bean's
 * content is non-null, and a divider under the row at position 4. refresh copies two read flags
 * from MainTabHelper into the contents of rows 1 and 2, so their badges show until read, then
 * redraws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;

import com.allelia.yuekao.util.MainTabHelper;

import java.util.List;

public class MyListAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes made through getItems or by the caller show after the next
     * notifyDataSetChanged.
     */
    public final List<AbaseBean> items;
    public final Context context;


    public MyListAdapter(List<AbaseBean> items, Context context) {
        this.items = items;
        this.context = context;
    }


    /**
     * Needs at least three items, since it writes rows 1 and 2. The content Read acts only as a
     * non-null marker; bind tests for null and never displays the text.
     */
    public void refresh() {
        if (MainTabHelper.getInstance().isFirstBadgeRead()) {
            items.get(1).setContent(null);
        } else {
            items.get(1).setContent("Read");
        }
        if (MainTabHelper.getInstance().isSecondBadgeRead()) {
            items.get(2).setContent(null);
        } else {
            items.get(2).setContent("Read");
        }
        notifyDataSetChanged();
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
        MyListHolder holder;
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached, as the ListView
            // attaches the returned view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my, parent, false);
            holder = new MyListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyListHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public List<AbaseBean> getItems() {
        return items;
    }

    public class MyListHolder {
        @BindView(R.id.icon_iv)
        public ImageView icon_iv;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.badge_iv)
        public ImageView badge_iv;
        @BindView(R.id.divider)
        public View divider;

        public MyListHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            icon_iv.setImageResource(items.get(position).getResourceId());
            title_tv.setText(items.get(position).getTitle());
            if (items.get(position).getContent() == null) {
                badge_iv.setVisibility(View.GONE);
            } else {
                badge_iv.setVisibility(View.VISIBLE);
            }
            // Only the row at position 4 shows its divider, whatever the list size.
            if (position == 4) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }
}
