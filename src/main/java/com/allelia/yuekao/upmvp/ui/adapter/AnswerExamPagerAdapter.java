/*
 * Shows an exam as swipeable pages, one question per page, and writes the user's answers back into
 * the shared item list. instantiateItem inflates a page and binds an ItemHolder to it. The holder
 * picks the layout by question type: a list of lettered options for the choice types, or a text
 * box for JDTEST. Option clicks and typed text store the user answer plus a result code, 0 for a
 * match and 1 for a mismatch. setShowAnswer flips the shared review flag, and because
 * getItemPosition always returns POSITION_NONE, the pager rebuilds its pages, which then show the
 * correct answer, explanation and accuracy and ignore further option clicks.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerFeedBackActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.ContentFormatter;
import com.allelia.yuekao.util.HtmlImageGetter;
import com.allelia.yuekao.util.answer_sheet.DesCipher;

import java.util.Arrays;
import java.util.List;

public class AnswerExamPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<AnswerTestItemsBean> items;
    /**
     * An answerMode of 1 sends every title through converter.decrypt before display; any other
     * value shows titles as stored. The four colors are resolved once, in the constructor.
     */
    private int answerMode, correctColor, wrongColor, labelColor, blackColor;
    private CallbackListener callback;
    private DesCipher converter;
    /**
     * One holder slot per question, sized once from the list in the constructor, so the list must
     * keep that size for positions to stay in range.
     */
    private ItemHolder[] holders;
    private ContentFormatter textFormatter;

    /**
     * Read by each holder when it binds; while true, pages show results and option clicks are
     * ignored.
     */
    private boolean showAnswer = false;

    private static final String logTag = "AnswerExamPagerAdapter=";
    /**
     * A single buffer shared by all holders for building title HTML; buildTitleHtml empties it
     * after each use so no title carries text from the one before.
     */
    private StringBuilder htmlBuffer;

    public AnswerExamPagerAdapter(Activity activity, List<AnswerTestItemsBean> items, int answerMode, CallbackListener callback) {
        this.activity = activity;
        this.items = items;
        this.answerMode = answerMode;
        this.callback = callback;
        holders = new ItemHolder[items.size()];
        converter = new DesCipher();
        textFormatter = new ContentFormatter(activity);
        htmlBuffer = new StringBuilder();
        correctColor = activity.getResources().getColor(R.color.green_5_210_160);
        wrongColor = activity.getResources().getColor(R.color.red_255_115_115);
        labelColor = activity.getResources().getColor(R.color.red_240_25_30);
        blackColor = activity.getResources().getColor(R.color.black_50);

    }


    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is inflated on every call; a holder is built around it only when this
        // position's slot is empty.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_answer_pager, container, false);
        ItemHolder holder = holders[position];
        if (holder == null) {
            holder = new ItemHolder(view);
            holders[position] = holder;
        }
        holder.bindPosition(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clearing the slot lets the next instantiateItem for this position build a holder around
        // its new view.
        holders[position] = null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
        // With getItemPosition returning POSITION_NONE, this makes the pager destroy and rebuild
        // the pages it holds, so they bind again in the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so each notifyDataSetChanged rebuilds all pages the
        // pager currently holds.
        return POSITION_NONE;
    }

    /**
     * Holds one page's views and question, fills them in bindPosition, and handles that page's
     * option clicks, typed answers and feedback link.
     */
    public class ItemHolder {

        private AnswerOptionAdapter optionAdapter;
        private AnswerTestItemsBean item;
        /**
         * Answer statistics read by showResult for the accuracy figure; either may be null.
         */
        private Double userCount, rightCount;
        /**
         * type is the style type, or the plain type when the style type is empty; it selects both
         * the layout in bindPosition and the click rule in onOptionClicked.
         */
        private String rightAnswer, type;
        ;
        private TextView
                titleView,
                correctAnswerView,
                chooseAnswerView,
                accuracyView,
                feedbackView,
                analysisView;
        private EditText
                writeAnswerView;
        private ListView optionList;
        private ConstraintLayout
                multipleChoiceLayout;
        private ImageView answerIcon;
        private int position;

        private ItemHolder(View view) {
            titleView = view.findViewById(R.id.itemAnswer_title_tv);
            optionList = view.findViewById(R.id.itemAnswer_multipleChoice_lv);
            multipleChoiceLayout = view.findViewById(R.id.itemAnswer_multipleChoiceAnswer_cl);
            correctAnswerView = view.findViewById(R.id.itemAnswer_correctAnswer_tv);
            chooseAnswerView = view.findViewById(R.id.itemAnswer_chooseAnswer_tv);
            accuracyView = view.findViewById(R.id.itemAnswer_accuracy_tv);
            answerIcon = view.findViewById(R.id.itemAnswer_answerIcon_iv);
            feedbackView = view.findViewById(R.id.itemAnswer_answerFeedback_tv);
            writeAnswerView = view.findViewById(R.id.itemAnswer_writeAnswer_et);
            analysisView = view.findViewById(R.id.itemAnswer_analysis_tv);
            optionList.setOnItemClickListener((parent, view1, position, id) -> onOptionClicked(parent, view1, position, id));
            // The listener fields are initialized before this constructor body runs, so they are
            // already set when registered here.
            writeAnswerView.addTextChangedListener(answerWatcher);
            feedbackView.setOnClickListener(feedbackClickListener);

        }

        private TextWatcher answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String userAnswer = s.toString();
                // Stores 0 when the typed text equals the stored answer exactly and 1 otherwise;
                // showResult reads 0 as right. This also runs when bindPosition puts a saved
                // answer into the box.
                item.setIsRight(!userAnswer.equals(item.getAnswer()) ? 1 : 0);
                item.setUserAnswer(userAnswer);
                items.set(position, item);
            }
        };

        private View.OnClickListener feedbackClickListener = v -> onFeedbackClicked(v);

        public void bindPosition(int position) {
            // The position must be stored first: the watcher and click handlers write the item
            // back at this index.
            this.position = position;
            item = items.get(position);
            type = item.getStyleType();

            if (StringUtils.isEmpty(type)) {
                type = item.getType();
            }
            rightAnswer = item.getAnswer();
            userCount = item.getUserCount();
            rightCount = item.getRightCount();

            // Title errors, including a failed decryption, are only logged; binding then goes on
            // to the answer area.
            try {
                // A3TEST shows the shared front title with the numbered prefix, then appends this
                // question's own title as plain text, decrypted in mode 1.
                if (type.equals("A3TEST")) {
                    titleView.setText(Html.fromHtml(buildTitleHtml(item.getFrontTitle(), position),
                            new HtmlImageGetter(titleView, activity), null));
                    if (!StringUtils.isEmpty(item.getTitle())) {
                        titleView.append((answerMode == 1) ? converter.decrypt(item.getTitle()) : item.getTitle());
                    }
                } else {
                    titleView.setText(Html.fromHtml(buildTitleHtml(item.getTitle(), position),
                            new HtmlImageGetter(titleView, activity), null));
                }
            } catch (Exception e) {
                LogUtil.logError(logTag, "解析题干出错");
                e.printStackTrace();
            }

            String userAnswer = item.getUserAnswer();
            switch (type) {
                case "ATEST":
                case "BTEST":
                case "A3TEST":
                    optionList.setVisibility(View.VISIBLE);
                    writeAnswerView.setVisibility(View.GONE);
                    // The option adapter is built once per holder in the current mode; a holder
                    // that already has one only switches it into review mode when showAnswer is
                    // on.
                    if (optionAdapter == null) {
                        optionAdapter = new AnswerOptionAdapter(activity, item.getSelectedItems(), userAnswer, rightAnswer);
                        optionAdapter.setReviewMode(showAnswer);
                        optionList.setAdapter(optionAdapter);
                    } else if (showAnswer) {
                        optionAdapter.setReviewMode(true);
                        optionAdapter.notifyDataSetChanged();
                    }
                    if (showAnswer) {
                        // A result code of 0 means the stored answer matched.
                        showResult(item.getIsRight() == 0, userAnswer);
                    }
                    break;

                case "XTEST":
                    optionList.setVisibility(View.VISIBLE);
                    writeAnswerView.setVisibility(View.GONE);
                    if (optionAdapter == null) {
                        // XTEST passes the item's viewAnswer as the adapter's multiple flag and
                        // gets check-box rows; the four-argument constructor above gives radio
                        // rows.
                        optionAdapter = new AnswerOptionAdapter(activity, item.getSelectedItems(), item.getViewAnswer(), userAnswer, rightAnswer);
                        optionAdapter.setReviewMode(showAnswer);
                        optionList.setAdapter(optionAdapter);
                    } else if (showAnswer) {
                        optionAdapter.setReviewMode(true);
                        optionAdapter.notifyDataSetChanged();
                    }
                    if (showAnswer) {
                        showResult(item.getIsRight() == 0, userAnswer);
                    }

                    break;

                case "JDTEST":
                    optionList.setVisibility(View.GONE);
                    multipleChoiceLayout.setVisibility(View.GONE);
                    writeAnswerView.setVisibility(View.VISIBLE);
                    // In review the box is locked, shows the saved text, and the analysis area
                    // shows the reference answer instead of an explanation.
                    if (showAnswer) {
                        writeAnswerView.setFocusable(false);
                        writeAnswerView.setFocusableInTouchMode(false);
                        writeAnswerView.setClickable(false);
                        writeAnswerView.setEnabled(false);
                        writeAnswerView.setText(userAnswer);
                        analysisView.setVisibility(View.VISIBLE);
                        // An empty reference answer shows as 无; the four-character label prefix is
                        // what styleLabel styles.
                        analysisView.setText(styleLabel("▎答案:\n   ".concat(StringUtils.isEmpty(item.getAnswer()) ? "无" : item.getAnswer())));
                    } else {
                        // A page built again shows the answer typed before; the watcher then
                        // judges the same text again.
                        if (!StringUtils.isEmpty(userAnswer)) {
                            writeAnswerView.setText(userAnswer);
                        }
                        analysisView.setVisibility(View.GONE);
                    }
                    break;

                default:
                    // Unknown types leave the page with only its title and whatever visibility the
                    // layout sets.
                    ToastUtil.showLong("未知题型:" + type);
                    break;
            }

        }

        /**
         * Reads this holder's item for the style text, so bindPosition must set item first.
         * Example: position 0 of 20 items with style X gives "<font
         * color='#FF6E73'>1</font>/20<font color='#FF6E73'>[X]</font>" followed by the formatted
         * title, whose angle brackets are escaped before formatting.
         */
        private String buildTitleHtml(String originalTitle, int position) throws Exception {
            String processedTitle = (answerMode == 1) ? converter.decrypt(originalTitle) : originalTitle;
            String formattedTitle = textFormatter.formatForDisplay(textFormatter.escapeAngleBrackets(processedTitle), 1);
            htmlBuffer.append("<font color='#FF6E73'>")
                    .append(position + 1)
                    .append("</font>/")
                    .append(items.size())
                    .append("<font color='#FF6E73'>[")
                    .append(item.getStyle())
                    .append("]</font>")
                    .append(formattedTitle);
            String result = htmlBuffer.toString();
            htmlBuffer.setLength(0); // 清空，下次复用
            return result;
        }

        @SuppressLint("DefaultLocale")
        private void showResult(boolean isRight, String userAnswer) {
            // The fixed parts of the result are filled only while the block is still hidden, so
            // the appends to accuracyView run once per view even if showResult is called again.
            if (multipleChoiceLayout.getVisibility() == View.GONE) {
                multipleChoiceLayout.setVisibility(View.VISIBLE);
                analysisView.setVisibility(View.VISIBLE);
                correctAnswerView.setText(styleLabel("▎答案:".concat(rightAnswer)));
                String explain = item.getExplain();
                if (StringUtils.isEmpty(explain)) {
                    explain = "无";
                }
                analysisView.setText(styleLabel("▎解析:\n   " + explain));

                if (userCount != null && rightCount != null && userCount > 0
                        && rightCount > 0) {
                    // Example: 37 right answers from 50 users gives 74.0, shown as 74.0%; the
                    // format uses the device's default locale for the decimal sign.
                    double accuracy = (rightCount / userCount) * 100;
                    String rate = String.format("%.1f", accuracy);
                    accuracyView.append(rate.concat("%"));
                } else {
                    accuracyView.append("0%");
                }
            }

            // The chosen answer's color and the icon are set on every call, whether or not the
            // block was already shown.
            if (isRight) {
                chooseAnswerView.setTextColor(correctColor);
                answerIcon.setImageResource(R.drawable.ic_answer_right);
            } else {
                chooseAnswerView.setTextColor(wrongColor);
                answerIcon.setImageResource(R.drawable.ic_answer_error);
            }
            chooseAnswerView.setText(userAnswer);
        }

        /**
         * Sizes the first four characters at 17dp, colors the first one (the bar) with labelColor
         * and the next three black; the text must be at least four characters long or setSpan
         * throws.
         */
        private Spannable styleLabel(String labelAndContent) {
            Spannable spannable = new SpannableString(labelAndContent);
            spannable.setSpan(new AbsoluteSizeSpan(17, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(labelColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(blackColor), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        private void onOptionClicked(AdapterView parent, View view, int position, long id) {
            if (showAnswer) {
                return;
            }
            String userAnswer = item.getUserAnswer();
            // Row index maps to a letter: 0 gives A, 2 gives C; more than 26 options would run
            // past the string.
            String choiceAnswer = String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(position));

            switch (type) {
                case "ATEST":
                case "BTEST":
                case "A3TEST":
                    // Tapping the already chosen option changes nothing and sends no callback.
                    if (choiceAnswer.equals(userAnswer)) {
                        return;
                    }
                    item.setIsRight(!rightAnswer.equals(choiceAnswer) ? 1 : 0);
                    item.setUserAnswer(choiceAnswer);
                    items.set(this.position, item);
                    optionAdapter.setAnswerState(choiceAnswer, item.getViewAnswer());
                    // Only single-choice types notify the listener after a change; multi-choice
                    // clicks do not.
                    callback.callback(CallbackListener.State.ZERO, null);
                    break;

                case "XTEST":
                default:
                    // Multi-choice taps toggle a letter. Example: "AC" plus a tap on B gives
                    // "ACB", sorted to "ABC"; tapping B again gives "AC". With no earlier answer
                    // the tapped letter alone is kept.
                    if (!StringUtils.isEmpty(userAnswer)) {
                        //点击的选项未被选过，拼接到之前选项后面
                        if (!userAnswer.contains(choiceAnswer)) {
                            char[] charAnswer = userAnswer.concat(choiceAnswer).toCharArray();
                            Arrays.sort(charAnswer);
                            choiceAnswer = String.copyValueOf(charAnswer);
                            //点击的选项已被选过，在已选答案中去除
                        } else {
                            choiceAnswer = userAnswer.replace(choiceAnswer, "");
                        }
                    }

                    // Clearing every letter stores -1, so the question counts as neither right nor
                    // wrong.
                    if (StringUtils.isEmpty(choiceAnswer)) {
                        item.setIsRight(-1);
                    } else {
                        // The check is an exact string match, so "ABC" matches only a right answer
                        // written "ABC".
                        item.setIsRight(!rightAnswer.equals(choiceAnswer) ? 1 : 0);
                    }
                    item.setUserAnswer(choiceAnswer);
                    items.set(this.position, item);
                    optionAdapter.setAnswerState(choiceAnswer, item.getViewAnswer());
                    break;
            }
        }

        private void onFeedbackClicked(View view) {
            // The feedback screen receives the whole question as the "testItem" extra.
            activity.startActivity(new Intent(activity, AnswerFeedBackActivity.class)
                    .putExtra("testItem", item)
            );
        }

    }


}
