/*
 * Shows a page of test questions in a ListView, one per row: a numbered title, the correct answer,
 * an explanation or user note, and a button that opens AnswerQuestionActivity. getView reuses row
 * views through their tag, and the holder's bind fills them from items, rendering text with
 * ContentParser and HtmlTextLoader. expandedPositions is shared by every holder and records which
 * rows are open, so a recycled view shows the state of the position it now displays. setData
 * replaces the list contents and stores the AnswerBean that the button passes on.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;

import com.allelia.yuekao.util.ExpandHelper;
import com.allelia.yuekao.util.HtmlTextLoader;
import com.allelia.yuekao.util.ContentParser;

import com.allelia.yuekao.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class LearnNewThingsListAdapter
        extends BaseAdapter {

    /**
     * setData fills this list in place, so the list given to the constructor is cleared and
     * refilled rather than replaced.
     */
    public List<AnswerTestItemsBean> items;
    public Activity activity;
    public ContentParser formatter;
    /**
     * All rows share one builder for assembling text, and it is emptied after each use, including
     * in bind's exception handler, so leftover text never reaches the next row.
     */
    public StringBuilder builder;
    public SparseIntArray sparseIntArray = new SparseIntArray();

    /**
     * bind compares this value with the my_notes and find_test_questions strings to pick one of
     * three title layouts, and the button forwards it as the FROM extra.
     */
    public String from;
    public List<Integer> expandedPositions;    //需要展开的item的position集合
    /**
     * Together with position it gives the printed row number: pageIndex 2 and position 3 print as
     * "104. ".
     */
    public int pageIndex;
    /**
     * Only the find_test_questions screen colours this text, at its first occurrence in each
     * title; null means no colouring.
     */
    public String highlightText;

    //答题界面需要携带的信息
    public AnswerBean answer;

    public LearnNewThingsListAdapter(List<AnswerTestItemsBean> items, Activity activity, String from, int pageIndex, String highlightText) {
        this.items = items;
        this.activity = activity;
        this.from = from;
        this.pageIndex = pageIndex;
        this.highlightText = highlightText;
        formatter = new ContentParser(activity);
        builder = new StringBuilder();

        // Starts empty, so every row begins collapsed until it is tapped.
        expandedPositions = new ArrayList<>();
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
        // Row ids are plain positions, so they do not follow an item across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //ViewHolder的复用
        LearnNewThingsListViewHolder holder;
        // convertView is null only for rows the ListView has not yet inflated. Otherwise its tag
        // holds the holder created here, which saves repeating the view lookups on every scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_learnnewthings, parent, false);
            holder = new LearnNewThingsListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LearnNewThingsListViewHolder) convertView.getTag();
        }
        // bind also records the position in the holder, which the click listeners read when
        // tapped.
        holder.bind(position);
        return convertView;
    }

    /**
     * The button reads this field at click time, so the new AnswerBean applies to every row,
     * including rows already on screen.
     */
    public void setData(List<AnswerTestItemsBean> data, AnswerBean answer) {
        this.answer = answer;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public class LearnNewThingsListViewHolder {
        /**
         * Each bind call overwrites this value, so the listeners act on the position the view
         * currently shows, not the one it was created for.
         */
        public int position;

        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.answer_tv)
        public TextView answer_tv;
        @BindView(R.id.explanation_tv)
        public TextView explanation_tv;
        @BindView(R.id.label_explanation_tv)
        public TextView label_explanation_tv;
        @BindView(R.id.to_answer_btn)
        public Button to_answer_btn;
        @BindView(R.id.group_constraint)
        public ConstraintLayout group_constraint;


        public LearnNewThingsListViewHolder(View view) {
            ButterKnife.bind(this, view);
            to_answer_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setData supplies an AnswerBean, taps on the button do nothing.
                    if (answer != null) {
                        Intent intent = new Intent(activity, AnswerQuestionActivity.class);
                        intent.putExtra("FROM", from);
                        // The shared AnswerBean is changed in place to hold the tapped row's
                        // position before it is put into the intent.
                        answer.setPagerPosition(position);
                        intent.putExtra("DATA", answer);
                        activity.startActivity(intent);
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current visibility decides the toggle. A hidden group is expanded and
                    // its position recorded, and a visible one is collapsed and its position
                    // dropped, so bind restores the same state when the view is reused.
                    if (group_constraint.getVisibility() == View.GONE) {
                        expandedPositions.add(position);
                        ExpandHelper.expand(group_constraint);
                    } else {
                        if (expandedPositions.contains(position)) {
                            // The Integer cast selects List.remove(Object), which drops the
                            // matching value. Without it, remove(int) would delete by index.
                            expandedPositions.remove((Integer) position);
                        }
                        ExpandHelper.collapse(group_constraint);
                    }
                }
            });
        }


        public void bind(int position) {
            this.position = position;

            // Any exception while filling the row is logged below and the builder is emptied.
            // Views already set keep their new values, and the rest keep what they showed before.
            try {
                //展开收起
                if (expandedPositions.contains(position)) {
                    group_constraint.setVisibility(View.VISIBLE);
                } else {
                    group_constraint.setVisibility(View.GONE);
                }
                String type = items.get(position).getType();
                String answerString = items.get(position).getAnswer().toString();
                String explainString = items.get(position).getExplain();
                List<AnswerTestItemsBean.SelectedItemsBean> options = items.get(position).getSelectedItems();
                String answerText = null;
                // Letters map options by index, A to 0 through Z to 25.
                final String PRE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                int index;
                switch (type){
                    case "ATEST":
                    case "BTEST":
                    case "A3TEST":
                        // The whole answer string is looked up, so a single letter is expected.
                        // For example, "B" selects options.get(1); an answer not found shows "无".
                        index = PRE.indexOf(answerString);
                        if (options != null && index >= 0) {
                            AnswerTestItemsBean.SelectedItemsBean option = options.get(index);
                            if (option != null) {
                                String optionText = option.getContent();
                                if (optionText != null) {
                                    optionText = formatter.preprocess(optionText);
                                    answerText = formatter.parse(optionText, 0);
                                } else {
                                    answerText = "无";
                                }
                            } else {
                                answerText = "无";
                            }
                        } else {
                            answerText = "无";
                        }
                        break;

                    case "XTEST":
                        // Each character is looked up as a single letter, so an answer of "AC"
                        // joins the contents of options.get(0) and options.get(2) with ";" between
                        // them.
                        char[] chars = answerString.toCharArray();
                        for (char aChar : chars) {
                            index = PRE.indexOf(aChar);
                            builder.append(options.get(index).getContent()).append(";");
                        }
                        // Removes the ";" left after the last option, so the joined text is
                        // preprocessed and parsed as a whole.
                        builder.deleteCharAt(builder.length() - 1);
                        answerText = builder.toString();
                        builder.setLength(0);
                        answerText = formatter.preprocess(answerText);
                        answerText = formatter.parse(answerText, 0);
                        break;

                    case "JDTEST":
                    case "TKTEST":
                        //TKTEST题型的答案去掉首尾各一个字符, 不足两个字符时原样显示
                        if (type.equals("TKTEST") && answerString.length() > 1){
                            answerString = answerString.substring(1, answerString.length() - 1);
                        }
                        answerText = formatter.preprocess(answerString);
                        answerText = formatter.parse(answerText, 0);
                        break;

                    default:
                        answerText = "无";
                        break;
                }
                HtmlTextLoader.getInstance().load(activity, answer_tv, answerText, 0);
                //题干
                String titleString = items.get(position).getTitle();
                // On the notes screen the title is parsed with 1, not the 0 used for answers, then
                // numbered. The label reads "笔" and the explanation area shows the user's note
                // instead of the item's explanation.
                if (from.equals(activity.getString(R.string.my_notes))) {
                    titleString = formatter.parse(formatter.preprocess(titleString), 1);
                    titleString = builder.append(pageIndex * 50 + position + 1).append(". ").append(titleString).toString();
                    builder.setLength(0);

                    label_explanation_tv.setText("笔");
                    explainString = items.get(position).getUserNoteContent();
                    HtmlTextLoader.getInstance().load(activity, title_tv, titleString, 0);
                } else if (from.equals(activity.getString(R.string.find_test_questions))) {
                    titleString = builder.append(pageIndex * 50 + position + 1).append(". ").append(titleString).toString();
                    title_tv.setText(highlight(titleString));
                    builder.setLength(0);
                } else {
                    titleString = formatter.parse(formatter.preprocess(titleString), 1);
                    titleString = builder.append(pageIndex * 50 + position + 1).append(". ").append(titleString).toString();
                    builder.setLength(0);
                    HtmlTextLoader.getInstance().load(activity, title_tv, titleString, 0);
                }
                // An empty or null explanation or note shows as "无".
                explanation_tv.setText(TextUtils.isEmpty(explainString) ? "无" : explainString);
            } catch (Exception e){
                builder.setLength(0);
                Logger.log(e);
            }
        }

        /**
         * Colours only the first match of highlightText with the theme colour, and returns the
         * text uncoloured when highlightText is null or not found. For "104. heart rate" and
         * "heart", the span covers characters 5 to 10, end exclusive.
         */
        private Spannable highlight(String content) {
            Spannable spannable = new SpannableString(content);
            int index;
            if (highlightText != null) {
                index = content.indexOf(highlightText);
            } else {
                index = -1;
            }

            if (index > -1) {
                spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorTheme)),
                        index, index + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
    }
}
