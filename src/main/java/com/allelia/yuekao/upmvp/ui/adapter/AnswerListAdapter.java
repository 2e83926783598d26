/*
 * Fills a ListView of answered test questions, one row per bean in the shared items list. getView
 * reuses or inflates a row and hands it to AnswerListViewHolder.bind, which renders the answer
 * according to question type and the title and analysis according to the from label. Expansion
 * state lives in expandedStates, indexed by list position, so it survives view recycling;
 * toggleExpanded flips it and shows or hides the row's answer group. Title numbers continue across
 * pages as pageIndex times 50 plus position plus one, and one StringBuilder is reused for every
 * title and multi-choice answer, cleared after each use.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.util.ContentFormatter;
import com.allelia.yuekao.util.HtmlImageGetter;

import java.util.ArrayList;
import java.util.List;

/**答案列表的 ListView 适配器。
 * 适配逻辑：不管有没有答案，先适配数据，再根据expandedStates数组中元素的值来决定是否显示答案。
 */
public class AnswerListAdapter extends BaseAdapter {
    private static final String TAG = "WgzxAnswerListAdapter=";
    private Activity activity;
    private ArrayList<AnswerTestItemsBean> items;
    private String keyword;
    private String from;
    private int pageIndex;

    /**
     * One slot per item, sized once from items.size() in the constructor; null and TRUE both mean
     * the answer group is hidden, FALSE means it is shown.
     */
    private Boolean[] expandedStates;
    private int highlightColor;
    /**
     * Shared by all holders for building strings; every user resets it with setLength(0) so the
     * next title or answer starts empty.
     */
    private StringBuilder builder;
    private ContentFormatter formatter;

    public AnswerListAdapter(Activity activity, ArrayList<AnswerTestItemsBean> items, String from, int pageIndex) {
        this.activity = activity;
        this.items = items;
        this.from = from;
        this.pageIndex = pageIndex;
        expandedStates = new Boolean[items.size()];

        highlightColor = activity.getResources().getColor(R.color.red_255_115_115);

        builder = new StringBuilder();
        formatter = new ContentFormatter(activity);
    }

    /**
     * Must be set before rows bind with from equal to "查找试题", since highlightKeyword searches the
     * title for it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;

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

        AnswerListViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_wgzx_answer_list, parent, false);
            holder = new AnswerListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AnswerListViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public class AnswerListViewHolder {

        AnswerTestItemsBean item;
        TextView titleView;
        TextView answerView;
        TextView resultView;
        TextView analysisView;

        Button enterButton;
        Group group;
        int position;

        public AnswerListViewHolder(View convertView) {
            titleView = convertView.findViewById(R.id.wgzxAnswerList_title_tv);
            answerView = convertView.findViewById(R.id.wgzxAnswerList_daan_tv);
            resultView = convertView.findViewById(R.id.wgzxAnswerList_jie_tv);
            analysisView = convertView.findViewById(R.id.wgzxAnswerList_jiexi_tv);
            enterButton = convertView.findViewById(R.id.wgzxAnswerList_enter_btn);
            group = convertView.findViewById(R.id.wgzxAnswerList_group);

            enterButton.setOnClickListener((View v) -> startAnswerActivity(v));
        }

        /**
         * Sends the whole list and this holder's current position, which bind updates each time
         * the recycled row is reused, so the button opens the row the view now shows.
         */
        private void startAnswerActivity(View v) {
            Intent intent = new Intent(activity, AnswerActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("data_list", items);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }

        /**
         * Position and item are stored first because startAnswerActivity and buildTitle read them
         * from the holder.
         */
        public void bind(int position) {
            this.position = position;
            item = items.get(position);

            Boolean isExpanded = expandedStates[position];
            // Example: a fresh row has null here and hides the group; after one toggleExpanded the
            // slot is FALSE and rebinding shows it.
            if (isExpanded == null || isExpanded)
                group.setVisibility(View.GONE);
            else group.setVisibility(View.VISIBLE);

            String answer = item.getAnswer();
            String analysis = item.getExplain();

            // Types other than those listed show the answer text as it is.
            if (!StringUtils.isEmpty(answer))
                switch (item.getType()) {
                    // For single-choice types the answer is one letter whose place in the alphabet
                    // string is the option index, so "C" gives 2 and the third option's content is
                    // shown; the letter must name an existing option.
                    case "ATEST":
                    case "BTEST":
                    case "A3TEST"://答案是 ABCD 等字母，用字母求得选项下标，再取内容；这几种题型数据结构一样，一起填充
                        List<AnswerTestItemsBean.SelectedItemsBean> aItems = item.getSelectedItems();//获得的是ABCD的item

                        int aIndex ="ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(answer);//字母ABCD与下标的对应
                        String rawAContent = formatter.escapeAngleBrackets(aItems.get(aIndex).getContent());//获得内容
                        String formattedAContent =formatter.formatForDisplay(rawAContent, 0);//格式化
                        // 展示
                        answerView.setText(Html.fromHtml(formattedAContent, new HtmlImageGetter(answerView, activity), null));
                        break;
                    case "XTEST":

                        // Each letter picks one option, so "ACD" joins options 0, 2 and 3 as "a;
                        // c; d; ", and the substring below drops the final two separator
                        // characters.
                        char[] xIndexes = answer.toCharArray();//转为数组
                        List<AnswerTestItemsBean.SelectedItemsBean> xItems = item.getSelectedItems();
                        for (char xIndex : xIndexes) {
                            int index ="ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(xIndex);
                            builder.append(xItems.get(index).getContent()).append("; ");//拼接
                        }
                        String rawXContent = builder.toString();
                        builder.setLength(0);
                        rawXContent = rawXContent.substring(0, rawXContent.length() - 2);
                        String formattedXContent =formatter.formatForDisplay(formatter.escapeAngleBrackets(rawXContent), 0);//格式化
                        answerView.setText(Html.fromHtml(formattedXContent, new HtmlImageGetter(answerView, activity), null));
                        break;
                    // Free-text answers are escaped and formatted directly, with no option lookup.
                    case "JDTEST":
                        String jdAnswer = formatter.formatForDisplay(formatter.escapeAngleBrackets(answer), 0);
                        answerView.setText(Html.fromHtml(jdAnswer, new HtmlImageGetter(answerView, activity), null));
                        break;
                    // Other types show the raw answer without HTML parsing.
                    default:
                        answerView.setText(answer);
                        break;
                }
            else answerView.setText("无");

            // The from label decides how the title is rendered and what fills the analysis line;
            // notes mode puts the user's note there and marks the result view with "笔".
            switch (from) {
                case "我的笔记":
                    titleView.setText(Html.fromHtml(buildTitle(), new HtmlImageGetter(titleView, activity), null));
                    resultView.setText("笔");
                    analysisView.setText(item.getUserNote());
                    break;
                case "查找试题":
                    // Search mode builds a plain-text title so a ForegroundColorSpan can color the
                    // keyword; e.g. pageIndex 1 and position 4 give "55. " before the title.
                    builder.append((pageIndex * 50) + position + 1).append(". ").append(item.getTitle());
                    titleView.setText(highlightKeyword(builder.toString()));
                    analysisView.setText(StringUtils.isEmpty(analysis)?"无":analysis);

                    builder.setLength(0);
                    break;
                default:
                    titleView.setText(Html.fromHtml(buildTitle(), new HtmlImageGetter(titleView, activity), null));
                    analysisView.setText(StringUtils.isEmpty(analysis)?"无":analysis);
                    break;
            }
        }

        /**
         * Works on this holder's group, so it should be passed the position this holder is bound
         * to; the stored state is then flipped so later binds of that position match what is on
         * screen.
         */
        public void toggleExpanded(int position) {
            Boolean isExpanded = expandedStates[position];

            if (isExpanded == null || isExpanded)
                group.setVisibility(View.VISIBLE);
            else group.setVisibility(View.GONE);

            expandedStates[position] = isExpanded == null || isExpanded ? Boolean.FALSE : Boolean.TRUE;
        }

        /**
         * Only the first occurrence of keyword is colored; if it is absent the text is returned
         * without spans.
         */
        private Spannable highlightKeyword(String contents) {
            Spannable spanter = new SpannableString(contents);
            int index = contents.indexOf(keyword);//匹配字符串，得到下标

            if (index > -1) {
                spanter.setSpan(
                        new ForegroundColorSpan(highlightColor),
                        index,
                        index + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanter;
        }
        /**
         * Unlike search mode, the title is escaped and formatted with mode 1 and later parsed as
         * HTML, with images loaded by HtmlImageGetter.
         */
        private String buildTitle(){
            String rawTitle = item.getTitle();
            String formattedTitle = formatter.formatForDisplay(formatter.escapeAngleBrackets(rawTitle), 1);
            builder.append((pageIndex * 50) + position + 1).append(". ").append(formattedTitle);
            String str =  builder.toString();
            builder.setLength(0);
            return str;
        }
    }
}
