/*
 * Shows update entries in a ListView, one row per item, with the item's time and title joined by
 * two spaces and a red dot while the item's hit-view count is zero. getView reuses rows through a
 * ViewHolder kept in the view tag. A tap on a row's layout passes that row's item to the listener
 * set with setOnItemClickListener, if one is set. setItems replaces the contents of the list held
 * since construction and then refreshes the view.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.Guide_UpdateBean;

import java.util.List;

public class GuideUpdateListAdapter extends BaseAdapter {
    private static final String TAG = "Guide_UpdateListAdapter";
    private final Context context;
    private final LayoutInflater inflater;
    private List<Guide_UpdateBean.DataBean> items;
    private GuideItemClickListener listener;


    public GuideUpdateListAdapter(List<Guide_UpdateBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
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
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;


        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.kslogitem, parent, false);
            holder.tv_name =  convertView.findViewById(R.id.tv_name);
            holder.re =  convertView.findViewById(R.id.re);
            holder.red_dot = convertView.findViewById(R.id.red_dot);
            convertView.setTag(holder);

        }else {

            holder = (ViewHolder) convertView.getTag();
        }


        StringBuffer sb = new StringBuffer();
        sb.append(items.get(position).getOperateTime()).append("  ").append(items.get(position).getTitle());
        holder.tv_name.setText(sb.toString());


        // A hit-view count of 0 shows the dot and any other value hides it; both branches set the
        // visibility, so a reused row never keeps the previous item's dot.
        if (items.get(position).getHitView()==0){

            holder.red_dot.setVisibility(View.VISIBLE);
        }else {

            holder.red_dot.setVisibility(View.GONE);
        }


        // The click listener is set again on every bind so a reused row reports its current
        // position, not the one it was first created for.
        holder.re.setOnClickListener(view -> onItemClick(position, view));

        return convertView;
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.OnClick(items.get(position));
        }
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public void setItems(List<Guide_UpdateBean.DataBean> list) {
        // The list given to the constructor is emptied and refilled in place rather than swapped,
        // so any other holder of that same list object sees the new items too.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<Guide_UpdateBean.DataBean> getItems() {
        return items;
    }

    /**
     * 设置列表子项点击监听器
     *
     * @param listener 列表子项点击监听器
     */
    public void setOnItemClickListener(GuideItemClickListener listener) {
        this.listener = listener;
    }

    private class ViewHolder {
        TextView tv_name;

        RelativeLayout re;
        ImageView red_dot;

    }
    public interface GuideItemClickListener {
        /**
         * 列表子项点击
         * @param item  列表子项实例
         */
        public void OnClick(Guide_UpdateBean.DataBean item);
    }

}
