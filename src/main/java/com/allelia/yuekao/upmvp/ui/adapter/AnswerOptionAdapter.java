/*
 * Fills the option rows of one question, each with its letter, its HTML content and a radio or
 * check icon whose image level and text colors show the row's state. The four-argument constructor
 * makes a single-choice list with radio icons, the five-argument one a multi-choice list with
 * check icons. Outside review mode a row only shows whether it is picked; in review mode it is
 * judged against the right answer, green for right and red for a wrong pick. setAnswerState and
 * setAnswers swap in new answers and redraw the list.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean.SelectedItemsBean;
import com.allelia.yuekao.util.ContentFormatter;
import com.allelia.yuekao.util.HtmlImageGetter;

import java.util.List;

public class AnswerOptionAdapter extends BaseAdapter {

    private static final String logTag = "AnswerOptionAdapter=";
    private Activity activity;
    private List<SelectedItemsBean> options;
    private String userAnswer, rightAnswer;
    /**
     * Fixed by the constructor: true gives radio rows, false check rows.
     */
    private boolean singleChoice;
    private int blueColor, grayColor, blackColor, whiteColor, greenColor, redColor;

   /**
    * Starts true, so a new list shows judged colors until setReviewMode(false) is called.
    */
   private boolean reviewMode = true;
    /**
     * Read only for check rows in review mode; when false, review only marks picked rows in blue
     * without judging them.
     */
    private boolean multiple;
    private ContentFormatter textFormatter;

    public AnswerOptionAdapter(Activity activity, List<SelectedItemsBean> options,
                               String userAnswer, String rightAnswer) {
        this.activity = activity;
        this.options = options;
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        singleChoice = true;
        initColors();
    }

    public AnswerOptionAdapter(Activity activity, List<SelectedItemsBean> options, boolean multiple,
                               String userAnswer, String rightAnswer) {
        this.activity = activity;
        this.options = options;
        this.multiple = multiple;
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        singleChoice = false;
        initColors();
    }

    private void initColors() {
        textFormatter = new ContentFormatter(activity);
        blueColor = activity.getResources().getColor(R.color.blue_70_175_255);
        grayColor = activity.getResources().getColor(R.color.gray_155);
        blackColor = activity.getResources().getColor(R.color.black_50);
        whiteColor = activity.getResources().getColor(R.color.white);
        greenColor = activity.getResources().getColor(R.color.green_5_210_160);
        redColor = activity.getResources().getColor(R.color.red_255_115_115);
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    @Override
    public Object getItem(int position) {
        // Rows read their option straight from the list by index in bind, so no row object is
        // returned here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        OptionHolder holder = null;
        // Rows are recycled through the view tag, so each view keeps one holder for its lifetime.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_answer_option, parent, false);
            holder = new OptionHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (OptionHolder) view.getTag();
        }
        // Every branch of bind sets the icon level and both text colors, so a recycled row keeps
        // nothing from the option it showed before.
        holder.bind(position);
        return view;
    }

    /**
     * Called after each click with the new answer; the multiple flag is replaced too, though radio
     * rows never read it.
     */
    public void setAnswerState(String userAnswer, boolean multiple) {
        this.userAnswer = userAnswer;
        this.multiple = multiple;
        notifyDataSetChanged();
    }

    /**
     * Replaces both the user answer and the right answer, using viewAnswer as the right answer,
     * then redraws.
     */
    public void setAnswers(String userAnswer, String viewAnswer) {
        this.userAnswer = userAnswer;
        this.rightAnswer = viewAnswer;
        notifyDataSetChanged();
    }

    public class OptionHolder {

        ImageView
                radioIcon,//单选按钮
                checkIcon;//多选按钮
        TextView
                optionLabel,
                contentView;

        private OptionHolder(View view) {
            radioIcon = view.findViewById(R.id.itemAnswerOption_radioOption_iv);
            checkIcon = view.findViewById(R.id.itemAnswerOption_checkOption_iv);
            optionLabel = view.findViewById(R.id.itemAnswerOption_option_tv);
            contentView = view.findViewById(R.id.itemAnswerOption_optionContent_tv);
        }

        public void bind(int position) {
            SelectedItemsBean optionBean = options.get(position);
            String itemName = optionBean.getItemName();
            optionLabel.setText(itemName);
            String optionContent = optionBean.getContent();
            // Content is escaped and formatted before HTML parsing, with images loaded through
            // HtmlImageGetter into the content view.
            String processedOptionContent = textFormatter.escapeAngleBrackets(optionContent);
            String formattedOptionContent = textFormatter.formatForDisplay(processedOptionContent, 0);
            contentView.setText(Html.fromHtml(formattedOptionContent, new HtmlImageGetter(contentView, activity), null));

            // Icon levels used here: 1 for a picked right answer, 2 for a wrong pick, 3 for a
            // picked row outside judging, 0 for anything else.
            if (singleChoice) {
                radioIcon.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.GONE);
                if (reviewMode) {
                    // With no answer yet, review marks no row, not even the right one.
                    if (StringUtils.isEmpty(userAnswer)) {
                        radioIcon.setImageLevel(0);
                        optionLabel.setTextColor(grayColor);
                        contentView.setTextColor(blackColor);
                    } else if (itemName.equals(rightAnswer)) {
                        //当前选项是正确答案
                        if (rightAnswer.equals(userAnswer)) {
                            // Picked and right: level 1 with green content; the else branch marks
                            // an unpicked right answer by green content alone.
                            radioIcon.setImageLevel(1);
                            optionLabel.setTextColor(whiteColor);
                            contentView.setTextColor(greenColor);
                        } else {
                            radioIcon.setImageLevel(0);
                            optionLabel.setTextColor(grayColor);
                            contentView.setTextColor(greenColor);
                        }
                    } else if (itemName.equals(userAnswer)) {
                        //当前选项不是正确答案
                        radioIcon.setImageLevel(2);
                        // A picked row that is not the right answer shows a white label and red
                        // content.
                        optionLabel.setTextColor(whiteColor);
                        contentView.setTextColor(redColor);
                    } else {
                        radioIcon.setImageLevel(0);
                        optionLabel.setTextColor(grayColor);
                        contentView.setTextColor(blackColor);
                    }
                } else {
                    // Outside review only the picked row is marked, and content stays black for
                    // every row.
                    if (itemName.equals(userAnswer)) {
                        radioIcon.setImageLevel(3);
                        optionLabel.setTextColor(whiteColor);
                    } else {
                        radioIcon.setImageLevel(0);
                        optionLabel.setTextColor(grayColor);
                    }
                    contentView.setTextColor(blackColor);
                }

            } else {
                checkIcon.setVisibility(View.VISIBLE);
                radioIcon.setVisibility(View.GONE);
                if (reviewMode) {
                    // Judging works letter by letter. Example: right answer "ACD", user answer
                    // "AB": A gets level 1 and green, B gets level 2 and red, C and D stay level 0
                    // with green content, other rows stay neutral.
                    if (multiple) {
                        //当前选项是多选题正确答案
                        if (rightAnswer.contains(itemName)) {
                            if (userAnswer.contains(itemName)) {
                                checkIcon.setImageLevel(1);
                                optionLabel.setTextColor(whiteColor);
                                contentView.setTextColor(greenColor);
                            } else {
                                checkIcon.setImageLevel(0);
                                optionLabel.setTextColor(grayColor);
                                contentView.setTextColor(greenColor);
                            }
                            //当前选项不是多选题正确答案
                        } else {
                            if (userAnswer.contains(itemName)) {
                                checkIcon.setImageLevel(2);
                                optionLabel.setTextColor(whiteColor);
                                contentView.setTextColor(redColor);
                            } else {
                                checkIcon.setImageLevel(0);
                                optionLabel.setTextColor(grayColor);
                                contentView.setTextColor(blackColor);
                            }
                        }
                    } else {
                        // Without judging, review marks picked rows at level 3 with blue content
                        // and leaves the others neutral.
                        if (StringUtils.isEmpty(userAnswer)) {
                            checkIcon.setImageLevel(0);
                            optionLabel.setTextColor(grayColor);
                            contentView.setTextColor(blackColor);
                        } else if (userAnswer.contains(itemName)) {
                            checkIcon.setImageLevel(3);
                            optionLabel.setTextColor(whiteColor);
                            contentView.setTextColor(blueColor);
                        } else {
                            checkIcon.setImageLevel(0);
                            optionLabel.setTextColor(grayColor);
                            contentView.setTextColor(blackColor);
                        }
                    }
                } else {
                    // Outside review a row counts as picked when its letter appears anywhere in
                    // the answer string.
                    if (StringUtils.isEmpty(userAnswer)) {
                        checkIcon.setImageLevel(0);
                        optionLabel.setTextColor(grayColor);
                    } else if (userAnswer.contains(itemName)) {
                        checkIcon.setImageLevel(3);
                        optionLabel.setTextColor(whiteColor);
                    } else {
                        checkIcon.setImageLevel(0);
                        optionLabel.setTextColor(grayColor);
                    }
                    contentView.setTextColor(blackColor);
                }
            }
        }
    }
}
