/*
 * Grades the option a user taps for one question among ten choices and restyles the option views
 * to show the pick and the expected answer. It then records the outcome on that question's
 * SelfAnswerBean, notifies an AnswerUpdateListener and passes the answer to
 * CommonHttpUtils.commitUserAnswerData. bindOptions installs one click listener on each of ten row
 * layouts; each listener captures the views, the bean list and the index a1, updates the bean,
 * then calls commitAnswer on it. commitAnswer copies bean values into instance fields and sends
 * them. These fields, above all idType, are shared by every listener bound on one instance, so the
 * latest bindOptions call decides how examHistoryId is read.
 */
package com.allelia.yuekao.util;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds state that the click listeners and commitAnswer share. Apart from activity, every field is
 * rewritten on use. bindOptions resets idType, answerBeans and answerSheetListener, the listeners
 * write userAnswer and score_text, and commitAnswer overwrites the question fields from whatever
 * bean it is handed. One instance can serve listeners bound for several questions, so these fields
 * always reflect the most recent call, not any one question.
 */
public class MistakeApi {

    /**
     * Supplies the Resources for every drawable lookup and is the context handed to Toast,
     * PrefsHelper, LoginManager and CommonHttpUtils. The anonymous listeners read this field, so
     * they keep this instance, and with it the Activity, reachable for as long as the row views
     * hold them.
     */
    private Activity activity;
    /**
     * Assigned only in commitAnswer, from the bean's getScore(). A right tap turns it into text
     * before commitAnswer runs, so that text comes from the previous commit on this instance, or
     * reads "0.0" from the float default if no commit has run yet.
     */
    private float score;
    /**
     * Set by bindOptions to the same object the click handlers notify; the handlers reach it
     * through the captured parameter answer_sheet, so replacing this field later does not redirect
     * listeners that are already installed.
     */
    private AnswerUpdateListener answerSheetListener;
    /**
     * Rebuilt by each bindOptions call. Its entries are the caller's bean objects themselves, so
     * any change a tap makes to a bean is visible through this list and through the caller's list
     * alike.
     */
    private List<SelfAnswerBean> answerBeans;
    /**
     * Taken from getAllTestId() each time commitAnswer runs and sent as the fifth argument of
     * commitUserAnswerData; it keeps the last sent question's value until the next commit.
     */
    private int questionId;
    /**
     * Taken from getChildTableId() in commitAnswer and sent right after questionId.
     */
    private int examId;
    /**
     * Holds the bean's getStyleType() text and is sent right after examId; its value is a String,
     * unlike the int fields around it.
     */
    private String answerContent;
    /**
     * Holds getSrcId(), an int, not the answer string; grading in the listeners reads the expected
     * answer straight from getAnswer() and never from this field.
     */
    private int correctAnswer;
    /**
     * Holds getSbjId() and is sent right after correctAnswer.
     */
    private int questionType;
    /**
     * Holds getStyleId(). Inside the click listeners the name analysis refers to the LinearLayout
     * parameter of bindOptions, which shadows this int, so analysis.setVisibility there acts on
     * the view and never on this field.
     */
    private int analysis;
    /**
     * Written with the tapped letter by each listener and overwritten in commitAnswer from the
     * bean's UserAnswerInfo, which the listener filled with the same letter just before; the two
     * agree unless the answer-sheet listener changes that info in between.
     */
    private String userAnswer;
    /**
     * Score text for the request. The listeners set score+"" or "0", but commitAnswer recomputes
     * it from rightCode before sending, so a listener's value survives only when commitAnswer
     * throws before reaching that step.
     */
    private String score_text;
    /**
     * Filled by commitAnswer in one of two ways, chosen by idType, and logged before it is sent as
     * the first request argument.
     */
    private String examHistoryId;
    /**
     * Passed as the first argument of every onAnswerUpdated call. No code in this class assigns
     * it, so it holds the int default 0.
     */
    private int chapterIndex;
    /**
     * Selects how commitAnswer reads getExamHistoryId(): 1 expects a String and any other value a
     * Double. The initial 2 applies when commitAnswer runs on an instance on which bindOptions has
     * not yet been called.
     */
    private int idType = 2;

    /**
     * Only the Activity is stored; the listeners, idType and bean list come from bindOptions,
     * which must run before any tap can be graded.
     */
    public MistakeApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Wires ten option rows for the question at index a1 of multipleBeans. Row one is tied to the
     * capital view A and the lower-case view a, row two to B and b, and so on up to row ten, J and
     * j; the if-chains below pair each capital view with its lower-case view in that same order.
     * url becomes idType and answer_sheet is the listener each tap notifies. Calling this again on
     * the same layouts replaces their click listeners, since a View keeps only one
     * OnClickListener.
     */
    public void bindOptions(int url, AnswerUpdateListener answer_sheet,
                            List<ChapterSelectedItemsBean> chapterData,
                            LinearLayout one, LinearLayout two, LinearLayout three,
                            LinearLayout four, LinearLayout five, LinearLayout six,
                            LinearLayout seven, LinearLayout eight, LinearLayout nine,
                            LinearLayout ten,
                            TextView A, final TextView B, final TextView C, final TextView D,
                            final TextView E, final TextView F, final TextView G, final TextView H, final TextView I,
                            final TextView J, final TextView a, final TextView b, final TextView c,
                            final TextView d, final TextView e, final TextView f, final TextView g, final TextView h,
                            final TextView i, final TextView j, final RelativeLayout layout_result,
                            final LinearLayout analysis_layout, final TextView xuanze_answer,
                            final LinearLayout hint_layout, final TextView tishi, final TextView tip_result,
                            final LinearLayout analysis, final LinearLayout answer_layout,
                            final TextView analysis_answer, final List<SelfAnswerBean> multipleBeans,
                            final TextView correct_answer, final int a1, final SelfAnswerBean.UserAnswerInfo userAnswerInfox) {
        // A new list each call, filled with the same SelfAnswerBean objects as multipleBeans, so
        // no bean is duplicated.
        answerBeans = new ArrayList<>();
        // Stored in a field, not captured, so this also changes how commitAnswer reads
        // examHistoryId for listeners installed by earlier bindOptions calls on this instance.
        idType = url;
        answerBeans.addAll(multipleBeans);
        answerSheetListener = answer_sheet;
        // Row one picks the letter "A". All ten handlers keep this order: restyle the ten capital
        // views, reveal the result views, fill the explanation and the expected answer, record the
        // letter, grade it by exact match, paint the result, notify answer_sheet, then submit. The
        // bean lookups before the try block are outside it, so an a1 outside the list range throws
        // IndexOutOfBoundsException out of onClick, and a bean whose UserAnswerInfo is null throws
        // NullPointerException at the setUserAnswer call.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only A receives the selected background and the other nine get the normal one.
                // This resetting clears any right or error background left on another capital view
                // by an earlier tap on this question.
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // The text colours use the same split, white for the picked view and #5BB8FF for
                // the other nine; the grading branch below sets A's background and text colour
                // once more.
                A.setTextColor(Color.parseColor("#ffffff"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));

               // These handlers only ever set VISIBLE and never hide a view, so once a tap has
               // revealed the result area it stays shown for all later taps.
               layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                // Only this handler sets correct_answer to VISIBLE; the other nine handlers fill
                // its text but leave its visibility as it is.
                correct_answer.setVisibility(View.VISIBLE);
                // The explanation is painted with the same green, #05CE9C, used for right answers.
                // getExplain() and getAnswer() are shown exactly as returned; a null from either
                // shows empty text, since TextView treats null text as empty.
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                // The comparison below reads this view's text back, so the letter written here
                // decides both what is stored in the bean and how the tap is graded.
                xuanze_answer.setText("A");

                userAnswer = xuanze_answer.getText().toString();
                // The letter goes into the bean before grading so that both the answer-sheet
                // callback and commitAnswer see it.
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("A");
                // Plain String.equals, so grading is exact and case-sensitive: an expected "A"
                // matches, while "a", " A" or a multi-letter "AB" takes the wrong branch. A null
                // from getAnswer() also lands there, because equals(null) returns false.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                     // 正确
                    A.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    A.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    // Here 0 marks a right pick and 1 a wrong one. commitAnswer reads this value
                    // back to choose the score text, so it must be set before the submit at the
                    // end of the handler.
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    // 标记为已作答
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    // The callback runs synchronously, before commitAnswer, so the answer sheet
                    // shows the result even when the submit throws. It receives chapterIndex, the
                    // question index a1 and the bean's own UserAnswerInfo object, so any change
                    // the listener makes to that object reaches the bean too.
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    // A float turned to text: with score 2.0f this gives "2.0", and before any
                    // commit on this instance it gives "0.0". commitAnswer recomputes the value
                    // before anything is sent.
                    score_text = score+"";
                    // Green marks the result badge, the shown pick and a. b through j go back to
                    // #333333, which clears a red or green left by an earlier tap.
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#05CE9C"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                } else {
                    // For a wrong pick A gets the error background, the badge switches to the
                    // error icon with "错误", and rightCode becomes 1 so that commitAnswer sends "0"
                    // as the score text.
                    A.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    A.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    // The same "0" is computed again in commitAnswer, since rightCode is 1 by the
                    // time it runs.
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    // a turns red first. If the search below finds that A's own text equals the
                    // expected answer, a is repainted green, and that later colour wins.
                    a.setTextColor(Color.parseColor("#FF7173"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    // Finds the expected option by comparing each capital view's current text, not
                    // a fixed letter, with getAnswer(). The else-if chain stops at the first
                    // match, so at most one lower-case view turns green; with "AB" or a null
                    // answer nothing matches and only a stays red. Example: expected "C" with view
                    // C showing "C" turns c green.
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                // commitAnswer failures are printed and shown as a short message. The shown result, the bean's rightCode
                // and state, and the answer sheet update all stay as set, even when nothing was
                // sent.
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e) {
                    // Inside this catch, e names the Exception and hides the TextView parameter e
                    // for the block only; handlers seven to ten name their exception e1, e2, e3
                    // and e1 instead.
                    e.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Row two picks "B". Expected "B" gives B the right background, the text "正确" and a green
        // b. Expected "D" gives B the error background, a red b, and a green d when D shows "D".
        // This handler records the bean's answer before setting the userAnswer field, the reverse
        // of row one; both receive the same letter, so the order has no effect.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#ffffff"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("B");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("B");
                userAnswer = xuanze_answer.getText().toString();
                // The expected answer is looked up again through multipleBeans.get(a1) here rather
                // than kept in a local, so a change made to the bean by an earlier step of this
                // tap would show up in the grading.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    B.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    B.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    // As in every row, the callback is made after rightCode and state have both
                    // been set, so the sheet never sees a half-updated answer.
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = score+"";
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    b.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {

                    B.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    B.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    // b turns red before the lower-case colours are reset; since b is not in the
                    // reset list of this branch, it keeps the red unless the search below repaints
                    // it green.
                    b.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    // The search checks A before B, so with two capital views showing the same
                    // text only the earlier one's lower-case view turns green.
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    // Submission comes last, after all styling and the callback, so a slow or
                    // failing submit never delays the displayed result.
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Row three picks "C". Unlike rows one and two, score_text is written before the badge and
        // the callback in both branches. The listener never receives score_text and commitAnswer
        // recomputes it, so this order changes nothing that is sent or shown.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#ffffff"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("C");

                userAnswer = xuanze_answer.getText().toString();

                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("C");

                // Trace with expected "C": this branch sets rightCode 0 and state "commited",
                // colours c green, and sets a, b and d to j to #333333; commitAnswer then sends
                // userAnswer "C" with the full getScore() as its score text.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    C.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    C.setTextColor(Color.parseColor("#ffffff"));
                    score_text = score+"";
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    c.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {
                    // Written before any styling; commitAnswer writes "0" again because rightCode
                    // is already 1 when it runs.
                    score_text = "0";
                    C.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    C.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    c.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    // With expected "C" this branch cannot run while the picked letter is "C", so
                    // a green c here arises only when view C shows the expected text but the
                    // expected text is not "C".
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Row four picks "D". Grading compares the fixed letter "D" with getAnswer(), while the
        // wrong-branch hint compares the texts of the ten capital views; the two agree only while
        // each capital view shows its own letter. Example: with expected "B" and no capital view
        // showing "B", the tap is graded wrong and no lower-case view turns green.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#ffffff"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("D");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("D");
                userAnswer = xuanze_answer.getText().toString();
                // An expected "D" lands here and skips the hint search entirely, since the picked
                // view itself is the answer.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    D.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    D.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = score+"";
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    d.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {

                    // For a wrong D the badge, the bean and the callback follow the same pattern
                    // as in every row, so a sheet listener can treat any wrong tap the same way
                    // whichever row it came from.
                    D.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    D.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    d.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    // When nothing matches, for instance with an empty expected answer and no
                    // capital view showing empty text, the red d stays as the only marked option.
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Row five picks "E". A trace for expected "A" with each view showing its own letter: E
        // gets the selected style, then the error style; the badge reads "错误"; rightCode is 1;
        // state is "commited"; e turns red; the first test of the search turns a green;
        // commitAnswer then sends userAnswer "E" and score_text "0".
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#ffffff"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("E");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("E");
                userAnswer = xuanze_answer.getText().toString();
                // Each row sets the same state text "commited" in both branches, so anything that
                // reads the state must compare against exactly that spelling.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    E.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    E.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = score+"";
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    e.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {
                    E.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    E.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    // e is red here and reset to green only if view E turns out to show the
                    // expected text.
                    e.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    // The search reads getAnswer() once per test; a long chain on the wrong branch
                    // calls it up to ten times for one tap.
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Row six picks "F". A wrong tap followed by a right one on the same question ends with
        // rightCode 0 and userAnswer "F": the second tap resets all backgrounds, overwrites the
        // bean, makes a second onAnswerUpdated call for index a1 and makes a second submission.
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#ffffff"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("F");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("F");
                userAnswer = xuanze_answer.getText().toString();
                // With expected "F" this branch runs. If the previous commit on this instance
                // stored 1.5f in score, score_text briefly becomes "1.5" before commitAnswer
                // recomputes it from this bean.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    F.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    F.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = score+"";
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    f.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {

                    F.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    F.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    // f turns red, and b to e and g to j turn grey; the search below may then
                    // override one of them with green.
                    f.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Row seven picks "G". Its catch names the exception e1, so the TextView e stays visible
        // inside that block; the visible behaviour matches the other rows.
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#ffffff"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("G");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("G");
                userAnswer = xuanze_answer.getText().toString();
                // An expected "G" takes this branch, and g is the only lower-case view painted
                // green.
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    G.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    G.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = score+"";
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    g.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {

                    G.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    G.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    g.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Row eight picks "H". Its test is negated, so the wrong branch comes first; for any
        // expected answer the resulting styles, bean values and callback are the same as in the
        // rows with the positive test.
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#ffffff"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("H");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("H");
                userAnswer = xuanze_answer.getText().toString();
                // True when "H" differs from getAnswer(), a null answer included, so this branch
                // also covers the null case.
                if (!xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    H.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    H.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    score_text = "0";
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    h.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }

                } else {
                    // An expected "H" reaches this else branch; score_text is set before rightCode
                    // here, which has no effect because commitAnswer recomputes it.
                    H.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    H.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    score_text = score+"";
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    h.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Row nine picks "I". With every capital view showing its own letter and expected "J", the
        // search below runs all ten tests before turning j green; with expected "I" it is never
        // entered.
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#ffffff"));
                J.setTextColor(Color.parseColor("#5BB8FF"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("I");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("I");
                userAnswer = xuanze_answer.getText().toString();
                if (xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    I.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    I.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    // The float field is read here as the previous commit left it; after
                    // commitAnswer runs for this bean, score holds this bean's getScore().
                    score_text = score+"";
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    i.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));

                } else {
                    I.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    I.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    // Set before rightCode, so for a moment score_text and rightCode disagree;
                    // nothing reads them in between.
                    score_text = "0";
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    i.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    j.setTextColor(Color.parseColor("#333333"));
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Row ten picks "J" and, like row eight, tests the negated match first. As the last row,
        // its view J is also the last test in every search chain, so it is the view reached last
        // when several capital views show the same text.
        ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                B.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                C.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                D.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                E.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                F.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                G.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                H.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                I.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                J.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                A.setTextColor(Color.parseColor("#5BB8FF"));
                B.setTextColor(Color.parseColor("#5BB8FF"));
                C.setTextColor(Color.parseColor("#5BB8FF"));
                D.setTextColor(Color.parseColor("#5BB8FF"));
                E.setTextColor(Color.parseColor("#5BB8FF"));
                F.setTextColor(Color.parseColor("#5BB8FF"));
                G.setTextColor(Color.parseColor("#5BB8FF"));
                H.setTextColor(Color.parseColor("#5BB8FF"));
                I.setTextColor(Color.parseColor("#5BB8FF"));
                J.setTextColor(Color.parseColor("#ffffff"));
                layout_result.setVisibility(View.VISIBLE);
                analysis_layout.setVisibility(View.VISIBLE);
                xuanze_answer.setVisibility(View.VISIBLE);
                hint_layout.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
                tip_result.setVisibility(View.VISIBLE);
                analysis.setVisibility(View.VISIBLE);
                answer_layout.setVisibility(View.VISIBLE);
                analysis_answer.setVisibility(View.VISIBLE);
                analysis_answer.setTextColor(Color.parseColor("#05CE9C"));
                analysis_answer.setText(multipleBeans.get(a1).getExplain());
                correct_answer.setText(multipleBeans.get(a1).getAnswer());
                xuanze_answer.setText("J");
                multipleBeans.get(a1).getUserAnswerInfo().setUserAnswer("J");
                userAnswer = xuanze_answer.getText().toString();
                // A null or non-"J" expected answer takes this branch; expected "J" goes to the
                // else branch below.
                if (!xuanze_answer.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {

                    J.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    J.setTextColor(Color.parseColor("#FFFFFF"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    tip_result.setText("错误");
                    score_text = "0";
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(1);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#FF7173"));
                    xuanze_answer.setTextColor(Color.parseColor("#FF7173"));
                    j.setTextColor(Color.parseColor("#FF7173"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                    if (A.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        a.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (B.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        b.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (C.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        c.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (D.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        d.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (E.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        e.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (F.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        f.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (G.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        g.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (H.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        h.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (I.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        i.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (J.getText().toString().equals(multipleBeans.get(a1).getAnswer())) {
                        j.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Written first in this branch; commitAnswer sends the text form of getScore()
                    // instead, because rightCode is 0 when it runs.
                    score_text = score+"";
                    J.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    J.setTextColor(Color.parseColor("#ffffff"));
                    tip_result.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    tip_result.setText("正确");
                    multipleBeans.get(a1).getUserAnswerInfo().setRightCode(0);
                    multipleBeans.get(a1).getUserAnswerInfo().setState("commited");
                    // 刷新答题卡
                    SelfAnswerBean.UserAnswerInfo answerInfo = multipleBeans.get(a1).getUserAnswerInfo();
                    answer_sheet.onAnswerUpdated(chapterIndex, a1, answerInfo);
                    tip_result.setTextColor(Color.parseColor("#05CE9C"));
                    xuanze_answer.setTextColor(Color.parseColor("#05CE9C"));
                    j.setTextColor(Color.parseColor("#05CE9C"));
                    a.setTextColor(Color.parseColor("#333333"));
                    b.setTextColor(Color.parseColor("#333333"));
                    c.setTextColor(Color.parseColor("#333333"));
                    d.setTextColor(Color.parseColor("#333333"));
                    e.setTextColor(Color.parseColor("#333333"));
                    f.setTextColor(Color.parseColor("#333333"));
                    g.setTextColor(Color.parseColor("#333333"));
                    h.setTextColor(Color.parseColor("#333333"));
                    i.setTextColor(Color.parseColor("#333333"));
                }
                try {
                    commitAnswer(multipleBeans.get(a1));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Sends one answer for the given bean. It throws on missing login info, a null UserAnswerInfo,
     * or an examHistoryId of the wrong type, and the click handlers catch, print and report these. Each
     * call sends a new request, so repeated clicks send repeated answers.
     */
    public void commitAnswer(SelfAnswerBean data) throws Exception { //选择题提交答案
        // Both helpers are fetched on every call, so the preferences and login info are read at
        // send time, not at bind time.
        PrefsHelper prefsHelper = PrefsHelper.getInstance(activity);
        // A null login info is not checked here; it fails only at getAppID() in the send call,
        // after every field below has already been overwritten and examHistoryId logged.
        UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(activity).getLoginInfo();

        // The bean values are copied into fields in this order: getAllTestId to questionId,
        // getChildTableId to examId, getStyleType to answerContent, getSrcId to correctAnswer,
        // getSbjId to questionType. Each keeps the position it has in the request call below.
        questionId = data.getAllTestId();
        examId = data.getChildTableId();
        answerContent = data.getStyleType();
        correctAnswer = data.getSrcId();
        questionType = data.getSbjId();
        // Updating this field also sets the score text that the next right tap on this instance
        // computes in its listener.
        score = data.getScore();
        // Only a rightCode of exactly 1 gives "0"; 0, or any other value such as 2, sends the full
        // getScore() as text.
        if (data.getUserAnswerInfo().getRightCode() == 1) {
            score_text = "0";
        } else {
            // Reads the getter again rather than the float field, so the text follows the getter's
            // own type; a float 2.0f would give "2.0".
            score_text = data.getScore() + "";
        }
        // During a tap this is the letter the listener just stored; when commitAnswer is called on
        // its own, it sends whatever user answer the info already holds.
        userAnswer = data.getUserAnswerInfo().getUserAnswer();
        // getStyleId() fills the int field analysis, which is sent right after questionType.
        analysis = data.getStyleId();
        // With idType 1 the value must be a String or null; a Double here throws
        // ClassCastException, which the tap handlers catch and report.
        if (idType == 1){
            examHistoryId = (String) data.getExamHistoryId();
        }else {
            // Any idType other than 1 takes this path, including the default 2. The value must
            // then be a Double. A String here throws ClassCastException and a null throws
            // NullPointerException. The click handlers catch both, print them and show a message. intValue()
            // truncates toward zero, so 12345.0 becomes "12345" and 12.9 becomes "12".
            examHistoryId = ""+((Double)data.getExamHistoryId()).intValue();
        }

        // Logs the chosen id at error level under a fixed tag on each submit, before the request
        // is built.
        Log.e("TAGEXAMHISTORYID",examHistoryId);
        prefsHelper.getString("cptid");
        // Sends, in order: examHistoryId, the login app and user ids, the "cptid" preference,
        // questionId, examId, answerContent, correctAnswer, questionType, analysis, userAnswer,
        // score, score_text, the "USER_ID" preference, the login GUID, then the literals "10" and
        // 0. Changing any field's source above changes only its own argument.
        new CommonHttpUtils(activity).commitUserAnswerData(examHistoryId, userLoginInfo.getAppID(), userLoginInfo.getUserID(), prefsHelper.getString("cptid"), questionId,
                examId, answerContent, correctAnswer, questionType, analysis, userAnswer, score,
                score_text, prefsHelper.getString("USER_ID"), userLoginInfo.getGuid(), "10",0);
    }


}
