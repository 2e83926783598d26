package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.util.HtmlTextLoader;

import java.util.List;

/**
 * 选项列表 of a V3 answering page (and of the error report's "正确答案应选" list): the option letter
 * on a round (single choice) or square (multiple choice) mark and the option text. While
 * answering, the picked options are marked picked; in result mode (mode 1) the right options are
 * marked right and the user's other picks wrong.
 */
public class AnswerItemAdapter extends BaseAdapter {

    public static final int MODE_RESULT = 1;

    public final Activity activity;
    public final List<AnswerTestItemsBean.SelectedItemsBean> items;
    public final ContentParser parser;
    /**
     * The option letters picked ("AC"), may be null.
     */
    public String selectedAnswer;
    public String correctAnswer;
    public final boolean singleChoice;
    public int mode;

    public AnswerItemAdapter(Activity activity, List<AnswerTestItemsBean.SelectedItemsBean> items, String selectedAnswer,
                             String correctAnswer, boolean singleChoice) {
        this.activity = activity;
        this.items = items;
        this.selectedAnswer = selectedAnswer;
        this.correctAnswer = correctAnswer;
        this.singleChoice = singleChoice;
        this.parser = new ContentParser(activity);
    }

    /**
     * 1 shows the result; any other mode (0, 2) the picks only.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setViewMode(int mode) {
        setMode(mode);
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
        notifyDataSetChanged();
    }

    public void updateSelection(String selectedAnswer) {
        setSelectedAnswer(selectedAnswer);
    }

    /**
     * Marks the one option of this name picked.
     */
    public void setSelectedItem(String itemName) {
        setSelectedAnswer(itemName);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_answer_option, parent, false);
        }
        AnswerTestItemsBean.SelectedItemsBean item = items.get(position);
        ImageView mark = convertView.findViewById(singleChoice ? R.id.itemAnswerOption_radioOption_iv : R.id.itemAnswerOption_checkOption_iv);
        convertView.findViewById(R.id.itemAnswerOption_radioOption_iv).setVisibility(singleChoice ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.itemAnswerOption_checkOption_iv).setVisibility(singleChoice ? View.GONE : View.VISIBLE);
        TextView letter = convertView.findViewById(R.id.itemAnswerOption_option_tv);
        TextView content = convertView.findViewById(R.id.itemAnswerOption_optionContent_tv);
        String name = item.getItemName();
        letter.setText(name);
        HtmlTextLoader.getInstance().load(activity, content, parser.render(parser.parse(item.getContent()), 0), 0);

        boolean picked = selectedAnswer != null && !name.isEmpty() && selectedAnswer.contains(name);
        int level;
        if (mode == MODE_RESULT) {
            boolean right = correctAnswer != null && !name.isEmpty() && correctAnswer.contains(name);
            // 1 right, 2 picked but wrong, 0 neither
            level = right ? 1 : picked ? 2 : 0;
        } else {
            level = picked ? 3 : 0;
        }
        mark.setImageLevel(level);
        letter.setTextColor(activity.getResources().getColor(level == 0 ? R.color.gray_155 : R.color.white));
        return convertView;
    }
}
