/*
 * Binds one fill-in answer row of an answer sheet and handles its submission. bindAnswerRow first
 * picks which row layouts are visible from the display state, the stored answer state and the isPy
 * flag, then wires the submit button. On a non-empty submit, the handler grades the text by exact
 * match against the item's answer and writes the result into the item's UserAnswerInfo, marked
 * "commited". It then notifies the AnswerUpdateListener and posts the answer through
 * CommonHttpUtils. The helper's fields are shared across rows: each submit overwrites them with
 * that row's question data.
 */
package com.allelia.yuekao.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.answer_sheet.AnswerUpdateListener;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.io.IOException;
import java.util.List;

/**
 * Helps manage the answer input functionality in the AnswerSheet
 */
public class AnswerInputHelper {

    private Activity activity;
    private int inputState = 2;
    /**
     * Filled from the list item at each submit and passed to the server call, so they hold the
     * values of the row submitted last.
     */
    private int classId;
    private int questionId;
    private int paperId;
    private String examCode;
    private int subjectId;
    private int sourceType;
    private float score;
    private SpannableString ss;
    private String answerValue;

    public AnswerInputHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds answer row controls for a specific position
     * 
     * @param state Current displayState of answer element
     * @param listener Listener for answer updates
     * @param examState Submit button
     * @param position Position in the list
     * @param et Edit text view for answer input
     * @param mList List of answer data
     * @param layoutNo No answer layout
     * @param layoutError Error answer layout
     * @param tvanalysis Analysis text view
     * @param layout Selected answer layout
     * @param submitLayout Submit button layout
     * @param layoutInput Input layout
     * @param layoutAnalysis Analysis layout
     * @param txtCurrentGread Current grade text view
     * @param correctAnswer Correct answer text view
     * @param userAnswerInfo User answer info
     */
    public void bindAnswerRow(final int state, final AnswerUpdateListener listener, 
                           final Button examState, final int position, 
                           final EditText et, List<SelfAnswerBean> mList, 
                           LinearLayout layoutNo, LinearLayout layoutError, 
                           TextView tvanalysis, LinearLayout layout, 
                           RelativeLayout submitLayout, LinearLayout layoutInput, 
                           LinearLayout layoutAnalysis, TextView txtCurrentGread, 
                           TextView correctAnswer, SelfAnswerBean.UserAnswerInfo userAnswerInfo) {
        inputState = state;
        String answerState = userAnswerInfo.getState();
        int isPy1 = userAnswerInfo.getIsPy();
        // Reads the stored answer from the list item at position rather than from userAnswerInfo,
        // so position must be a valid index into mList.
        String userAnswer = mList.get(position).getUserAnswerInfo().getUserAnswer();

        // 2 hides the answer section; otherwise the user's answer and the analysis are shown
        int printableState = 1;
        // Example: state 1 with answer state "commited" keeps 1, or 0 when isRight is 0, and both
        // show the input controls; any other answer state, or any state other than 1, gives 2.
        if (state == 1) {
            if (!TextUtils.isEmpty(answerState) && answerState.equals("commited")) {
                if (userAnswerInfo.getIsRight() == 0) {
                    printableState = 0;
                }
            } else if (isPy1 == 1) {
                printableState = 2;
                userAnswer = userAnswerInfo.getUserAnswer();
            } else {
                printableState = 2;
            }
        } else {
            printableState = 2;
        }

        if (printableState != 2) {
            // An empty or null stored answer clears the field, so it never keeps text from an
            // earlier bind.
            if (StringUtils.isEmpty(userAnswer)) {
                et.setText("");
            } else {
                et.setText(userAnswer);
            }
            layoutNo.setVisibility(View.VISIBLE);
            layoutInput.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.GONE);
            txtCurrentGread.setVisibility(View.GONE);
            // The prefix before the answer is four characters long, which is where highlightAnswer
            // starts its colour span.
            String str11 = "答案: " + " " + mList.get(position).getAnswer();
            highlightAnswer(correctAnswer, str11);
            tvanalysis.setText(Html.fromHtml(mList.get(position).getExplain() + "", new HtmlImageGetter(tvanalysis, activity), null));
            examState.setVisibility(View.GONE);
        } else {
            layoutNo.setVisibility(View.GONE);
            layoutInput.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.GONE);
            txtCurrentGread.setVisibility(View.GONE);
        }

        examState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the soft keyboard through the input method service and through
                // KeyboardUtils before the answer is checked.
                InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                KeyboardUtils.clickBlankArea2HideSoftInput();
                // Only an empty field is rejected; whitespace-only text counts as an answer.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    Toast.makeText(activity, "请您先填写答案", Toast.LENGTH_SHORT).show();
                } else {
                    layoutNo.setVisibility(View.VISIBLE);
                    layoutInput.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);
                    layoutAnalysis.setVisibility(View.GONE);
                    txtCurrentGread.setVisibility(View.GONE);
                    // Grading is an exact, case-sensitive string match; the answer is concatenated
                    // with "" so a null answer compares as the text "null". Right code 0 marks a
                    // match and 1 a mismatch.
                    if ((mList.get(position).getAnswer() + "").equals(et.getText().toString())) {
                        mList.get(position).getUserAnswerInfo().setRightCode(0);
                    } else {
                        mList.get(position).getUserAnswerInfo().setRightCode(1);
                    }
                    mList.get(position).getUserAnswerInfo().setUserAnswer(et.getText().toString());
                    mList.get(position).getUserAnswerInfo().setIsPy(0);
                    // Kept so the answer state can be rolled back if the server call throws
                    // IOException.
                    final String previousState = mList.get(position).getUserAnswerInfo().getState();
                    mList.get(position).getUserAnswerInfo().setState("commited");
                    SelfAnswerBean.UserAnswerInfo SInfo = mList.get(position).getUserAnswerInfo();
                    // The listener sees the committed info, with update type 1, before the network
                    // call is made.
                    listener.onAnswerUpdated(1, position, SInfo);
                    String str1 = "" + (mList.get(position).getAnswer()) + "";
                    // Replaces the highlighted text set during binding with the answer rendered as
                    // HTML, with images loaded by HtmlImageGetter.
                    correctAnswer.setText(Html.fromHtml(str1, new HtmlImageGetter(correctAnswer, activity), null));
                    tvanalysis.setText(Html.fromHtml(mList.get(position).getExplain() + "", new HtmlImageGetter(tvanalysis, activity), null));
                    examState.setVisibility(View.GONE);
                    // The "cptid" and "USER_ID" values are read from preferences at submit time,
                    // not at bind time.
                    PrefsHelper appCache = PrefsHelper.getInstance(activity);
                    final UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity).getLoginInfo();
                    questionId = mList.get(position).getAllTestId();
                    paperId = mList.get(position).getChildTableId();
                    examCode = mList.get(position).getStyleType();
                    classId = mList.get(position).getSrcId();
                    subjectId = mList.get(position).getSbjId();
                    score = mList.get(position).getScore();
                    sourceType = mList.get(position).getStyleId();
                    // With state 1 the exam history id is taken as a String; otherwise it is read
                    // as a Double and truncated, so 12345.0 becomes "12345".
                    if (state == 1) {
                        answerValue = (String) mList.get(position).getExamHistoryId();
                    } else {
                        answerValue = (int)(((Double) mList.get(position).getExamHistoryId()).doubleValue()) + "";
                    }

                    CommonHttpUtils data = new CommonHttpUtils(activity);
                    try {
                        // Full score is sent only for a right code of 0; for example score 2.0
                        // sends "2.0", while a mismatch sends "0".
                        String UserGetScore = mList.get(position).getUserAnswerInfo().getRightCode() == 0 ? score + "" : "0";

                        data.commitUserAnswerData(answerValue, loginInfo.getAppID(), loginInfo.getUserID(), appCache.getString("cptid"), questionId, paperId, examCode, classId, subjectId, sourceType, mList.get(position).getUserAnswerInfo().getUserAnswer(), score, UserGetScore, appCache.getString("USER_ID"), loginInfo.getGuid(), "15", 0);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure the previous state is restored and the submit button shown
                        // again so the user can retry.
                        mList.get(position).getUserAnswerInfo().setState(previousState);
                        examState.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Colours everything from index 4 to the end of str; for the answer "B" the string "答案:  B"
     * has length 6, so the span covers " B". A string shorter than four characters gives setSpan
     * an invalid range.
     */
    private void highlightAnswer(TextView tvanalysis, String str) {
        ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#05D29F")), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvanalysis.setText(ss);
    }
}
