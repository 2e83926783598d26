/*
 * Shows rule beans as a plain list, one TextView row per bean holding its config title; setItems
 * replaces the whole content and redraws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.MockConfigRuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * MockRandomFragment's preset exam rules, one row (its title) each.
 */
public class ConfigRuleListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter: setItems copies the given rules in, so later changes to the caller's
     * list do not reach the rows.
     */
    private final List<MockConfigRuleBean> items = new ArrayList<>();

    public ConfigRuleListAdapter(Context context) {
        this.context = context;
    }

    public List<MockConfigRuleBean> getItems() {
        return items;
    }

    public void setItems(List<MockConfigRuleBean> rules) {
        items.clear();
        items.addAll(rules);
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
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, because the inflated or recycled view is cast
        // to it whole.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_exam_setting_rele, parent, false));
        row.setText(items.get(position).getConfigTitle());
        return row;
    }
}
