/*
 * Backs a list of collected interview questions, turning each InterviewCollectBean into a row with
 * a title and a collapsible answer, plus a spoken part and an issue text in combined mode. Row
 * state lives in two position lists owned by the adapter: expandedPositions, which a row click
 * updates as it expands or collapses the answer group, and selectedPositions, whose being non-null
 * is itself the selection-mode flag. getView recycles rows through a tagged
 * InterviewCollectHolder, whose bindData reads both lists on every bind. setItems,
 * setSelectionMode, toggleSelection and selectAll change the lists and then call
 * notifyDataSetChanged so every visible row is rebound.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.InterviewCollectBean;

import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.util.ExpandHelper;
import com.allelia.yuekao.util.HtmlTextLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 面试题收藏列表
 */
public class InterviewCollectAdapter extends BaseAdapter
{
    /**
     * 全部题目列表
     */
    public List<InterviewCollectBean> items;

    /**
     * 选中的item的position
     */
    public List<Integer> selectedPositions;

    /**
     * 展开的item的position
     */
    public List<Integer> expandedPositions;

    /**
     * 模式：0-单个、1-组合
     */
    public final int mode;

    /**
     * 文本处理
     */
    public final ContentParser textFormatter;

    public Activity activity;

    /**
     * Reused by every getSelectedJson call and emptied at its start, so each call rebuilds the
     * text from scratch and overwrites what the previous call left in the buffer.
     */
    public final StringBuffer jsonBuffer;

    /**
     * selectedPositions stays null here, so a new adapter starts outside selection mode until
     * setSelectionMode(true) is called.
     */
    public InterviewCollectAdapter(int mode, Activity activity)
    {
        this.mode = mode;
        this.activity = activity;
        this.items = new ArrayList<>();
        this.textFormatter = new ContentParser(activity);
        this.expandedPositions = new ArrayList<>();

        this.jsonBuffer = new StringBuffer();
    }

    /**
     * Copies the entries into the adapter's own list. Expanded positions are cleared because they
     * index the old list. Selected positions are emptied for the same reason; selection mode is kept.
     */
    public void setItems(List<InterviewCollectBean> items)
    {
        this.items.clear();
        this.expandedPositions.clear();
        if (this.selectedPositions != null)
        {
            this.selectedPositions.clear();
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<InterviewCollectBean> getItems()
    {
        return items;
    }

    /**
     * Builds a JSON array by hand, with one object per selected position holding the item's
     * allTestID and pAllTestID, in the order the positions were selected rather than sorted.
     * Outside selection mode it returns an empty string instead of an empty array.
     */
    public String getSelectedJson()
    {
        if (selectedPositions == null)
        {
            return "";
        }

        jsonBuffer.setLength(0);
        jsonBuffer.append("[");

        for (Integer position : selectedPositions)
        {
            // Positions index the current items list; setItems clears them together with the list,
            // so they refer to the list they were taken from.
            InterviewCollectBean item = items.get(position);

            jsonBuffer.append("{\"allTestID\":");
            jsonBuffer.append(item.getAllTestID());
            jsonBuffer.append(",");
            jsonBuffer.append("\"pAllTestID\":");
            jsonBuffer.append(item.getpAllTestID());
            jsonBuffer.append("},");
        }

        // 去掉最后一个逗号
        if (jsonBuffer.length() > 1)
        {
            // With no selection the buffer holds only the opening bracket, length 1, so nothing is
            // removed and the result is []; with positions [2, 0] this strips the comma after item
            // 0's object, giving two objects with item 2's first.
            jsonBuffer.deleteCharAt(jsonBuffer.length() - 1);
        }

        jsonBuffer.append("]");

        return jsonBuffer.toString();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    private boolean isSelectionMode()
    {
        return selectedPositions != null;
    }

    /**
     * Turning the mode on always starts from a fresh empty list, so earlier selections are
     * dropped; turning it off discards the list, which hides the check icon on every row after the
     * refresh.
     */
    public void setSelectionMode(boolean isSelectionMode)
    {
        if (isSelectionMode)
        {
            selectedPositions = new ArrayList<>();
        }
        else
        {
            selectedPositions = null;
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        InterviewCollectHolder holder;

        // A null convertView means no row can be reused, so a row is inflated and its holder
        // stored as the tag; otherwise that tag is read back, which relies on every convertView
        // having come from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_interview_collect, parent, false);
            holder = new InterviewCollectHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (InterviewCollectHolder) convertView.getTag();
        }

        holder.bindData(position);

        return convertView;
    }

    /**
     * Declared as an inner class so bindData and its click listener can read the adapter's items,
     * mode and position lists directly.
     */
    public class InterviewCollectHolder
    {

        @BindView(R.id.container_constraint) public ConstraintLayout container_constraint;
        @BindView(R.id.select_iv) public ImageView select_iv;
        @BindView(R.id.title_tv) public TextView title_tv;

        @BindView(R.id.group_constraint) public ConstraintLayout group_constraint;
        @BindView(R.id.speak_tv) public TextView speak_tv;// 专项口语
        @BindView(R.id.issue_tv) public TextView issue_tv;// 专项问题题面
        // 答案
        @BindView(R.id.answer_tv) public TextView answer_tv;

        @BindView(R.id.speakIssue_group) public Group speakIssue_group;

        public InterviewCollectHolder(View itemView)
        {
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final int position)
        {
            InterviewCollectBean item = items.get(position);

            // 是否选择模式
            if (selectedPositions != null)
            {
                select_iv.setVisibility(View.VISIBLE);

                // 是否是选择状态
                if (selectedPositions.contains(position))
                {
                    select_iv.setSelected(true);
                }
                else
                {
                    select_iv.setSelected(false);
                }
            } else
            {
                select_iv.setVisibility(View.GONE);
            }

            // 展开或者折叠
            if (expandedPositions.contains(position))
            {
                // Visibility follows expandedPositions on every bind, so a recycled row shows the
                // state of its new position, not that of the item it showed before.
                group_constraint.setVisibility(View.VISIBLE);
            }
            else
            {
                group_constraint.setVisibility(View.GONE);
            }

            String title = "";
            // Any mode other than 0 is treated as combined: the title comes from pQuestion, the
            // spoken part from pAnswer, and the question itself moves into the issue text.
            if (mode == 0)
            {
                // 单个模式
                title = textFormatter.format(textFormatter.parse(item.getQuestion()), 0);

                // 设置为gone
                speakIssue_group.setVisibility(View.GONE);
            }
            else
            {
                // 组合模式
                speakIssue_group.setVisibility(View.VISIBLE);
                title = textFormatter.format(textFormatter.parse(item.getpQuestion()), 0);

                String speak = textFormatter.format(textFormatter.parse(item.getpAnswer()), 0);
                String issue = textFormatter.format(textFormatter.parse(item.getQuestion()), 0);

                // 设置数据
                HtmlTextLoader.getInstance().load(activity, speak_tv, speak, 0);
                HtmlTextLoader.getInstance().load(activity, issue_tv, issue, 0);
            }

            // Every text goes through parse and then format with 0 before HtmlTextLoader puts it
            // into its view.
            String answer = textFormatter.format(textFormatter.parse(item.getAnswer()), 0);

            // 设置数据
            HtmlTextLoader.getInstance().load(activity, title_tv, title, 0);
            HtmlTextLoader.getInstance().load(activity, answer_tv, answer, 0);

            // 点击事件
            container_constraint.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A new listener is attached on each bind and captures that bind's position,
                    // so a recycled row acts on the position it currently shows. In selection mode
                    // a tap only toggles the selection and never expands the row.
                    if (isSelectionMode())
                    {
                        // 当前是选中模式
                        toggleSelection(position);
                    }
                    else
                    {
                        // 判断当前状态
                        if (group_constraint.getVisibility() == View.GONE)
                        {
                            // The contains check keeps expandedPositions free of duplicates, so a
                            // single remove on collapse is enough to clear a position.
                            if (!expandedPositions.contains(position))
                            {
                                expandedPositions.add(position);
                            }

                            ExpandHelper.expand(group_constraint);
                        }
                        else
                        {
                            if (expandedPositions.contains(position))
                            {
                                // The cast selects remove(Object), which removes the value
                                // position; remove(int) would instead remove whatever entry sits
                                // at that index.
                                expandedPositions.remove((Integer) position);
                            }

                            ExpandHelper.collapse(group_constraint);
                        }
                    }
                }
            });

        }
    }

    /**
     * Adds the position if it is absent and removes it otherwise, then refreshes all rows; it does
     * nothing when selection mode is off.
     */
    private void toggleSelection(int position)
    {
        if (selectedPositions == null)
        {
            return;
        }

        if (!selectedPositions.contains(position))
        {
            selectedPositions.add(position);
        }
        else
        {
            selectedPositions.remove((Integer) position);
        }

        notifyDataSetChanged();
    }

    /**
     * 全选或者全不选
     */
    public void selectAll(boolean isAllSelected)
    {
        if (selectedPositions == null)
        {
            return;
        }

        if (isAllSelected)
        {
            // Indices already selected are skipped, so earlier selections keep their order and the
            // rest follow in ascending order; for three items with [2] selected, the list becomes
            // [2, 0, 1].
            for (int index = 0; index < items.size(); index ++)
            {
                if (!selectedPositions.contains(index))
                {
                    selectedPositions.add(index);
                }
            }
        }
        else
        {
            selectedPositions.clear();
        }

        notifyDataSetChanged();
    }

}
