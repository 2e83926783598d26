/*
 * Lists interview rule beans, one TextView row per bean showing its title; setData replaces the
 * whole content and redraws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.InterviewRuleBean;

import java.util.ArrayList;
import java.util.List;

/** The interview rule pages, one title a row. */
public class RuleAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter: setData copies entries in, and getData hands out this live list, so
     * edits made through it show only once the adapter is notified.
     */
    private final List<InterviewRuleBean> data = new ArrayList<>();

    public RuleAdapter(Context context) {
        this.context = context;
    }

    public List<InterviewRuleBean> getData() {
        return data;
    }

    public void setData(List<InterviewRuleBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no row is recycled; the layout root must be a TextView, because
            // the row is cast to it whole.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_textview, parent, false);
        }
        ((TextView) convertView).setText(data.get(position).getTitle());
        return convertView;
    }
}
