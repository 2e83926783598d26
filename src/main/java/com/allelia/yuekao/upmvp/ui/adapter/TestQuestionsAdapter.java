/*
 * Lists test-update records in a ListView, each row reading as the date part of the operate time
 * followed by "更新试题", the test count and "题", with a dot for unread records. The holder caches
 * three views per row, clicks go to an optional TestQuestionsItemClickListener, and replaceItems
 * refills the same list object that getItems exposes.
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
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_UpdateBean;
import com.allelia.yuekao.upmvp.util.LogUtil;

import java.util.List;

public class TestQuestionsAdapter extends BaseAdapter {
    private static final String TAG = "Test_Questions_UpdateLi";
    private List<Test_Questions_UpdateBean.DataBean> items;
    private final Context context;
    private final LayoutInflater inflater ;
    private TestQuestionsItemClickListener listener;

    public TestQuestionsAdapter(List<Test_Questions_UpdateBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    /**
     * Runs for each visible row on every layout pass, and the whole list is logged each time.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TestQuestionsViewHolder viewHolder ;
        StringBuffer buffer = new StringBuffer();
        if (convertView == null){
            convertView = inflater.inflate(R.layout.up_test_item,parent,false);
            viewHolder = new TestQuestionsViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tv);
            viewHolder.container = convertView.findViewById(R.id.re);
            viewHolder.redDot = convertView.findViewById(R.id.red_dot);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (TestQuestionsViewHolder) convertView.getTag();
        }
        LogUtil.logError(TAG,items.toString());
        // An isRead of 0 marks unread and shows the dot.
        if (items.get(position).getIsRead() == 0){
            viewHolder.redDot.setVisibility(View.VISIBLE);
        }else {
            viewHolder.redDot.setVisibility(View.GONE);

        }
        String operateTime = items.get(position).getOperateTime();
        // Keeps the text before the first space, so "D T" becomes "D", and with a test count of 12
        // the row reads "D 更新试题12题"; operateTime must contain a space, or indexOf gives -1 and
        // substring throws.
        String substring = operateTime.substring(0, operateTime.indexOf(" "));
        buffer.append(substring).append(" ").append("更新试题").append(items.get(position).getTestCount()).append("题");
        viewHolder.titleView.setText(buffer.toString());
        // A new listener per call captures the final position; a click passes both the record and
        // its position.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.OnItemClick(items.get(position),position);
                }
            }
        });

        return convertView;
    }

    public class TestQuestionsViewHolder{
        TextView titleView;
        RelativeLayout container;
        ImageView redDot;

    }
    /**
     * Clears before copying, so temp must be a different list from items or the result is empty.
     */
    public void replaceItems(List<Test_Questions_UpdateBean.DataBean> temp){
        items.clear();
        items.addAll(temp);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, so changes made through it show only after the adapter is notified.
     */
    public List<Test_Questions_UpdateBean.DataBean> getItems() {
        return items;
    }
    public void setOnItemClickListener(TestQuestionsItemClickListener listener){
        this.listener = listener;
    }
    public interface TestQuestionsItemClickListener{
        void OnItemClick(Test_Questions_UpdateBean.DataBean item, int position);
    }
}
