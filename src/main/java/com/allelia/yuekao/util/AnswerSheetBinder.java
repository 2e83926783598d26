/*
 * Binds one multiple-choice question to nine option rows, each made of a letter label, a check box
 * and a row container, plus a result panel and a submit button. The selected letters are sent to
 * the server on submit. bindOptions resets every row, fills as many rows as the item list holds,
 * and then either shows a stored result or restores stored letters, depending on the entry's
 * state. It attaches the nine check listeners and the click handler last. The listeners keep
 * selectedOptions in step with the boxes and report each change through AnswerUpdateListener. The
 * click handler compares the sorted letters with the entry's answer, recolours the rows and calls
 * commitAnswer.
 */
package com.allelia.yuekao.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.answer_sheet.AnswerUpdateListener;
import com.allelia.yuekao.util.answer_sheet.ChapterSelectedItemsBean;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 题目作答组件
public class AnswerSheetBinder {
    /**
     * Set once by the constructor. It supplies the drawables, the context given to every
     * HtmlImageGetter, the toast shown on an empty submit, and the helpers that commitAnswer
     * obtains.
     */
    private Activity activity;
    private StringBuffer answerBuffer = new StringBuffer();
    private List<SelfAnswerBean> selfAnswers = new ArrayList<>();
    /**
     * Letters currently selected, shared by the restore code, the nine listeners and the submit
     * handler. The list lives across calls and is cleared at the start of each bindOptions call.
     */
    ArrayList<String> selectedOptions = new ArrayList<>();
    /**
     * The submit handler appends the joined letters of each graded submit to this list, for
     * example "AC". Nothing in this class clears it, so it keeps growing across bindOptions calls
     * for as long as the binder lives.
     */
    ArrayList<String> submittedOptions = new ArrayList<>();
    /**
     * Every bindOptions call sets this back to false. It becomes true when a submit finds at least
     * one of the nine boxes checked.
     */
    private boolean submitted = false;
    /**
     * chapterId and the ids that follow it are filled from the entry inside commitAnswer, just
     * before the request is made. Between submits they hold the values of the last entry that was
     * submitted.
     */
    private int chapterId;
    private int subjectId;
    private String examId;
    private int paperId;
    private int unitId;
    private int courseId;
    /**
     * Takes bindOptions' flag on every binding. commitAnswer tests it when it picks questionId.
     * The starting value 1 only matters if commitAnswer runs before any binding.
     */
    private int viewMode = 1;
    /**
     * Holds the score of the last entry passed to commitAnswer. The submit handler reads it to
     * build answerFlag before commitAnswer overwrites it with the current entry's score.
     * commitAnswer then recomputes answerFlag from that entry's own score before the request goes
     * out.
     */
    private float scoreValue;
    /**
     * Rebuilt on every setColoredAnswer call, so it only ever holds the most recent coloured
     * answer line.
     */
    private SpannableString spannedText;
    /**
     * The score text sent with the request. It is "0" when the entry's RightCode is 1; otherwise
     * it is the entry's score joined into a string. The submit handler writes it first, and
     * commitAnswer derives it again.
     */
    private String answerFlag;
    /**
     * Filled from the entry's getExamHistoryId in commitAnswer, and passed as the first argument
     * of commitUserAnswerData.
     */
    private String questionId;
    /**
     * Set to 0, 1 or 2 at the top of bindOptions. It chooses which result block runs for the rows.
     * The submit handler passes it unchanged to the listener, so it reflects the state at bind
     * time, not the grade just made.
     */
    private int answerState;

    /**
     * Stores only the activity. All views, items and entries arrive on each bindOptions call, so
     * one binder can be bound to one question after another.
     */
    public AnswerSheetBinder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Prepares the nine rows for one question and wires their handlers. rightAnswerCode indexes
     * the question's entry in the selfAnswers parameter; that entry supplies the true answer, the
     * explanation and the UserAnswerInfo the handlers write to. position only travels on to
     * commitAnswer. The item list should hold one to nine entries: any other size still resets
     * boxes and colours but leaves row texts and row visibility as the previous binding left them.
     * Every view passed in is captured by the handlers created here.
     */
    public void bindOptions(int position,int flag, AnswerUpdateListener listener,List<ChapterSelectedItemsBean> selectedItemsBeans,
                            TextView optionA, TextView optionB, TextView optionC, TextView optionD, TextView optionE,
                            TextView optionF, TextView optionG, TextView optionH, TextView optionI,
                            CheckBox checkA, CheckBox checkB, CheckBox checkC, CheckBox checkD, CheckBox checkE,
                            CheckBox checkF, CheckBox checkG, CheckBox checkH, CheckBox checkI,
                            Button btnSubmit,LinearLayout linearA,LinearLayout linearB,LinearLayout linearC,LinearLayout linearD,
                            LinearLayout linearE,LinearLayout linearF,LinearLayout linearG,LinearLayout linearH,LinearLayout linearI,
                            RelativeLayout resultRl,LinearLayout resultTv,TextView answerText,LinearLayout analysisTV,TextView analysisTV2,
                            TextView replayLabel,LinearLayout replyDetailTv,LinearLayout replyTv,TextView replyDetailText,
                            List<SelfAnswerBean> selfAnswers, final TextView answerTv, int rightAnswerCode, final SelfAnswerBean.UserAnswerInfo userAnswerInfo) {
        // Cleared first, so a submit made on the previously bound question is not carried into
        // this one.
        this.submitted = false;
        this.viewMode = flag;
        this.selfAnswers.addAll(selfAnswers);
        // The state string marks a finished entry. Only the exact text "commited", spelled as it
        // is here and as the submit handler writes it, counts as submitted.
        final String userAnswer = userAnswerInfo.getState();
        // IsPy decides whether an unsubmitted entry's stored letters are reloaded. The check
        // listeners set it to 1 when they store letters; clearDraft and the submit handler set it
        // to 0.
        int isPy = userAnswerInfo.getIsPy();
        // Logs the two values that steer the branching below, IsPy and the entry index, joined
        // into one string.
        Log.e("TAGISPYDATA",isPy+""+rightAnswerCode);
        // 初始化状态
        String finalStrings = "null";
        // There are three outcomes. With flag 1 and a "commited" state, answerState becomes 0 or 1
        // and finalStrings holds the saved letters. With flag 1 otherwise, answerState is 2 and
        // letters are loaded only when IsPy is 1. With any other flag, answerState is 2 and
        // finalStrings keeps the literal text "null", which contains no capital letter.
        if(flag ==1){
            if (!TextUtils.isEmpty(userAnswer)&&userAnswer.equals("commited")) {
                finalStrings = userAnswerInfo.getUserAnswer();
                // The button is hidden for an entry that already has a result. The listeners
                // attached at the end can still show it again when a box is ticked.
                btnSubmit.setVisibility(View.GONE);
                // getIsRight() returning 0 maps to state 0, which shows the right label in the
                // blocks below. Any other value maps to state 1 and shows the wrong label.
                if(userAnswerInfo.getIsRight() == 0){
                    this.answerState = 0;
                }else{
                    this.answerState = 1;
                }
            }else{
                // IsPy 1 is the value the listeners store together with letters. The saved letters
                // are therefore loaded, and the button is shown so that they can be submitted
                // without ticking anything again.
                if(isPy == 1){
                    finalStrings = userAnswerInfo.getUserAnswer();
                    btnSubmit.setVisibility(View.VISIBLE);
                    this.answerState = 2;
                }else{
                    // No stored letters: the button starts hidden, and the first box the user
                    // ticks shows it through its listener.
                    btnSubmit.setVisibility(View.GONE);
                    this.answerState = 2;
                }
            }
        }else{
            // With any flag other than 1, no saved letters are loaded, and this block does not
            // touch the button. It keeps the visibility it already had unless the restore path
            // below sets it.
            finalStrings = "null";
            this.answerState = 2;
        }
        // Read once and captured by all nine check listeners for their RightCode test. selfAnswers
        // must have an entry at rightAnswerCode, or get throws IndexOutOfBoundsException. The
        // answer is compared letter string against letter string, so its letter order matters
        // there.
        String trueAnswer = selfAnswers.get(rightAnswerCode).getAnswer();
        Log.e("TAGANSWERRIGHT", trueAnswer);
        // Logs the list before it is cleared, that is, whatever the previous binding or its
        // listeners left in it.
        Log.e("---1111--", "strings::" + selectedOptions.toString());
        // Must run before the restore blocks below, which append to this list. If the two steps
        // were swapped, the restored letters would be wiped while their boxes stayed checked, and
        // a later uncheck would find nothing to remove.
        selectedOptions.clear();
        // resetBox detaches the old listener before unchecking the box. Otherwise unchecking would
        // run a handler still bound to the previous question's entry, views and list. The new
        // listeners are attached only at the very end, after all restoring is done.
        resetBox(checkA);
        resetBox(checkB);
        resetBox(checkC);
        resetBox(checkD);
        resetBox(checkE);
        resetBox(checkF);
        resetBox(checkG);
        resetBox(checkH);
        resetBox(checkI);
        // All result views start hidden. Only states 0 and 1 with saved letters, or a later submit
        // with a box checked, open them again.
        resultRl.setVisibility(View.GONE);
        resultTv.setVisibility(View.GONE);
        answerText.setVisibility(View.GONE);
        analysisTV.setVisibility(View.GONE);
        analysisTV2.setVisibility(View.GONE);
        replayLabel.setVisibility(View.GONE);
        replyDetailTv.setVisibility(View.GONE);
        replyTv.setVisibility(View.GONE);
        replyDetailText.setVisibility(View.GONE);
        // Every row gets the unselected background, label colour and option text colour first.
        // Nothing from the previous question's grading survives; the state blocks below change
        // only the rows they mark.
        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionA.setTextColor(Color.parseColor("#5BB8FF"));
        checkA.setTextColor(Color.parseColor("#333333"));
        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionB.setTextColor(Color.parseColor("#5BB8FF"));
        checkB.setTextColor(Color.parseColor("#333333"));
        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionC.setTextColor(Color.parseColor("#5BB8FF"));
        checkC.setTextColor(Color.parseColor("#333333"));
        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionD.setTextColor(Color.parseColor("#5BB8FF"));
        checkD.setTextColor(Color.parseColor("#333333"));
        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionE.setTextColor(Color.parseColor("#5BB8FF"));
        checkE.setTextColor(Color.parseColor("#333333"));
        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionF.setTextColor(Color.parseColor("#5BB8FF"));
        checkF.setTextColor(Color.parseColor("#333333"));
        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionG.setTextColor(Color.parseColor("#5BB8FF"));
        checkG.setTextColor(Color.parseColor("#333333"));
        optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionH.setTextColor(Color.parseColor("#5BB8FF"));
        checkH.setTextColor(Color.parseColor("#333333"));
        optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
        optionI.setTextColor(Color.parseColor("#5BB8FF"));
        checkI.setTextColor(Color.parseColor("#333333"));
        // The branch is chosen by item count. Each branch fills that many rows in order, shows
        // them and hides the rest, so a four-item list uses rows A to D. Counts from one to nine
        // are handled; an empty list or more than nine items matches no branch.
        if(selectedItemsBeans.size()==9){
            // Item 0's name becomes row A's label, and its HTML content becomes check box A's
            // text. HtmlImageGetter receives that same view and the activity, and serves any img
            // tags found while parsing.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            optionD.setText(selectedItemsBeans.get(3).getItemName());
            checkD.setText(Html.fromHtml(selectedItemsBeans.get(3).getContent(), new HtmlImageGetter(checkD,activity), null));
            optionE.setText(selectedItemsBeans.get(4).getItemName());
            checkE.setText(Html.fromHtml(selectedItemsBeans.get(4).getContent(), new HtmlImageGetter(checkE,activity), null));
            optionF.setText(selectedItemsBeans.get(5).getItemName());
            checkF.setText(Html.fromHtml(selectedItemsBeans.get(5).getContent(), new HtmlImageGetter(checkF,activity), null));
            optionG.setText(selectedItemsBeans.get(6).getItemName());
            checkG.setText(Html.fromHtml(selectedItemsBeans.get(6).getContent(), new HtmlImageGetter(checkG,activity), null));
            optionH.setText(selectedItemsBeans.get(7).getItemName());
            checkH.setText(Html.fromHtml(selectedItemsBeans.get(7).getContent(), new HtmlImageGetter(checkH,activity), null));
            optionI.setText(selectedItemsBeans.get(8).getItemName());
            checkI.setText(Html.fromHtml(selectedItemsBeans.get(8).getContent(), new HtmlImageGetter(checkI,activity), null));
            // A nine-item question shows all nine rows, so no row keeps text from an earlier
            // question out of view.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.VISIBLE);
            linearE.setVisibility(View.VISIBLE);
            linearF.setVisibility(View.VISIBLE);
            linearG.setVisibility(View.VISIBLE);
            linearH.setVisibility(View.VISIBLE);
            linearI.setVisibility(View.VISIBLE);
            // With no saved letters none of the state blocks runs, and the neutral look set above
            // remains. That holds even for a "commited" entry whose user answer is empty.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 opens the whole result panel: the label, the user's letters, the
                    // answer line and the explanation.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is HTML too. It goes through an image getter bound to the
                    // explanation view, the same way the option contents are parsed.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The answer line is "答案:  " followed by the true answer, and setColoredAnswer
                    // colours it from index 4. For "答案:  AC" that is the second space and both
                    // letters.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // Shows the saved letters exactly as they were stored, for example "AC", in
                    // the colour set two lines below.
                    answerText.setText(finalStrings);
                    // The label takes the right drawable, the right text and its colour, and the
                    // user's letters get the same colour.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // Each letter found in the true answer paints its row with the right style.
                    // With a true answer of "BD", rows B and D are painted and the others keep the
                    // neutral look. This is a substring test, so the order of letters in the
                    // answer does not matter here.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // In the right state the user's letters match the answer, so only the answer
                    // letters need painting. The boxes stay unchecked, as resetBox left them.
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("E")) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        checkE.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("F")) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        checkF.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("G")) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        checkG.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("H")) {
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionH.setTextColor(Color.parseColor("#FFFFFF"));
                        checkH.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("I")) {
                        optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionI.setTextColor(Color.parseColor("#FFFFFF"));
                        checkI.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 is any non-zero getIsRight() on a submitted entry. The panel opens
                    // just as in state 0; only the label, the colours and the per-row cases
                    // differ.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation and the answer line are built exactly as in state 0, so the
                    // true answer is shown next to the user's letters.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // optionA gets the error style here, but the A block below sets optionA's
                    // background and text colour again in all four of its cases. That block
                    // decides row A's final look.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // The label switches to the wrong drawable and wrong text, and the user's
                    // letters take the same colour as the label.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Each row has four cases. Take true answer "AC" and saved letters "AB": A is
                    // in both and gets the right style. B was chosen but is not in the answer, so
                    // it gets the error style. C is in the answer but was not chosen, so it keeps
                    // the neutral box while its option text takes the right colour. D is in
                    // neither and stays neutral.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        // The letter is not in the true answer. A chosen row is marked as an
                        // error; an untouched row is put back to the neutral colours and the
                        // normal option text colour.
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B repeats the same four cases. Each row depends only on its own letter
                    // in the two strings, so the rows could be handled in any order.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C. finalStrings always holds the saved letters in this block, because
                    // state 1 is only set together with loading getUserAnswer().
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D. A saved string of "D" against a true answer of "AD" gives D the right
                    // style and leaves A neutral with right-coloured option text.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row E follows the same pattern. Only the presence of "E" in each string
                    // matters, not its position.
                    if (trueAnswer.contains("E")) {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row F. If F was chosen but the answer is "ABC", F gets the error style and
                    // its option text takes the wrong colour.
                    if (trueAnswer.contains("F")) {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row G, with the same four cases as the rows above.
                    if (trueAnswer.contains("G")) {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row H. The two substring tests cover all four combinations, so every row
                    // leaves this block with an explicit style.
                    if (trueAnswer.contains("H")) {
                        if (finalStrings.contains("H")) {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionH.setTextColor(Color.parseColor("#5BB8FF"));
                            checkH.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("H")) {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionH.setTextColor(Color.parseColor("#5BB8FF"));
                            checkH.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    if (trueAnswer.contains("I")) {
                        if (finalStrings.contains("I")) {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionI.setTextColor(Color.parseColor("#FFFFFF"));
                            checkI.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionI.setTextColor(Color.parseColor("#5BB8FF"));
                            checkI.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("I")) {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionI.setTextColor(Color.parseColor("#FFFFFF"));
                            checkI.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionI.setTextColor(Color.parseColor("#5BB8FF"));
                            checkI.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // State 2 has no result to show. The panel stays hidden and every row is put
                    // back to the neutral look, the same as the reset at the top of the method.
                    resultRl.setVisibility(View.GONE);
                    resultTv.setVisibility(View.GONE);
                    answerText.setVisibility(View.GONE);
                    analysisTV.setVisibility(View.GONE);
                    analysisTV2.setVisibility(View.GONE);
                    replayLabel.setVisibility(View.GONE);
                    replyDetailTv.setVisibility(View.GONE);
                    replyTv.setVisibility(View.GONE);
                    replyDetailText.setVisibility(View.GONE);
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    checkA.setTextColor(Color.parseColor("#333333"));
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    checkB.setTextColor(Color.parseColor("#333333"));
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    checkC.setTextColor(Color.parseColor("#333333"));
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    checkD.setTextColor(Color.parseColor("#333333"));
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    checkE.setTextColor(Color.parseColor("#333333"));
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    checkF.setTextColor(Color.parseColor("#333333"));
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    checkG.setTextColor(Color.parseColor("#333333"));
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionH.setTextColor(Color.parseColor("#5BB8FF"));
                    checkH.setTextColor(Color.parseColor("#333333"));
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionI.setTextColor(Color.parseColor("#5BB8FF"));
                    checkI.setTextColor(Color.parseColor("#333333"));
                    // Letters are restored only when IsPy is 1; otherwise the question starts with
                    // every box empty and the button as set above.
                    if(isPy == 1){
                        // finalStrings is tested against null, empty and the "null" marker
                        // together. When the flag was not 1, the marker is what reaches this test,
                        // so the button is hidden. With flag 1 and IsPy 1 it holds non-empty
                        // letters, so the button is shown.
                        if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                            btnSubmit.setVisibility(View.VISIBLE);
                        }else{
                            btnSubmit.setVisibility(View.GONE);
                        }
                        // Each saved letter ticks its box, paints its row as selected and goes
                        // into selectedOptions. With saved letters "BD", boxes B and D end up
                        // checked and the list is [B, D]. The marker "null" holds no capital
                        // letter, so it restores nothing.
                        if(finalStrings.contains("A")){
                            // setChecked runs while the box has no listener, because resetBox
                            // removed it. The restore therefore fires no update, which is why the
                            // list is filled by hand here.
                            checkA.setChecked(true);
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                            // Letters added here go into the list this method cleared before the
                            // restore.
                            selectedOptions.add("A");
                        }
                        // Row B repeats the restore. Letters are added in A-to-I order, so the
                        // restored list is already sorted.
                        if(finalStrings.contains("B")){
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                            checkB.setChecked(true);
                            selectedOptions.add("B");
                        }
                        // Row C. A saved "AC" adds A first and C here, giving [A, C], which
                        // matches what the listeners would build from the same boxes.
                        if(finalStrings.contains("C")){
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                            checkC.setChecked(true);
                            selectedOptions.add("C");
                        }
                        // Row D, restored the same way: its box is checked, its row is drawn
                        // selected and its letter is appended.
                        if(finalStrings.contains("D")){
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                            checkD.setChecked(true);
                            selectedOptions.add("D");
                        }
                        // Row E. The box text keeps the normal colour while the label shows the
                        // selected style.
                        if(finalStrings.contains("E")){
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                            checkE.setChecked(true);
                            selectedOptions.add("E");
                        }
                        // Row F is restored in the same way.
                        if(finalStrings.contains("F")){
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#333333"));
                            checkF.setChecked(true);
                            selectedOptions.add("F");
                        }
                        // Row G is restored in the same way.
                        if(finalStrings.contains("G")){
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#333333"));
                            checkG.setChecked(true);
                            selectedOptions.add("G");
                        }
                        // Row H is restored in the same way.
                        if(finalStrings.contains("H")){
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#333333"));
                            checkH.setChecked(true);
                            selectedOptions.add("H");
                        }
                        if(finalStrings.contains("I")){
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                            optionI.setTextColor(Color.parseColor("#FFFFFF"));
                            checkI.setTextColor(Color.parseColor("#333333"));
                            checkI.setChecked(true);
                            selectedOptions.add("I");
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size() ==8){
            // Eight items: rows A to H are filled from items 0 to 7. The state blocks have the
            // same structure as the nine-item branch.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            optionD.setText(selectedItemsBeans.get(3).getItemName());
            checkD.setText(Html.fromHtml(selectedItemsBeans.get(3).getContent(), new HtmlImageGetter(checkD,activity), null));
            optionE.setText(selectedItemsBeans.get(4).getItemName());
            checkE.setText(Html.fromHtml(selectedItemsBeans.get(4).getContent(), new HtmlImageGetter(checkE,activity), null));
            optionF.setText(selectedItemsBeans.get(5).getItemName());
            checkF.setText(Html.fromHtml(selectedItemsBeans.get(5).getContent(), new HtmlImageGetter(checkF,activity), null));
            optionG.setText(selectedItemsBeans.get(6).getItemName());
            checkG.setText(Html.fromHtml(selectedItemsBeans.get(6).getContent(), new HtmlImageGetter(checkG,activity), null));
            optionH.setText(selectedItemsBeans.get(7).getItemName());
            checkH.setText(Html.fromHtml(selectedItemsBeans.get(7).getContent(), new HtmlImageGetter(checkH,activity), null));
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.VISIBLE);
            linearE.setVisibility(View.VISIBLE);
            linearF.setVisibility(View.VISIBLE);
            linearG.setVisibility(View.VISIBLE);
            linearH.setVisibility(View.VISIBLE);
            linearI.setVisibility(View.GONE);
            // No saved letters means no state block runs, so all eight visible rows keep the
            // neutral look from the reset.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 for eight options opens the same result views as in the nine-option
                    // branch.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation HTML is parsed with an image getter bound to the explanation
                    // view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The coloured answer line: for a true answer "ACE" the text is "答案:  ACE",
                    // coloured from index 4 to the end.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters appear unchanged, for example "ACE".
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "ACE", rows A, C and E get the right style and the other
                    // rows stay neutral.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("E")) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        checkE.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("F")) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        checkF.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("G")) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        checkG.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Row H, the last row shown in this branch, is painted when the answer
                    // contains H.
                    if (trueAnswer.contains("H")) {
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionH.setTextColor(Color.parseColor("#FFFFFF"));
                        checkH.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("I")) {
                        optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionI.setTextColor(Color.parseColor("#FFFFFF"));
                        checkI.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 for eight options: the panel opens as in state 0, and each row below
                    // is decided by the same four cases.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below overwrites this style in every case, so it has no lasting
                    // effect on row A.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // The wrong label and the wrong colour for both the label and the user's
                    // letters.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true answer "BC", saved "BD". Row A is neutral, B is right, C keeps
                    // the neutral box with right-coloured text, and D gets the error style.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        // A is not in the answer. If it was chosen it is drawn as an error;
                        // otherwise it is reset to neutral.
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B follows the same rule.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C follows the same rule.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D follows the same rule.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row E follows the same rule.
                    if (trueAnswer.contains("E")) {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row F follows the same rule.
                    if (trueAnswer.contains("F")) {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row G follows the same rule.
                    if (trueAnswer.contains("G")) {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row H follows the same rule.
                    if (trueAnswer.contains("H")) {
                        if (finalStrings.contains("H")) {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionH.setTextColor(Color.parseColor("#5BB8FF"));
                            checkH.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("H")) {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionH.setTextColor(Color.parseColor("#5BB8FF"));
                            checkH.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    if (trueAnswer.contains("I")) {
                        if (finalStrings.contains("I")) {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionI.setTextColor(Color.parseColor("#FFFFFF"));
                            checkI.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionI.setTextColor(Color.parseColor("#5BB8FF"));
                            checkI.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("I")) {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionI.setTextColor(Color.parseColor("#FFFFFF"));
                            checkI.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionI.setTextColor(Color.parseColor("#5BB8FF"));
                            checkI.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // The inner test repeats the outer condition, so its body always runs once
                    // this branch is entered.
                    if (answerState == 2) {
                        // The panel is hidden and the rows are neutral again, because no result
                        // exists for this state.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Each row is put back to the neutral colours before the selected letters
                        // are drawn on top.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionD.setTextColor(Color.parseColor("#5BB8FF"));
                        checkD.setTextColor(Color.parseColor("#333333"));
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionE.setTextColor(Color.parseColor("#5BB8FF"));
                        checkE.setTextColor(Color.parseColor("#333333"));
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionF.setTextColor(Color.parseColor("#5BB8FF"));
                        checkF.setTextColor(Color.parseColor("#333333"));
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionG.setTextColor(Color.parseColor("#5BB8FF"));
                        checkG.setTextColor(Color.parseColor("#333333"));
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionH.setTextColor(Color.parseColor("#5BB8FF"));
                        checkH.setTextColor(Color.parseColor("#333333"));
                        optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionI.setTextColor(Color.parseColor("#5BB8FF"));
                        checkI.setTextColor(Color.parseColor("#333333"));
                        // Only IsPy 1 restores letters, exactly as in the nine-option branch.
                        if(isPy == 1){
                            // The button shows only when real letters were loaded. The "null"
                            // marker, which appears whenever the flag was not 1, keeps it hidden.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A as in the nine-option branch: box checked, row selected,
                            // letter appended while no listener is attached.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                            // Row D restored.
                            if(finalStrings.contains("D")){
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                                checkD.setChecked(true);
                                selectedOptions.add("D");
                            }
                            // Row E restored.
                            if(finalStrings.contains("E")){
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionE.setTextColor(Color.parseColor("#FFFFFF"));
                                checkE.setTextColor(Color.parseColor("#333333"));
                                checkE.setChecked(true);
                                selectedOptions.add("E");
                            }
                            // Row F restored.
                            if(finalStrings.contains("F")){
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionF.setTextColor(Color.parseColor("#FFFFFF"));
                                checkF.setTextColor(Color.parseColor("#333333"));
                                checkF.setChecked(true);
                                selectedOptions.add("F");
                            }
                            // Row G restored.
                            if(finalStrings.contains("G")){
                                optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionG.setTextColor(Color.parseColor("#FFFFFF"));
                                checkG.setTextColor(Color.parseColor("#333333"));
                                checkG.setChecked(true);
                                selectedOptions.add("G");
                            }
                            // Row H restored. With saved "AH", the list ends as [A, H].
                            if(finalStrings.contains("H")){
                                optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionH.setTextColor(Color.parseColor("#FFFFFF"));
                                checkH.setTextColor(Color.parseColor("#333333"));
                                checkH.setChecked(true);
                                selectedOptions.add("H");
                            }
                            if(finalStrings.contains("I")){
                                optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionI.setTextColor(Color.parseColor("#FFFFFF"));
                                checkI.setTextColor(Color.parseColor("#333333"));
                                checkI.setChecked(true);
                                selectedOptions.add("I");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==7){
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            optionD.setText(selectedItemsBeans.get(3).getItemName());
            checkD.setText(Html.fromHtml(selectedItemsBeans.get(3).getContent(), new HtmlImageGetter(checkD,activity), null));
            optionE.setText(selectedItemsBeans.get(4).getItemName());
            checkE.setText(Html.fromHtml(selectedItemsBeans.get(4).getContent(), new HtmlImageGetter(checkE,activity), null));
            optionF.setText(selectedItemsBeans.get(5).getItemName());
            checkF.setText(Html.fromHtml(selectedItemsBeans.get(5).getContent(), new HtmlImageGetter(checkF,activity), null));
            optionG.setText(selectedItemsBeans.get(6).getItemName());
            checkG.setText(Html.fromHtml(selectedItemsBeans.get(6).getContent(), new HtmlImageGetter(checkG,activity), null));
            // Rows A to G are visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.VISIBLE);
            linearE.setVisibility(View.VISIBLE);
            linearF.setVisibility(View.VISIBLE);
            linearG.setVisibility(View.VISIBLE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: the seven visible rows keep the neutral look.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with seven options opens the result panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is parsed with its own image getter.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // For a true answer of "G", the line is "答案:  G", and the span from index 4
                    // covers the space before G and G itself.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters go into the answer text unchanged.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "AG", rows A and G get the right style.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("E")) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        checkE.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("F")) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        checkF.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("G")) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        checkG.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // The answer letters are checked through H in this block.
                    if (trueAnswer.contains("H")) {
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionH.setTextColor(Color.parseColor("#FFFFFF"));
                        checkH.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with seven options. The panel opens, and the rows below are decided
                    // case by case.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below sets row A again in every case.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "AB", saved "AC". A is right, B keeps the neutral box with
                    // right-coloured text, C is an error, and D to G are neutral.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B follows the four-case rule.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C follows the four-case rule.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D follows the four-case rule.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row E follows the four-case rule.
                    if (trueAnswer.contains("E")) {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row F follows the four-case rule.
                    if (trueAnswer.contains("F")) {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row G follows the four-case rule.
                    if (trueAnswer.contains("G")) {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row H follows the four-case rule.
                    if (trueAnswer.contains("H")) {
                        if (finalStrings.contains("H")) {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionH.setTextColor(Color.parseColor("#5BB8FF"));
                            checkH.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("H")) {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionH.setTextColor(Color.parseColor("#FFFFFF"));
                            checkH.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionH.setTextColor(Color.parseColor("#5BB8FF"));
                            checkH.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // This test is always true once the branch is entered.
                    if (answerState == 2) {
                        // The panel is hidden and the rows are reset for a question with no
                        // result.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Every row from A to H is reset to the neutral colours.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionD.setTextColor(Color.parseColor("#5BB8FF"));
                        checkD.setTextColor(Color.parseColor("#333333"));
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionE.setTextColor(Color.parseColor("#5BB8FF"));
                        checkE.setTextColor(Color.parseColor("#333333"));
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionF.setTextColor(Color.parseColor("#5BB8FF"));
                        checkF.setTextColor(Color.parseColor("#333333"));
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionG.setTextColor(Color.parseColor("#5BB8FF"));
                        checkG.setTextColor(Color.parseColor("#333333"));
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionH.setTextColor(Color.parseColor("#5BB8FF"));
                        checkH.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only when IsPy is 1.
                        if(isPy == 1){
                            // The button is shown only when real letters were loaded, not the
                            // "null" marker.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A: box checked while detached, row drawn selected, letter
                            // appended.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                            // Row D restored.
                            if(finalStrings.contains("D")){
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                                checkD.setChecked(true);
                                selectedOptions.add("D");
                            }
                            // Row E restored.
                            if(finalStrings.contains("E")){
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionE.setTextColor(Color.parseColor("#FFFFFF"));
                                checkE.setTextColor(Color.parseColor("#333333"));
                                checkE.setChecked(true);
                                selectedOptions.add("E");
                            }
                            // Row F restored.
                            if(finalStrings.contains("F")){
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionF.setTextColor(Color.parseColor("#FFFFFF"));
                                checkF.setTextColor(Color.parseColor("#333333"));
                                checkF.setChecked(true);
                                selectedOptions.add("F");
                            }
                            // Row G restored.
                            if(finalStrings.contains("G")){
                                optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionG.setTextColor(Color.parseColor("#FFFFFF"));
                                checkG.setTextColor(Color.parseColor("#333333"));
                                checkG.setChecked(true);
                                selectedOptions.add("G");
                            }
                            // Row H restored; it is the last letter this branch checks.
                            if(finalStrings.contains("H")){
                                optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionH.setTextColor(Color.parseColor("#FFFFFF"));
                                checkH.setTextColor(Color.parseColor("#333333"));
                                checkH.setChecked(true);
                                selectedOptions.add("H");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==6){
            // Six items fill rows A to F, in item order.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            optionD.setText(selectedItemsBeans.get(3).getItemName());
            checkD.setText(Html.fromHtml(selectedItemsBeans.get(3).getContent(), new HtmlImageGetter(checkD,activity), null));
            optionE.setText(selectedItemsBeans.get(4).getItemName());
            checkE.setText(Html.fromHtml(selectedItemsBeans.get(4).getContent(), new HtmlImageGetter(checkE,activity), null));
            optionF.setText(selectedItemsBeans.get(5).getItemName());
            checkF.setText(Html.fromHtml(selectedItemsBeans.get(5).getContent(), new HtmlImageGetter(checkF,activity), null));
            // Rows A to F are visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.VISIBLE);
            linearE.setVisibility(View.VISIBLE);
            linearF.setVisibility(View.VISIBLE);
            linearG.setVisibility(View.GONE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: the six rows stay neutral.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with six options opens the result panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation HTML is parsed into its view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The answer line, coloured from index 4.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters are shown as stored.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "DF", rows D and F get the right style.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("E")) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        checkE.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("F")) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        checkF.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Letters are checked through G in this block.
                    if (trueAnswer.contains("G")) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        checkG.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with six options opens the panel and applies the four-case rule.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below restyles row A in all cases.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "CF", saved "F". C keeps the neutral box with right-coloured
                    // text, F is right, and every other row is neutral.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B, four cases.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C, four cases.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D, four cases.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row E, four cases.
                    if (trueAnswer.contains("E")) {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row F, four cases.
                    if (trueAnswer.contains("F")) {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row G, four cases.
                    if (trueAnswer.contains("G")) {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("G")) {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionG.setTextColor(Color.parseColor("#FFFFFF"));
                            checkG.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionG.setTextColor(Color.parseColor("#5BB8FF"));
                            checkG.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // Always true within this branch.
                    if (answerState == 2) {
                        // No result: the panel is hidden and the rows reset.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Rows A to G are put back to the neutral colours.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionD.setTextColor(Color.parseColor("#5BB8FF"));
                        checkD.setTextColor(Color.parseColor("#333333"));
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionE.setTextColor(Color.parseColor("#5BB8FF"));
                        checkE.setTextColor(Color.parseColor("#333333"));
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionF.setTextColor(Color.parseColor("#5BB8FF"));
                        checkF.setTextColor(Color.parseColor("#333333"));
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionG.setTextColor(Color.parseColor("#5BB8FF"));
                        checkG.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only for IsPy 1.
                        if(isPy == 1){
                            // The button is shown only for real loaded letters.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A with the listener detached.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                            // Row D restored.
                            if(finalStrings.contains("D")){
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                                checkD.setChecked(true);
                                selectedOptions.add("D");
                            }
                            // Row E restored.
                            if(finalStrings.contains("E")){
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionE.setTextColor(Color.parseColor("#FFFFFF"));
                                checkE.setTextColor(Color.parseColor("#333333"));
                                checkE.setChecked(true);
                                selectedOptions.add("E");
                            }
                            // Row F restored.
                            if(finalStrings.contains("F")){
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionF.setTextColor(Color.parseColor("#FFFFFF"));
                                checkF.setTextColor(Color.parseColor("#333333"));
                                checkF.setChecked(true);
                                selectedOptions.add("F");
                            }
                            // Row G restored, the last letter this branch checks.
                            if(finalStrings.contains("G")){
                                optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionG.setTextColor(Color.parseColor("#FFFFFF"));
                                checkG.setTextColor(Color.parseColor("#333333"));
                                checkG.setChecked(true);
                                selectedOptions.add("G");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==5){
            // Five items fill rows A to E.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            optionD.setText(selectedItemsBeans.get(3).getItemName());
            checkD.setText(Html.fromHtml(selectedItemsBeans.get(3).getContent(), new HtmlImageGetter(checkD,activity), null));
            optionE.setText(selectedItemsBeans.get(4).getItemName());
            checkE.setText(Html.fromHtml(selectedItemsBeans.get(4).getContent(), new HtmlImageGetter(checkE,activity), null));
            // Rows A to E are visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.VISIBLE);
            linearE.setVisibility(View.VISIBLE);
            linearF.setVisibility(View.GONE);
            linearG.setVisibility(View.GONE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: the rows stay neutral.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with five options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is parsed into its view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The answer line, coloured from index 4.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters are shown as stored.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "BE", rows B and E get the right style.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("E")) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        checkE.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Letters are checked through F here.
                    if (trueAnswer.contains("F")) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        checkF.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with five options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below sets row A again.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "ABE", saved "AB". A and B are right, E keeps the neutral box
                    // with right-coloured text, and C and D are neutral.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B, four cases.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C, four cases.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D, four cases.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row E, four cases.
                    if (trueAnswer.contains("E")) {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row F, four cases.
                    if (trueAnswer.contains("F")) {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("F")) {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionF.setTextColor(Color.parseColor("#FFFFFF"));
                            checkF.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionF.setTextColor(Color.parseColor("#5BB8FF"));
                            checkF.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // Always true within this branch.
                    if (answerState == 2) {
                        // No result: the panel is hidden and the rows reset.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Rows A to F are put back to neutral.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionD.setTextColor(Color.parseColor("#5BB8FF"));
                        checkD.setTextColor(Color.parseColor("#333333"));
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionE.setTextColor(Color.parseColor("#5BB8FF"));
                        checkE.setTextColor(Color.parseColor("#333333"));
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionF.setTextColor(Color.parseColor("#5BB8FF"));
                        checkF.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only for IsPy 1.
                        if(isPy == 1){
                            // The button is shown only for real loaded letters.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A while the box has no listener.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                            // Row D restored.
                            if(finalStrings.contains("D")){
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                                checkD.setChecked(true);
                                selectedOptions.add("D");
                            }
                            // Row E restored.
                            if(finalStrings.contains("E")){
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionE.setTextColor(Color.parseColor("#FFFFFF"));
                                checkE.setTextColor(Color.parseColor("#333333"));
                                checkE.setChecked(true);
                                selectedOptions.add("E");
                            }
                            // Row F restored, the last letter this branch checks.
                            if(finalStrings.contains("F")){
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionF.setTextColor(Color.parseColor("#FFFFFF"));
                                checkF.setTextColor(Color.parseColor("#333333"));
                                checkF.setChecked(true);
                                selectedOptions.add("F");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==4){
            // Four items fill rows A to D.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            optionD.setText(selectedItemsBeans.get(3).getItemName());
            checkD.setText(Html.fromHtml(selectedItemsBeans.get(3).getContent(), new HtmlImageGetter(checkD,activity), null));
            // Rows A to D are visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.VISIBLE);
            linearE.setVisibility(View.GONE);
            linearF.setVisibility(View.GONE);
            linearG.setVisibility(View.GONE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: rows A to D stay neutral.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with four options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is parsed into its view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // For true answer "C", the line is "答案:  C" and the span from index 4 covers
                    // the space and C.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters are shown as stored.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "AD", rows A and D get the right style.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Letters are checked through E here.
                    if (trueAnswer.contains("E")) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        checkE.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with four options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below restyles row A.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "B", saved "D". B keeps the neutral box with right-coloured
                    // text, D is an error, and A and C are neutral.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B, four cases.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C, four cases.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D, four cases.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row E, four cases.
                    if (trueAnswer.contains("E")) {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("E")) {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionE.setTextColor(Color.parseColor("#FFFFFF"));
                            checkE.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionE.setTextColor(Color.parseColor("#5BB8FF"));
                            checkE.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // Always true within this branch.
                    if (answerState == 2) {
                        // No result: the panel is hidden and the rows reset.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Rows A to E are put back to neutral.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionD.setTextColor(Color.parseColor("#5BB8FF"));
                        checkD.setTextColor(Color.parseColor("#333333"));
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionE.setTextColor(Color.parseColor("#5BB8FF"));
                        checkE.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only for IsPy 1.
                        if(isPy == 1){
                            // The button is shown only for real loaded letters.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A while its box is detached.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                            // Row D restored.
                            if(finalStrings.contains("D")){
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                                checkD.setChecked(true);
                                selectedOptions.add("D");
                            }
                            // Row E restored, the last letter this branch checks.
                            if(finalStrings.contains("E")){
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionE.setTextColor(Color.parseColor("#FFFFFF"));
                                checkE.setTextColor(Color.parseColor("#333333"));
                                checkE.setChecked(true);
                                selectedOptions.add("E");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==3){
            // Three items fill rows A to C.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            optionC.setText(selectedItemsBeans.get(2).getItemName());
            checkC.setText(Html.fromHtml(selectedItemsBeans.get(2).getContent(), new HtmlImageGetter(checkC,activity), null));
            // Rows A to C are visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.VISIBLE);
            linearD.setVisibility(View.GONE);
            linearE.setVisibility(View.GONE);
            linearF.setVisibility(View.GONE);
            linearG.setVisibility(View.GONE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: rows A to C stay neutral.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with three options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is parsed into its view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The answer line, coloured from index 4.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters are shown as stored.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "AC", rows A and C get the right style and B stays neutral.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Letters are checked through D here.
                    if (trueAnswer.contains("D")) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        checkD.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with three options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below restyles row A.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "B", saved "BC". A is neutral, B is right, and C is an error.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B, four cases.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C, four cases.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row D, four cases.
                    if (trueAnswer.contains("D")) {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("D")) {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionD.setTextColor(Color.parseColor("#FFFFFF"));
                            checkD.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionD.setTextColor(Color.parseColor("#5BB8FF"));
                            checkD.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // Always true within this branch.
                    if (answerState == 2) {
                        // No result: the panel is hidden and the rows reset.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Rows A to D are put back to neutral.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionD.setTextColor(Color.parseColor("#5BB8FF"));
                        checkD.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only for IsPy 1.
                        if(isPy == 1){
                            // The button is shown only for real loaded letters.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A with its box detached.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                            // Row D restored, the last letter this branch checks.
                            if(finalStrings.contains("D")){
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                                checkD.setChecked(true);
                                selectedOptions.add("D");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==2){
            // Two items fill rows A and B.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            optionB.setText(selectedItemsBeans.get(1).getItemName());
            checkB.setText(Html.fromHtml(selectedItemsBeans.get(1).getContent(), new HtmlImageGetter(checkB,activity), null));
            // Rows A and B are visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.VISIBLE);
            linearC.setVisibility(View.GONE);
            linearD.setVisibility(View.GONE);
            linearE.setVisibility(View.GONE);
            linearF.setVisibility(View.GONE);
            linearG.setVisibility(View.GONE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: both rows stay neutral.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with two options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is parsed into its view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The answer line, coloured from index 4.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters are shown as stored.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "B", only row B gets the right style.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Letters are checked through C here.
                    if (trueAnswer.contains("C")) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        checkC.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with two options opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below restyles row A.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "A", saved "B". A keeps the neutral box with right-coloured
                    // text, and B is an error.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B, four cases.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row C, four cases.
                    if (trueAnswer.contains("C")) {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("C")) {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionC.setTextColor(Color.parseColor("#FFFFFF"));
                            checkC.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionC.setTextColor(Color.parseColor("#5BB8FF"));
                            checkC.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // Always true within this branch.
                    if (answerState == 2) {
                        // No result: the panel is hidden and the rows reset.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Rows A to C are put back to neutral.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionC.setTextColor(Color.parseColor("#5BB8FF"));
                        checkC.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only for IsPy 1.
                        if(isPy == 1){
                            // The button is shown only for real loaded letters.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A with its box detached.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                            // Row C restored, the last letter this branch checks.
                            if(finalStrings.contains("C")){
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                                checkC.setChecked(true);
                                selectedOptions.add("C");
                            }
                        }
                    }
                }
            }
        }else if(selectedItemsBeans.size()==1){
            // One item fills row A.
            optionA.setText(selectedItemsBeans.get(0).getItemName());
            checkA.setText(Html.fromHtml(selectedItemsBeans.get(0).getContent(), new HtmlImageGetter(checkA,activity), null));
            // Only row A is visible.
            linearA.setVisibility(View.VISIBLE);
            linearB.setVisibility(View.GONE);
            linearC.setVisibility(View.GONE);
            linearD.setVisibility(View.GONE);
            linearE.setVisibility(View.GONE);
            linearF.setVisibility(View.GONE);
            linearG.setVisibility(View.GONE);
            linearH.setVisibility(View.GONE);
            linearI.setVisibility(View.GONE);
            // No saved letters: row A stays neutral.
            if (!TextUtils.isEmpty(userAnswerInfo.getUserAnswer())) {
                if (answerState == 0) {
                    // 正确
                    resultRl.setVisibility(View.VISIBLE);
                    // State 0 with one option opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // The explanation is parsed into its view.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The answer line, coloured from index 4.
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    // The saved letters are shown as stored.
                    answerText.setText(finalStrings);
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    replayLabel.setText("正确");
                    replayLabel.setTextColor(Color.parseColor("#05CE9C"));
                    answerText.setTextColor(Color.parseColor("#05CE9C"));
                    // With true answer "A", row A gets the right style.
                    if (trueAnswer.contains("A")) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        checkA.setTextColor(Color.parseColor("#05D29F"));
                    }
                    // Letters are checked through B here.
                    if (trueAnswer.contains("B")) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        checkB.setTextColor(Color.parseColor("#05D29F"));
                    }
                } else if (answerState == 1) {
                    // 回看-错误时
                    resultRl.setVisibility(View.VISIBLE);
                    // State 1 with one option opens the panel.
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    setColoredAnswer(answerTv, "答案:  " + selfAnswers.get(rightAnswerCode).getAnswer());
                    answerText.setText(finalStrings);
                    // The A block below restyles row A.
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    // Wrong label and colours.
                    replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    replayLabel.setText("错误");
                    replayLabel.setTextColor(Color.parseColor("#FF7173"));
                    answerText.setTextColor(Color.parseColor("#FF7173"));
                    // Example: true "A", saved "A" with a non-zero getIsRight(). Row A still takes
                    // the right style, because only the two strings decide each row.
                    if (trueAnswer.contains("A")) {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("A")) {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionA.setTextColor(Color.parseColor("#FFFFFF"));
                            checkA.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionA.setTextColor(Color.parseColor("#5BB8FF"));
                            checkA.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                    // Row B, four cases.
                    if (trueAnswer.contains("B")) {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#05D29F"));
                        }
                    } else {
                        if (finalStrings.contains("B")) {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                            optionB.setTextColor(Color.parseColor("#FFFFFF"));
                            checkB.setTextColor(Color.parseColor("#FF7173"));
                        } else {
                            optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                            optionB.setTextColor(Color.parseColor("#5BB8FF"));
                            checkB.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else if (answerState == 2) {
                    // Always true within this branch.
                    if (answerState == 2) {
                        // No result: the panel is hidden and the rows reset.
                        resultRl.setVisibility(View.GONE);
                        resultTv.setVisibility(View.GONE);
                        answerText.setVisibility(View.GONE);
                        analysisTV.setVisibility(View.GONE);
                        analysisTV2.setVisibility(View.GONE);
                        replayLabel.setVisibility(View.GONE);
                        replyDetailTv.setVisibility(View.GONE);
                        replyTv.setVisibility(View.GONE);
                        replyDetailText.setVisibility(View.GONE);
                        // Rows A and B are put back to neutral.
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionA.setTextColor(Color.parseColor("#5BB8FF"));
                        checkA.setTextColor(Color.parseColor("#333333"));
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                        optionB.setTextColor(Color.parseColor("#5BB8FF"));
                        checkB.setTextColor(Color.parseColor("#333333"));
                        // Letters are restored only for IsPy 1.
                        if(isPy == 1){
                            // The button is shown only for real loaded letters.
                            if(finalStrings!=null && finalStrings.length()>0 && !finalStrings.equals("null")){
                                btnSubmit.setVisibility(View.VISIBLE);
                            }else{
                                btnSubmit.setVisibility(View.GONE);
                            }
                            // Restores A with its box detached.
                            if(finalStrings.contains("A")){
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                                checkA.setChecked(true);
                                selectedOptions.add("A");
                            }
                            // Row B restored, the last letter this branch checks.
                            if(finalStrings.contains("B")){
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                                checkB.setChecked(true);
                                selectedOptions.add("B");
                            }
                        }
                    }
                }
            }
        }
        // Runs on every later change to box A, whether the user taps it or code calls setChecked.
        // The other eight handlers have the same shape, with only their letter and row changed.
        // Each change rebuilds the stored letters and reports them.
        CompoundButton.OnCheckedChangeListener checkAListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Ticking always shows the submit button, even on an entry whose result is already
                // on screen.
                if (isCheck) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionA.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    // The letter is appended at the end; the sort below puts the list back in
                    // letter order before the letters are joined.
                    selectedOptions.add("A");
                }else {
                    // remove(Object) drops the first "A". Restored and ticked letters are equal
                    // strings, so unticking after a restore removes the restored letter.
                    selectedOptions.remove("A");
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    // The box has already flipped when this runs, so the button hides only if this
                    // uncheck left all nine boxes empty, including the boxes of hidden rows.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;
                // With nothing selected this block is skipped and the else below clears the
                // stored draft and reports the entry. The null test always passes because the
                // field is initialised once and never reassigned.
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    // 判断题目的答案是否正确
                    Collections.sort(selectedOptions);
                    // The joining is done on the list's text form. [A, C] prints as "[A, C]".
                    String strings = selectedOptions.toString();
                    // The brackets are cut off and the spaces and commas removed: "[A, C]" becomes
                    // "A, C", then "A,C", then "AC".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // The joined letters go straight into the entry's UserAnswerInfo. A later
                    // bindOptions that is given this same info object can reload them.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    // RightCode is 0 only when the joined letters equal the true answer exactly.
                    // With true "AC", the draft "AC" gives 0, while "A" or "ABC" gives 1.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    // IsPy 1 is the value that the bind-time restore checks before reloading these
                    // letters.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1 as the first argument, whereas the submit handler passes
                    // answerState. The receiver gets the info object that was just updated.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    // Reached when the last ticked box is unticked, for example unticking A while
                    // A was the only choice.
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached only after the restore above, so the setChecked(true) calls made there never
        // reached it.
        checkA.setOnCheckedChangeListener(checkAListener);
        // Same shape as handler A, for letter B and row B.
        CompoundButton.OnCheckedChangeListener checkBListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                String draftAnswer;
                // Ticking B draws its row selected and shows the button.
                if (isCheck) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionB.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    // The letter is appended; sorting happens before the letters are joined.
                    selectedOptions.add("B");
                }else {
                    // Removes the first "B" in the list.
                    selectedOptions.remove("B");
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    // Hides the button only when no box is left checked.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                // An empty list clears the stored letters through clearDraft instead of joining
                // them.
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    // 判断题目的答案是否正确
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [B, D] joins to "BD".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Written into the entry's info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    // IsPy is set before RightCode here, the reverse of handler A. Nothing reads
                    // either value between the two calls, so the order changes nothing.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode 0 only when "BD" and the like equal the true answer exactly.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1, as in every check handler.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    // Clears the stored letters once nothing is ticked.
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached after the restore, like handler A.
        checkB.setOnCheckedChangeListener(checkBListener);
        // Handler for letter C, the same shape as A.
        CompoundButton.OnCheckedChangeListener checkCListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                String draftAnswer;
                // Ticking C selects its row and shows the button.
                if (isCheck) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionC.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("C");
                }else {
                    // Unticking removes the first "C".
                    selectedOptions.remove("C");
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when every box is empty.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                // An empty selection clears the stored draft and reports the entry instead.
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    // 判断题目的答案是否正确
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [A, B, C] joins to "ABC".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the entry's info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match with the true answer.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached last, after the restore.
        checkC.setOnCheckedChangeListener(checkCListener);
        // Handler for letter D, the same shape as A.
        CompoundButton.OnCheckedChangeListener checkDListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Ticking D selects its row and shows the button.
                if (isCheck) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionD.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("D");
                }else {
                    // Unticking removes the first "D".
                    selectedOptions.remove("D");
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when no box remains checked.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    // The in-place sort keeps the shared list ordered for the submit handler as
                    // well.
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [C, D] joins to "CD".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached after the restore.
        checkD.setOnCheckedChangeListener(checkDListener);
        // Handler for letter E, the same shape as A.
        CompoundButton.OnCheckedChangeListener checkEListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Ticking E selects its row and shows the button.
                if (isCheck) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionE.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("E");
                }else {
                    // Unticking removes the first "E".
                    selectedOptions.remove("E");
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when every box is empty.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [A, E] joins to "AE".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached after the restore.
        checkE.setOnCheckedChangeListener(checkEListener);
        // Handler for letter F, the same shape as A.
        CompoundButton.OnCheckedChangeListener checkFListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Ticking F selects its row and shows the button.
                if (isCheck) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionF.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("F");
                }else {
                    // Unticking removes the first "F".
                    selectedOptions.remove("F");
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when no box is checked.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [B, F] joins to "BF".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached after the restore.
        checkF.setOnCheckedChangeListener(checkFListener);
        // Handler for letter G, the same shape as A.
        CompoundButton.OnCheckedChangeListener checkGListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Ticking G selects its row and shows the button.
                if (isCheck) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionG.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("G");
                }else {
                    // Unticking removes the first "G".
                    selectedOptions.remove("G");
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when every box is empty.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;

                if (selectedOptions != null && selectedOptions.size() > 0) {
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [D, G] joins to "DG".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached after the restore.
        checkG.setOnCheckedChangeListener(checkGListener);
        // Handler for letter H, the same shape as A.
        CompoundButton.OnCheckedChangeListener checkHListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Ticking H selects its row and shows the button.
                if (isCheck) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionH.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("H");
                }else {
                    // Unticking removes the first "H".
                    selectedOptions.remove("H");
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionH.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when no box is checked.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;

                if (selectedOptions != null && selectedOptions.size() > 0) {
                    // 判断题目的答案是否正确
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [A, H] joins to "AH".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                    // Reported with -1.
                    listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached after the restore.
        checkH.setOnCheckedChangeListener(checkHListener);
        // Handler for letter I, the last of the nine.
        CompoundButton.OnCheckedChangeListener checkIListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                if (isCheck) {
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_sel_textview_style));
                    optionI.setTextColor(Color.parseColor("#ffffff"));
                    btnSubmit.setVisibility(View.VISIBLE);
                    selectedOptions.add("I");
                }else {
                    // Unticking removes the first "I".
                    selectedOptions.remove("I");
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                    optionI.setTextColor(Color.parseColor("#5BB8FF"));
                    // The button hides only when every box is empty.
                    if(!checkA.isChecked() && !checkB.isChecked() && !checkC.isChecked() && !checkD.isChecked() && !checkE.isChecked() && !checkF.isChecked() &&
                            !checkG.isChecked() && !checkH.isChecked() && !checkI.isChecked()){
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
                String draftAnswer;
                if (selectedOptions != null && selectedOptions.size() > 0) {
                    Collections.sort(selectedOptions);
                    String strings = selectedOptions.toString();
                    // Example: [C, I] joins to "CI".
                    draftAnswer = strings.substring(1, strings.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                    // Stored in the info object.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(1);
                    // RightCode is 0 only on an exact match.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(!trueAnswer.equals(draftAnswer) ? 1 : 0);
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                   // Reported with -1.
                   listener.onAnswerUpdated(-1, rightAnswerCode,userAnswerInfo);
                } else {
                    clearDraft(selfAnswers.get(rightAnswerCode).getUserAnswerInfo(), rightAnswerCode, listener);
                }
            }
        };
        // Attached last; from here on every box change goes through these nine handlers.
        checkI.setOnCheckedChangeListener(checkIListener);

        // Grades and submits the current selection. It tests the boxes, sets the entry's state and
        // RightCode, repaints every row and the panel, reports answerState, and finally calls
        // commitAnswer.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String draftAnswer;
                // The button is hidden before the test. If nothing is checked, the toast shows and
                // the button stays hidden until a box is ticked again.
                btnSubmit.setVisibility(View.GONE);
                // The test reads the boxes rather than selectedOptions, so a restored selection
                // counts just like a ticked one.
                if (checkA.isChecked() || checkB.isChecked() || checkC.isChecked() || checkD.isChecked() ||
                        checkE.isChecked() || checkF.isChecked() || checkG.isChecked() || checkH.isChecked() || checkI.isChecked()) {
                    // Marks that this binding has been submitted; the next bindOptions sets it
                    // back to false.
                    submitted = true;
                    // IsPy becomes 0 on submit, so a later binding of this entry does not take the
                    // restore path. Both grade branches below repeat the same call.
                    selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(0);
                    answerBuffer.append("");
                    // The result panel opens before grading, so it is visible even when the
                    // grading below is skipped.
                    resultRl.setVisibility(View.VISIBLE);
                    resultTv.setVisibility(View.VISIBLE);
                    answerText.setVisibility(View.VISIBLE);
                    analysisTV.setVisibility(View.VISIBLE);
                    analysisTV2.setVisibility(View.VISIBLE);
                    replayLabel.setVisibility(View.VISIBLE);
                    replyDetailTv.setVisibility(View.VISIBLE);
                    replyTv.setVisibility(View.VISIBLE);
                    replyDetailText.setVisibility(View.VISIBLE);
                    // Sorting happens before the size test, so the joined letters follow letter
                    // order whatever order the boxes were ticked in.
                    Collections.sort(selectedOptions);
                    // When the list is empty, grading and row repainting are skipped. The
                    // explanation, the answer line and commitAnswer after this block still run.
                    if (selectedOptions != null && selectedOptions.size() > 0) {
                        String result = selectedOptions.toString();
                        // The same joining as in the handlers: [B, D] becomes "BD".
                        draftAnswer = result.substring(1, result.length() - 1).replace(" ", "").trim().replace(",", "").trim();
                        selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer.trim());
                        // The user's letters are shown in the panel; their colour is set by the
                        // grade below.
                        answerText.setText(draftAnswer);
                        // Appends the joined letters, for example "BD".
                        submittedOptions.add(draftAnswer);
                        selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer);
                        // An exact string comparison with the entry's answer. "AC" matches "AC"
                        // but not "CA", so an answer stored out of letter order never matches.
                        if (draftAnswer.equals(selfAnswers.get(rightAnswerCode).getAnswer())) {
                            // A match shows the right label, and the user's letters take the same
                            // colour.
                            replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                            replayLabel.setText("正确");
                            replayLabel.setTextColor(Color.parseColor("#05D29F"));
                            answerText.setTextColor(Color.parseColor("#05D29F"));
                            // RightCode 0 is the value commitAnswer turns into the score text.
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(0);
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(0);
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setUserAnswer(draftAnswer);
                            // "commited" is the value bindOptions tests. A later binding given
                            // this same info object shows its result instead of blank rows.
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setState("commited");
                            // Uses the previous submit's score; commitAnswer replaces this value
                            // before the request.
                            answerFlag = scoreValue + "";
                        } else {
                            // A mismatch shows the wrong label and colours.
                            replayLabel.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                            replayLabel.setText("错误");
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setIsPy(0);
                            replayLabel.setTextColor(Color.parseColor("#FF7173"));
                            answerText.setTextColor(Color.parseColor("#FF7173"));
                            // RightCode 1 makes commitAnswer send "0" as the score text.
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setRightCode(1);
                            // Marked as submitted even when wrong, so a later binding shows the
                            // wrong result.
                            selfAnswers.get(rightAnswerCode).getUserAnswerInfo().setState("commited");
                            // commitAnswer sets this same value again from RightCode 1.
                            answerFlag = "0";
                        }
                        // Read after all the setters, so the listener gets the graded info. This
                        // local hides the method parameter of the same name.
                        SelfAnswerBean.UserAnswerInfo userAnswerInfo = selfAnswers.get(rightAnswerCode).getUserAnswerInfo();
                        // Passes answerState as computed at bind time, not the grade just made. A
                        // fresh question bound in state 2 reports 2 here even after a right
                        // answer.
                        listener.onAnswerUpdated(answerState, rightAnswerCode,userAnswerInfo);
                        // Rows are matched by their displayed item names, while selection uses the
                        // fixed letters from the handlers. Row A is treated as its item's name, so
                        // that name has to be the letter the answer uses.
                        String textA = optionA.getText().toString();
                        String textB = optionB.getText().toString();
                        String textC = optionC.getText().toString();
                        String textD = optionD.getText().toString();
                        String textE = optionE.getText().toString();
                        String textF = optionF.getText().toString();
                        String textG = optionG.getText().toString();
                        String textH = optionH.getText().toString();
                        String textI = optionI.getText().toString();
                        // A row whose name is in the answer has three outcomes. If getIsRight()
                        // returns 0 it is painted right. Otherwise a selected row is painted
                        // right, and an unselected one keeps the neutral box with right-coloured
                        // option text.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textA)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionA.setTextColor(Color.parseColor("#ffffff"));
                                checkA.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("A")) {
                                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionA.setTextColor(Color.parseColor("#ffffff"));
                                    checkA.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                                    checkA.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // A row whose name is not in the answer is an error if selected, and
                            // neutral otherwise.
                            if (selectedOptions.contains("A")) {
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                checkA.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionA.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                                checkA.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row B, using the same rule with textB.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textB)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionB.setTextColor(Color.parseColor("#ffffff"));
                                checkB.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("B")) {
                                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionB.setTextColor(Color.parseColor("#ffffff"));
                                    checkB.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionB.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkB.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // B is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("B")) {
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                checkB.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionB.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                                checkB.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row C, using the same rule with textC.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textC)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionC.setTextColor(Color.parseColor("#ffffff"));
                                checkC.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("C")) {
                                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionC.setTextColor(Color.parseColor("#ffffff"));
                                    checkC.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionC.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkC.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // C is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("C")) {
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                checkC.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionC.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                                checkC.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row D, using the same rule with textD.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textD)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionD.setTextColor(Color.parseColor("#ffffff"));
                                checkD.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("D")) {
                                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionD.setTextColor(Color.parseColor("#ffffff"));
                                    checkD.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionD.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkD.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // D is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("D")) {
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                checkD.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionD.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                                checkD.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row E, using the same rule with textE.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textE)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionE.setTextColor(Color.parseColor("#ffffff"));
                                checkE.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("E")) {
                                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionE.setTextColor(Color.parseColor("#ffffff"));
                                    checkE.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionE.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkE.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // E is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("E")) {
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionE.setTextColor(Color.parseColor("#FFFFFF"));
                                checkE.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionE.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                                checkE.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row F, using the same rule with textF.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textF)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionF.setTextColor(Color.parseColor("#ffffff"));
                                checkF.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("F")) {
                                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionF.setTextColor(Color.parseColor("#ffffff"));
                                    checkF.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionF.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkF.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // F is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("F")) {
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionF.setTextColor(Color.parseColor("#FFFFFF"));
                                checkF.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionF.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                                checkF.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row G, using the same rule with textG.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textG)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionG.setTextColor(Color.parseColor("#ffffff"));
                                checkG.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("G")) {
                                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionG.setTextColor(Color.parseColor("#ffffff"));
                                    checkG.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionG.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkG.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // G is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("G")) {
                                optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionG.setTextColor(Color.parseColor("#FFFFFF"));
                                checkG.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionG.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                                checkG.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row H, using the same rule with textH.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textH)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionH.setTextColor(Color.parseColor("#ffffff"));
                                checkH.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("H")) {
                                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionH.setTextColor(Color.parseColor("#ffffff"));
                                    checkH.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionH.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkH.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            // H is not in the answer: an error if selected, neutral if not.
                            if (selectedOptions.contains("H")) {
                                optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionH.setTextColor(Color.parseColor("#FFFFFF"));
                                checkH.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionH.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                                checkH.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // Row I, the last row repainted on submit.
                        if (selfAnswers.get(rightAnswerCode).getAnswer().contains(textI)) {
                            if (userAnswerInfo.getIsRight() == 0) {
                                optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                optionI.setTextColor(Color.parseColor("#ffffff"));
                                checkI.setTextColor(Color.parseColor("#05D29F"));
                            } else {
                                if (selectedOptions.contains("I")) {
                                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_right_textview_style));
                                    optionI.setTextColor(Color.parseColor("#ffffff"));
                                    checkI.setTextColor(Color.parseColor("#05D29F"));
                                } else {
                                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                    optionI.setTextColor(Color.parseColor("#2CB9FF"));
                                    checkI.setTextColor(Color.parseColor("#05D29F"));
                                }
                            }
                        } else {
                            if (selectedOptions.contains("I")) {
                                optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_error_textview_style));
                                optionI.setTextColor(Color.parseColor("#FFFFFF"));
                                checkI.setTextColor(Color.parseColor("#FF7173"));
                            } else {
                                optionI.setBackground(activity.getResources().getDrawable(R.drawable.muti_normal_textview_style));
                                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                                checkI.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                    }
                    // The explanation is filled after the grading, and it is also filled when the
                    // letter list was empty.
                    replyDetailText.setText(Html.fromHtml(selfAnswers.get(rightAnswerCode).getExplain(), new HtmlImageGetter(replyDetailText, activity), null));
                    // The same answer line the bind-time states build, for example "答案:  AC".
                    String finalErrorText = "答案:  " +selfAnswers.get(rightAnswerCode).getAnswer();
                    setColoredAnswer(answerTv,finalErrorText);
                    // Runs on every submit that had a checked box, whatever the grade. It reads
                    // the RightCode and letters just stored on the entry.
                    commitAnswer(selfAnswers.get(rightAnswerCode),position);
                } else {
                    // Shown when no box is checked; nothing is stored or sent.
                    Toast.makeText(activity, "请您先选择答案!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Puts one foreground colour span from index 4 to the end of the text. Callers pass the
     * five-character prefix "答案:  " plus the answer, so the colour starts at the second space:
     * "答案:  AC" has its colour on " AC".
     */
    private void setColoredAnswer(TextView answerText,String finalErrorText) {
        // 对下标 4 之后的文字设置颜色
        spannedText = new SpannableString(finalErrorText);
        spannedText.setSpan(new ForegroundColorSpan(Color.parseColor("#05D29F")), 4, finalErrorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerText.setText(spannedText); // 设置 TextView 显示的文字
    }

    /**
     * The listener is removed before the box is unchecked. setChecked on a box that still had its
     * listener would run it and rewrite the previous question's stored letters through the entry
     * that listener captured.
     */
    private void resetBox(CheckBox box) {
        box.setOnCheckedChangeListener(null);
        box.setChecked(false);
    }

    /**
     * Called when the last box is unticked. It stores an empty answer, sets IsPy to 0 so the
     * bind-time restore skips the entry, and still notifies with -1 so the receiver sees the
     * cleared info.
     */
    private void clearDraft(SelfAnswerBean.UserAnswerInfo info, int code, AnswerUpdateListener answerListener) {
        info.setUserAnswer("");
        info.setIsPy(0);
        answerListener.onAnswerUpdated(-1, code, info);
    }

    /**
     * Copies the entry's ids and score into fields, derives answerFlag from RightCode, and sends
     * one request through CommonHttpUtils. The request carries the login info from LoginManager
     * and the stored "USER_ID" preference. It is public, so it can be called apart from the submit
     * handler with any entry and position.
     */
    public void commitAnswer(SelfAnswerBean answerBeans,int position ) {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(activity);
        LoginManager loginManager = LoginManager.getInstance(activity);
        UserLoginBean.UserLoginInfo loginInfo = loginManager.getLoginInfo();

        // Each field takes one getter of the entry, as written: chapterId from getAllTestId,
        // examId from getStyleType, courseId from getStyleId, and so on.
        chapterId = answerBeans.getAllTestId();
        subjectId = answerBeans.getChildTableId();
        examId = answerBeans.getStyleType();
        paperId = answerBeans.getSrcId();
        unitId = answerBeans.getSbjId();
        // scoreValue is set here, after the submit handler has already used the previous value.
        scoreValue = answerBeans.getScore();
        courseId = answerBeans.getStyleId();
        Log.e("---ldd---", "reQuest: "+answerBeans.toString() );

        // Both branches read getExamHistoryId, so questionId does not depend on viewMode.
        if(viewMode == 1){
            questionId = (String)answerBeans.getExamHistoryId();
        }else{
            questionId =  (String)answerBeans.getExamHistoryId();
        }

        // RightCode 1 sends "0". Any other value sends the score as text, so a right answer worth
        // 2 sends the score text and a wrong one sends "0".
        if (answerBeans.getUserAnswerInfo().getRightCode() == 1) {
            answerFlag = "0";
        } else {
            answerFlag = answerBeans.getScore()+"";
        }
        // Sent exactly as stored, for example "AC" after a submit.
        String userAnswer = answerBeans.getUserAnswerInfo().getUserAnswer();
        prefsHelper.getString("cptid");
        // A new CommonHttpUtils is built for each commit.
        CommonHttpUtils commonHttpUtils = new CommonHttpUtils(activity);
        try {
            // Arguments follow commitUserAnswerData's parameter order. position is sent as text,
            // the ids follow, then the letters, the score and answerFlag, and the literal "10" and
            // 0 go last unchanged.
            commonHttpUtils.commitUserAnswerData(questionId, loginInfo.getAppID(), loginInfo.getUserID(),
                    position+"", chapterId, subjectId, examId, paperId, unitId,
                    courseId, userAnswer, scoreValue, answerFlag, prefsHelper.getString("USER_ID"), loginInfo.getGuid(), "10",0
            );
        } catch (IOException e) {
            // An IOException is only printed. The panel already shows the grade, and nothing here
            // retries the request or tells the user.
            e.printStackTrace();
        }
    }
}
