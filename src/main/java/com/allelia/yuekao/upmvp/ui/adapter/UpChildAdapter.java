/*
 * Lists the third-level children of one question-bank item inside a ListView, showing each child's
 * name, accuracy, done and total counts, a score button for children with answers, and an icon on
 * the child whose ID equals highlightId while highlighting is on. QuestionBankAdapter creates one
 * per row, calls setHighlight before attaching it and registers a click listener. A row tap
 * reports the child and its position to that listener; the score button saves the counts to
 * preferences and opens AnswerResultActivity marked as coming from "题库". The last row hides its
 * divider and line.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerResultActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.List;

/**
 * 题库第三层列表
 */
public class UpChildAdapter extends BaseAdapter {
    private UpMainActivity activity;
    private LayoutInflater inflater;
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> items;
    private ChildClickListener listener;
    /**
     * Unboxed in getView, so setHighlight must run before the first row is drawn.
     */
    private Boolean highlightEnabled;
    private int highlightId;


    public UpChildAdapter(List<Chapter_Classa_List_Bean.ChildsBeanXX> items, UpMainActivity activity) {
        this.items = items;

        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getItems() {
        return items;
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
        // Captured so the score button opens the list this row was bound from, even if the public
        // items field is reassigned later.
        final List<Chapter_Classa_List_Bean.ChildsBeanXX> list = items;
        ChildItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.child_item, parent, false);
            holder = new ChildItemHolder();
            holder.name = convertView.findViewById(R.id.up_child_name);
            holder.line = convertView.findViewById(R.id.up_child_line);
            holder.accuracy = convertView.findViewById(R.id.up_home_tvaccuracy);
            holder.doneCount = convertView.findViewById(R.id.up_home_tvanswer);
            holder.testCount = convertView.findViewById(R.id.up_home_hasa);
            holder.highlightIcon = convertView.findViewById(R.id.up_home_jxcj);
            holder.itemLayout = convertView.findViewById(R.id.child_re_item);
            holder.divider = convertView.findViewById(R.id.tv_divider);
            holder.scoreButton = convertView.findViewById(R.id.up_home_btncj);

            convertView.setTag(holder);
        } else {
            holder = (ChildItemHolder) convertView.getTag();
        }


        // Every branch sets the icon, so a reused row never keeps an earlier highlight.
        if (highlightEnabled) {
            if (items.get(position).getID() == highlightId) {
                holder.highlightIcon.setVisibility(View.VISIBLE);
            } else {
                holder.highlightIcon.setVisibility(View.GONE);
            }
        } else {
            holder.highlightIcon.setVisibility(View.GONE);
        }
        holder.name.setText(items.get(position).getName());
        holder.doneCount.setText(items.get(position).getDoneNum() + "");
        // Only children with at least one answered question offer a score button.
        if (items.get(position).getDoneNum() > 0) {
            holder.scoreButton.setVisibility(View.VISIBLE);
        } else {
            holder.scoreButton.setVisibility(View.GONE);
        }
        holder.testCount.setText(items.get(position).getTestNum() + "");
        holder.accuracy.setText(items.get(position).getAccuracy());

        // Both listeners are reset on every bind so they use the row's current position.
        holder.itemLayout.setOnClickListener(view -> onItemClick(position, view));
        holder.scoreButton.setOnClickListener(view -> onDetailClick(list, position, view));

        // With 4 children only position 3 hides the separators; a single child shows none.
        if (items.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.OnClick(items.get(position), position);
        }
    }

    /**
     * 点击查看答题情况
     */
    private void onDetailClick(List<Chapter_Classa_List_Bean.ChildsBeanXX> items, int position, View view) {
        // Counts go to preferences as strings; the child's identifiers travel as intent extras.
        PrefsHelper.getInstance(activity).put("DoneNum", items.get(position).getDoneNum() + "");
        PrefsHelper.getInstance(activity).put("TestNum", items.get(position).getTestNum() + "");
        Intent intent = new Intent(activity, AnswerResultActivity.class);
        intent.putExtra("FROM", "题库");
        intent.putExtra("cptID", items.get(position).getID());
        intent.putExtra("bookID", items.get(position).getBookID());
        intent.putExtra("chapterType", items.get(position).getChapterType());
        // The result comes back to the hosting activity under request code 2.
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 设置练习模式下是否高亮以及高亮的子菜单
     *
     * @param highlightEnabled 当前是否是练习模式
     * @param highlightId      高亮的菜单
     */
    public void setHighlight(Boolean highlightEnabled, int highlightId) {
        // Takes effect from the next getView; this method does not refresh the list itself.
        this.highlightEnabled = highlightEnabled;
        this.highlightId = highlightId;
    }

    /**
     * 设置列表子项点击监听器
     *
     * @param listener 列表子项点击监听器
     */
    public void setOnItemClickListener(ChildClickListener listener) {
        this.listener = listener;
    }

    public interface ChildClickListener {
        /**
         * 列表子项点击
         *
         * @param position 列表子项实例
         * @param pos      在列表中的位置
         */
        public void OnClick(Chapter_Classa_List_Bean.ChildsBeanXX position, int pos);
    }

    static class ChildItemHolder {
        ImageView highlightIcon;
        TextView name, accuracy, testCount, line;
        TextView doneCount, divider;
        TextView scoreButton;
        RelativeLayout itemLayout;
    }
}
