/*
 * Binds one single-choice question to a fixed set of ten option rows, A to J, and turns a tap on a
 * row into a graded, committed answer. bindOptions first works out answerState from the display
 * mode and the saved UserAnswerInfo. It then finds the index of the correct option in itemsList
 * and fills and colors as many rows as the list has entries. It also installs one click handler
 * per row. Each handler restyles the rows, reveals the analysis views, writes the tapped letter, a
 * right code and the state "commited" into the bean at itemPosition, notifies the
 * AnswerUpdateListener and calls commitAnswer, which copies the bean's ids and score into this
 * object's fields and sends them with the login info through CommonHttpUtils.commitUserAnswerData.
 * Fields such as answerState, displayMode, fullScore and scoreText are shared by bindOptions, the
 * handlers and commitAnswer, so a later bindOptions on the same binder changes what handlers
 * installed earlier read.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.answer_sheet.AnswerUpdateListener;
import com.allelia.yuekao.util.answer_sheet.ChapterSelectedItemsBean;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep no view references of their own: views reach the row handlers only through the
 * parameters that each bindOptions call captures. The object itself holds mode data from the
 * latest bindOptions and request data that commitAnswer overwrites from a bean on every send. One
 * binder shared by several questions therefore carries the values of whichever call ran last.
 */
public class AnswerOptionsBinder {
    /**
     * Sent as the title argument of commitUserAnswerData. commitAnswer fills it from
     * bean.getStyleType() just before each send, and it is null until the first commit.
     */
    private String title;
    /**
     * Filled by commitAnswer from getAllTestId() and sent as the question id. It is an int, so it
     * reads 0 until the first commit.
     */
    private int questionId;
    /**
     * Set from getChildTableId() inside commitAnswer and passed as the paper id argument, right
     * after the question id.
     */
    private int paperId;
    /**
     * Set from getSrcId() inside commitAnswer. It is sent after title in the argument list.
     */
    private int sectionId;
    /**
     * Set from getSbjId() inside commitAnswer. It is sent just before questionNumber.
     */
    private int chapterId;
    /**
     * Filled from getStyleId() in commitAnswer and sent between the chapter id and the selected
     * option.
     */
    private int questionNumber;
    /**
     * Written twice per tap. The handler first sets it to the tapped letter, then commitAnswer
     * replaces it with the bean's user answer, which the same handler had just set to that letter,
     * so both writes agree. This value goes out as the selected option.
     */
    private String selectedOption;
    /**
     * Text form of the score sent with a commit. Handlers set "0" or the full score, and
     * commitAnswer then recomputes it from the bean's right code before sending. The sent value
     * therefore follows the bean: right code 1 gives "0", and any other code gives the score, e.g.
     * "2.0".
     */
    private String scoreText;
    /**
     * Score of the bound question as a float. bindOptions reads it from the bean at itemPosition,
     * and commitAnswer reads it again from the bean it sends. Handlers turn it into text by string
     * concatenation, so a score of 5 becomes "5.0".
     */
    private float fullScore;
    // 0 正确 1 错误 2 未作答
    private int answerState;
    /**
     * Holds the span built by the latest setAnswerText call. Each call replaces it with a new
     * SpannableString, so spans from an earlier answer text never carry over.
     */
    private SpannableString answerSpan;
    /**
     * Rebuilt on every bindOptions as a new ArrayList holding the same SelfAnswerBean objects as
     * answerBeanList. A change made to one of those beans shows through both lists. Adding or
     * removing entries in answerBeanList afterwards leaves this list as it was.
     */
    private List<SelfAnswerBean> answerList;
    /**
     * Source of resources for every drawable lookup, and the context handed to HtmlImageGetter,
     * PrefsHelper, LoginManager and CommonHttpUtils. It is set once, in the constructor.
     */
    private Activity activity;
    /**
     * Starts at 1 and is replaced by each bindOptions call. The value 1 turns on the replay of a
     * saved answer in bindOptions and makes commitAnswer cast getExamHistoryId() to String. Any
     * other value skips the replay and takes the Double conversion instead.
     */
    private int displayMode = 1;
    /**
     * Text id sent as the first argument of commitUserAnswerData. commitAnswer resolves it from
     * bean.getExamHistoryId() according to displayMode; for example 4821.0 under a mode other than
     * 1 becomes "4821".
     */
    private String examHistoryId;
    /**
     * Keeps the listener of the latest bindOptions. The row handlers call the listener parameter
     * they captured, which is the same object as this field only until another bindOptions
     * replaces it.
     */
    private AnswerUpdateListener answerSheetListener;

    /**
     * Only stores the Activity. No view, list or listener exists yet, and commitAnswer can run
     * before any bind, in which case it sees displayMode at its default of 1.
     */
    public AnswerOptionsBinder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills the option rows for the question at itemPosition and wires their taps. From the body:
     * itemPosition must be a valid index into answerBeanList and result must be non-null. All ten
     * layouts, letter views and content views must be non-null, because each handler touches every
     * one. The bean's getUserAnswerInfo() must be non-null when a row is tapped. itemsList decides
     * how many rows are filled, answerBeanList supplies the correct answer, explanation and score,
     * and position is only forwarded, as text, to commitAnswer.
     */
    public void bindOptions(int position, int displayMode, AnswerUpdateListener listener, List<ChapterSelectedItemsBean> itemsList, LinearLayout layoutOptionA, LinearLayout layoutOptionB, LinearLayout layoutOptionC, LinearLayout layoutOptionD, LinearLayout layoutOptionE,
                            LinearLayout layoutOptionF, LinearLayout layoutOptionG, LinearLayout layoutOptionH, LinearLayout layoutOptionI, LinearLayout layoutOptionJ,
                            TextView optionA, TextView optionB, TextView optionC, TextView optionD, TextView optionE, TextView optionF, TextView optionG, TextView optionH, TextView optionI, TextView optionJ,
                            TextView labelOptionA, TextView labelOptionB, TextView labelOptionC, TextView labelOptionD, TextView labelOptionE, TextView labelOptionF, TextView labelOptionG, TextView labelOptionH, TextView labelOptionI, TextView labelOptionJ,
                            RelativeLayout answerLayout, LinearLayout analysisLayout, TextView answerQuickTextView, LinearLayout completionStatus, TextView scoreTextView, TextView statusTextView, LinearLayout answerStatusLayout, LinearLayout answerQuickLayout, TextView keyPointsTextView, List<SelfAnswerBean> answerBeanList, TextView answerTextView, int itemPosition, SelfAnswerBean.UserAnswerInfo result) {
        // A fresh list on each call, so answerList never accumulates beans across binds. It
        // receives the beans two statements below.
        answerList = new ArrayList<>();
        // Read first. An itemPosition outside the bounds of answerBeanList throws
        // IndexOutOfBoundsException here, before any view has changed. The value read is the score
        // that a correct tap later reports.
        fullScore = answerBeanList.get(itemPosition).getScore();
        answerList.addAll(answerBeanList);
        // Kept on the object because commitAnswer, run later from a tap, reads it to pick how
        // getExamHistoryId() is converted. A second bindOptions with another mode changes that
        // choice for taps on rows bound earlier too.
        this.displayMode = displayMode;
        // Stored for reference only. The handlers below use the listener parameter directly,
        // captured at this call.
        this.answerSheetListener = listener;
        // result must be non-null. Its state alone decides whether a saved answer is replayed.
        // Only the exact text "commited" counts, so null, an empty string or "committed" spelled
        // another way all fall to the hidden, unanswered layout in mode 1.
        String state = result.getState();
        // Starts as the four-letter text "null", not a null reference. It is compared with item
        // names only under answerState 1, and that state is set only on the path that replaces
        // this value with result.getUserAnswer().
        String userAnswer = "null";
        // Compared with each item name by exact, case-sensitive equals in the scan below. A null
        // value would throw there as soon as itemsList has one entry.
        String correctAnswer = answerBeanList.get(itemPosition).getAnswer();
        // Mode 1 replays a saved answer when there is one. Every other mode value treats the
        // question as unanswered and leaves the analysis views as they are.
        if (displayMode == 1) {
            // TextUtils.isEmpty runs first, so a null state is rejected without ever calling
            // equals on it.
            if (!TextUtils.isEmpty(state) && state.equals("commited")) {
                // If getUserAnswer() returns null, the setText below shows an empty view. In that
                // case every row other than the correct one calls equals on null under state 1,
                // which throws NullPointerException.
                userAnswer = result.getUserAnswer();
                // Only 0 means right. Any other value, not just 1, takes the wrong branch and sets
                // answerState to 1. The value is never checked against userAnswer, so the row
                // coloring takes it as given.
                int isRight = result.getIsRight();
                // All nine answer-area views are made visible together. bindOptions never sets
                // answerTextView's visibility, so that view stays as the layout or an earlier tap
                // left it.
                answerQuickLayout.setVisibility(View.VISIBLE);
                analysisLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // The explanation is HTML. Html.fromHtml asks the HtmlImageGetter for a Drawable
                // for each img tag, and with a null tag handler unknown tags get no special
                // treatment. A new getter, built with keyPointsTextView, is made on every fill.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, this.activity), null));
                // The prefix is five characters: "答案:" followed by two spaces. setAnswerText
                // relies on this and colors from index 4. With a correct answer of "B" the text is
                // six characters long, and indices 4 and 5, the second space and "B", are colored.
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // Shows the saved letter as plain text. Its color is set in the branch below to
                // match the status label.
                answerQuickTextView.setText(userAnswer);
                if (isRight == 0) {
                    // Right case: the status label shows "正确" over ic_answer_right, and both the
                    // label and the saved letter use #05CE9C.
                    statusTextView.setBackground(this.activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    // answerState 0 later makes the row blocks paint the correct option
                    // single_right and keep every other row plain.
                    answerState = 0;
                } else {
                    // Wrong case: the status label shows "错误" over ic_answer_error, and the label
                    // and saved letter use #FF7173.
                    statusTextView.setBackground(this.activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    // answerState 1 makes the row blocks tint the correct option's content #05D29F
                    // and paint the row whose item name equals userAnswer with single_error.
                    answerState = 1;
                }
            } else {
                // No saved answer in mode 1, so the same nine views are set GONE. GONE takes them
                // out of the layout entirely instead of leaving blank space as INVISIBLE would.
                analysisLayout.setVisibility(View.GONE);
                answerQuickTextView.setVisibility(View.GONE);
                answerStatusLayout.setVisibility(View.GONE);
                answerQuickLayout.setVisibility(View.GONE);
                completionStatus.setVisibility(View.GONE);
                scoreTextView.setVisibility(View.GONE);
                statusTextView.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                keyPointsTextView.setVisibility(View.GONE);
                // answerState 2 makes every row block stop after its reset. Each filled row then
                // keeps the plain style: single_normal, a #5BB8FF letter and #000000 content.
                answerState = 2;
            }
        } else {
            // Any mode other than 1 also lands in state 2, but nothing here hides the analysis
            // views. They keep whatever visibility they already had.
            answerState = 2;
        }
        // index of the correct option, or the list size if none matches
        int i;
        // The linear scan leaves i at the first exact match. With item names A, B, C, D and a
        // correct answer of "C", i stops at 2 and row C is treated as correct. With "AC" nothing
        // matches, i ends at 4, and no row gets the correct styling. If a name appears twice, the
        // earlier index wins.
        for (i = 0; i < itemsList.size(); i++) {
            // getItemName() is also the text placed in the letter view of the row with the same
            // index, so i names a row as well: index 0 is row A, index 8 is row I.
            String checkedItemName = itemsList.get(i).getItemName();
            if (correctAnswer.equals(checkedItemName)) {
                break;
            }
        }
        // Each branch fills exactly its first n rows. itemsList.get(k) is only called with k below
        // n, so no branch reads past the list. A list with no entries, or with ten or more,
        // matches no branch. In that case no row is filled, shown or hidden here, and every row
        // keeps the text and visibility it had before. The one-entry branch also sets no row
        // visibility.
        if (itemsList.size() == 9) {
            // Nine entries use rows A to I. Row J is set GONE, so any text it holds from an
            // earlier bind stays off screen.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.VISIBLE);
            layoutOptionE.setVisibility(View.VISIBLE);
            layoutOptionF.setVisibility(View.VISIBLE);
            layoutOptionG.setVisibility(View.VISIBLE);
            layoutOptionH.setVisibility(View.VISIBLE);
            layoutOptionI.setVisibility(View.VISIBLE);
            layoutOptionJ.setVisibility(View.GONE);

            // Each row block follows three steps: it writes the item name and the HTML content,
            // resets to the plain style, then overrides the style by answerState and by whether
            // this row is i. The reset matters because the same views may still carry a right,
            // error or selected style from a previous bind or tap. Without it, a state-2 row would
            // show those old colors.
            optionA.setText(itemsList.get(0).getItemName());
            // The content view gets its own HtmlImageGetter, built with labelOptionA and the
            // Activity, for any img tags in this option's HTML.
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            // 0 == i means row A holds the correct answer. Under state 0 it gets single_right with
            // a white letter and #05D29F content. Under state 1 it keeps the plain letter but the
            // content turns #05D29F, which marks the correct option even though the saved pick was
            // elsewhere. Under state 2 nothing changes after the reset.
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                // A row that is not the correct one. In state 0 it is set to the plain style. In
                // state 1 only the row whose item name equals the saved answer changes.
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    // optionA's text was set from itemsList.get(0).getItemName() a few lines
                    // above, so this compares the saved answer with that item name. Example with
                    // saved "A", correct "C" and state 1: row A gets single_error, a #FFFFFF
                    // letter and #FF7173 content, while row C's content turns #05D29F.
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2. In state 1 with correct "E" and saved "C", this row takes the
            // single_error path, while row E only changes its content color and keeps a plain
            // letter.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row D reads index 3. A saved answer that names no row, such as "K", paints no row
            // red in state 1. Only the correct row's content turns #05D29F.
            optionD.setText(itemsList.get(3).getItemName());
            labelOptionD.setText(Html.fromHtml(itemsList.get(3).getContent(), new HtmlImageGetter(labelOptionD, activity), null));
            optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionD.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionD.setTextColor(Color.parseColor("#000000"));
            if (3 == i) {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionD.getText().toString())) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row E reads index 4. In state 2, meaning nothing was replayed or the display mode is
            // not 1, this block ends after the reset whether or not E is correct, so no answer is
            // revealed before a tap.
            optionE.setText(itemsList.get(4).getItemName());
            labelOptionE.setText(Html.fromHtml(itemsList.get(4).getContent(), new HtmlImageGetter(labelOptionE, activity), null));
            optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionE.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionE.setTextColor(Color.parseColor("#000000"));
            if (4 == i) {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionE.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionE.getText().toString())) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionE.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row F reads index 5. If the correct answer matches no item name, i is 9 in this
            // branch, so the equality with i fails for every row. In state 1 only the saved pick
            // is then painted.
            optionF.setText(itemsList.get(5).getItemName());
            labelOptionF.setText(Html.fromHtml(itemsList.get(5).getContent(), new HtmlImageGetter(labelOptionF, activity), null));
            optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionF.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionF.setTextColor(Color.parseColor("#000000"));
            if (5 == i) {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionF.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionF.getText().toString())) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionF.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row G reads index 6. The comparison is case-sensitive: a saved "g" does not equal
            // the name "G", so in state 1 this row would stay plain.
            optionG.setText(itemsList.get(6).getItemName());
            labelOptionG.setText(Html.fromHtml(itemsList.get(6).getContent(), new HtmlImageGetter(labelOptionG, activity), null));
            optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionG.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionG.setTextColor(Color.parseColor("#000000"));
            if (6 == i) {
                if (answerState == 0) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionG.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionG.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionG.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionG.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionG.getText().toString())) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionG.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row H reads index 7. With correct "H" and a saved "H" replayed as right, answerState
            // is 0, so this row gets single_right and the saved-answer check in the other path is
            // never reached.
            optionH.setText(itemsList.get(7).getItemName());
            labelOptionH.setText(Html.fromHtml(itemsList.get(7).getContent(), new HtmlImageGetter(labelOptionH, activity), null));
            optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionH.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionH.setTextColor(Color.parseColor("#000000"));
            if (7 == i) {
                if (answerState == 0) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionH.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionH.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionH.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionH.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionH.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionH.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionH.getText().toString())) {
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionH.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionH.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            optionI.setText(itemsList.get(8).getItemName());
            labelOptionI.setText(Html.fromHtml(itemsList.get(8).getContent(), new HtmlImageGetter(labelOptionI, activity), null));
            optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionI.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionI.setTextColor(Color.parseColor("#000000"));
            if (8 == i) {
                if (answerState == 0) {
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionI.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionI.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionI.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionI.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionI.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionI.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionI.getText().toString())) {
                        optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionI.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionI.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 8) {
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.VISIBLE);
            layoutOptionE.setVisibility(View.VISIBLE);
            layoutOptionF.setVisibility(View.VISIBLE);
            layoutOptionG.setVisibility(View.VISIBLE);
            layoutOptionH.setVisibility(View.VISIBLE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);

            // Row A reads index 0. Example for eight names A to H, correct "A", saved "D", isRight
            // 1: row A keeps single_normal and a #5BB8FF letter but its content turns #05D29F, and
            // row D's block paints single_error.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1. If the saved answer equals the correct one but isRight is
            // non-zero, answerState is 1 and this row, when it is i, gets #05D29F content only. It
            // is never painted single_error, because that check sits in the other path.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2. Each block reads only its own index and compares it with the
            // shared i, so blocks can be checked one at a time. itemsList.get(2) exists here
            // because the branch test fixed the size at eight.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row D reads index 3. Example with correct "D" and state 0: the letter view gets
            // single_right with #FFFFFF text, and the content turns #05D29F.
            optionD.setText(itemsList.get(3).getItemName());
            labelOptionD.setText(Html.fromHtml(itemsList.get(3).getContent(), new HtmlImageGetter(labelOptionD, activity), null));
            optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionD.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionD.setTextColor(Color.parseColor("#000000"));
            if (3 == i) {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionD.getText().toString())) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row E reads index 4. Content goes through Html.fromHtml on every bind, so an option
            // may carry markup such as bold text or images, while a plain string passes through as
            // text.
            optionE.setText(itemsList.get(4).getItemName());
            labelOptionE.setText(Html.fromHtml(itemsList.get(4).getContent(), new HtmlImageGetter(labelOptionE, activity), null));
            optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionE.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionE.setTextColor(Color.parseColor("#000000"));
            if (4 == i) {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionE.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionE.getText().toString())) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionE.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row F reads index 5. In state 1 with saved "F" and correct "B", this row's letter
            // gets single_error and #FFFFFF, its content #FF7173, and row B's content becomes
            // #05D29F.
            optionF.setText(itemsList.get(5).getItemName());
            labelOptionF.setText(Html.fromHtml(itemsList.get(5).getContent(), new HtmlImageGetter(labelOptionF, activity), null));
            optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionF.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionF.setTextColor(Color.parseColor("#000000"));
            if (5 == i) {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionF.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionF.getText().toString())) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionF.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row G reads index 6. In state 0 the non-correct path writes single_normal, #5BB8FF
            // and #000000, the same values as the reset. A row that is neither correct nor picked
            // therefore looks the same in states 0 and 2.
            optionG.setText(itemsList.get(6).getItemName());
            labelOptionG.setText(Html.fromHtml(itemsList.get(6).getContent(), new HtmlImageGetter(labelOptionG, activity), null));
            optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionG.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionG.setTextColor(Color.parseColor("#000000"));
            if (6 == i) {
                if (answerState == 0) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionG.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionG.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionG.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionG.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionG.getText().toString())) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionG.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            optionH.setText(itemsList.get(7).getItemName());
            labelOptionH.setText(Html.fromHtml(itemsList.get(7).getContent(), new HtmlImageGetter(labelOptionH, activity), null));
            optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionH.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionH.setTextColor(Color.parseColor("#000000"));
            if (7 == i) {
                if (answerState == 0) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionH.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionH.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionH.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionH.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionH.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionH.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionH.getText().toString())) {
                        optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionH.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionH.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 7) {
            // Seven entries: rows H to J are hidden. Their click listeners are still attached
            // below, but a GONE view receives no touch events, so they cannot be tapped.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.VISIBLE);
            layoutOptionE.setVisibility(View.VISIBLE);
            layoutOptionF.setVisibility(View.VISIBLE);
            layoutOptionG.setVisibility(View.VISIBLE);
            layoutOptionH.setVisibility(View.GONE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);

            // Row A reads index 0. With seven names A to G and correct "G", i is 6, so this block
            // takes the non-correct path and, in state 0, ends plain.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1. In state 1 a saved "B" paints this row single_error only if the
            // name at index 1 is exactly "B". A name such as "B." does not match.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2. The content color from the reset, #000000, is the one a row
            // keeps whenever neither answerState nor i changes it.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row D reads index 3. If the correct name appears twice, say at indices 1 and 3, the
            // scan stops at 1, so row B gets the correct styling and this row is handled like any
            // other.
            optionD.setText(itemsList.get(3).getItemName());
            labelOptionD.setText(Html.fromHtml(itemsList.get(3).getContent(), new HtmlImageGetter(labelOptionD, activity), null));
            optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionD.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionD.setTextColor(Color.parseColor("#000000"));
            if (3 == i) {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionD.getText().toString())) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row E reads index 4. The letter background is written at most twice per bind: once
            // by the reset and once by the state override, and the last write is what shows.
            optionE.setText(itemsList.get(4).getItemName());
            labelOptionE.setText(Html.fromHtml(itemsList.get(4).getContent(), new HtmlImageGetter(labelOptionE, activity), null));
            optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionE.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionE.setTextColor(Color.parseColor("#000000"));
            if (4 == i) {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionE.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionE.getText().toString())) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionE.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row F reads index 5. Correct rows use #05D29F for their content here, while the
            // status label and saved letter use #05CE9C, so the two greens come from different
            // constants.
            optionF.setText(itemsList.get(5).getItemName());
            labelOptionF.setText(Html.fromHtml(itemsList.get(5).getContent(), new HtmlImageGetter(labelOptionF, activity), null));
            optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionF.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionF.setTextColor(Color.parseColor("#000000"));
            if (5 == i) {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionF.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionF.getText().toString())) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionF.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row G reads index 6, the last of seven. itemsList.get(6) is the final entry, and
            // rows H to J keep whatever content they held, now hidden.
            optionG.setText(itemsList.get(6).getItemName());
            labelOptionG.setText(Html.fromHtml(itemsList.get(6).getContent(), new HtmlImageGetter(labelOptionG, activity), null));
            optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionG.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionG.setTextColor(Color.parseColor("#000000"));
            if (6 == i) {
                if (answerState == 0) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionG.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionG.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionG.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionG.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionG.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionG.getText().toString())) {
                        optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionG.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionG.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 6) {
            // Six entries: rows G to J are hidden. Rows follow list order, not names, so a list
            // whose names read C, A, B and so on puts "C" into row A.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.VISIBLE);
            layoutOptionE.setVisibility(View.VISIBLE);
            layoutOptionF.setVisibility(View.VISIBLE);
            layoutOptionG.setVisibility(View.GONE);
            layoutOptionH.setVisibility(View.GONE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);

            // Row A reads index 0. Example with six names A to F, correct "A", saved "A" and
            // isRight 0: answerState is 0, so row A gets single_right and #05D29F content while
            // rows B to F stay plain.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1. In state 1 with saved "F" and correct "B", this block takes the
            // 1 == i path and only tints the content #05D29F. Row F's block paints the error
            // style.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2. getText().toString() returns the text set a few lines above, so
            // the state-1 test compares the saved answer with itemsList.get(2).getItemName() as a
            // String.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row D reads index 3. In any mode other than 1, answerState is 2, so this row is
            // plain after the bind even if the bean already holds a committed answer.
            optionD.setText(itemsList.get(3).getItemName());
            labelOptionD.setText(Html.fromHtml(itemsList.get(3).getContent(), new HtmlImageGetter(labelOptionD, activity), null));
            optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionD.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionD.setTextColor(Color.parseColor("#000000"));
            if (3 == i) {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionD.getText().toString())) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row E reads index 4. A new HtmlImageGetter is built for each content view on each
            // bind, here with labelOptionE and the Activity, and passed to Html.fromHtml for any
            // img tags.
            optionE.setText(itemsList.get(4).getItemName());
            labelOptionE.setText(Html.fromHtml(itemsList.get(4).getContent(), new HtmlImageGetter(labelOptionE, activity), null));
            optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionE.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionE.setTextColor(Color.parseColor("#000000"));
            if (4 == i) {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionE.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionE.getText().toString())) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionE.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row F reads index 5, the last of six. Nothing in this branch reads itemsList.get(6),
            // so a list of exactly six is never read past its end.
            optionF.setText(itemsList.get(5).getItemName());
            labelOptionF.setText(Html.fromHtml(itemsList.get(5).getContent(), new HtmlImageGetter(labelOptionF, activity), null));
            optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionF.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionF.setTextColor(Color.parseColor("#000000"));
            if (5 == i) {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionF.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionF.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionF.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionF.getText().toString())) {
                        optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionF.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionF.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 5) {
            // Five entries: rows F to J are set GONE, which also keeps any leftover text in them
            // out of the measured layout height.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.VISIBLE);
            layoutOptionE.setVisibility(View.VISIBLE);
            layoutOptionF.setVisibility(View.GONE);
            layoutOptionG.setVisibility(View.GONE);
            layoutOptionH.setVisibility(View.GONE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);

            // Row A reads index 0. Example with names A to E, correct "C", saved "A" replayed with
            // isRight 1: this row gets single_error, a #FFFFFF letter and #FF7173 content.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1. In the same example row B is neither correct nor saved. After
            // the reset it stays plain, since state 1 with no match changes nothing.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2. Continuing the example, 2 == i and answerState is 1, so this
            // row keeps single_normal and a #5BB8FF letter while its content turns #05D29F.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row D reads index 3. Had the question been replayed as right, with isRight 0 and
            // saved "C", state 0 would instead give row C single_right and leave row D plain.
            optionD.setText(itemsList.get(3).getItemName());
            labelOptionD.setText(Html.fromHtml(itemsList.get(3).getContent(), new HtmlImageGetter(labelOptionD, activity), null));
            optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionD.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionD.setTextColor(Color.parseColor("#000000"));
            if (3 == i) {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionD.getText().toString())) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row E reads index 4, the last of five. Rows F to J are hidden here, but their views
            // and the listeners set below remain.
            optionE.setText(itemsList.get(4).getItemName());
            labelOptionE.setText(Html.fromHtml(itemsList.get(4).getContent(), new HtmlImageGetter(labelOptionE, activity), null));
            optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionE.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionE.setTextColor(Color.parseColor("#000000"));
            if (4 == i) {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionE.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionE.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionE.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionE.getText().toString())) {
                        optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionE.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionE.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 4) {
            // Four entries: rows E to J are hidden. The handlers below still cover all ten rows,
            // so what limits tapping is visibility, not list size.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.VISIBLE);
            layoutOptionE.setVisibility(View.GONE);
            layoutOptionF.setVisibility(View.GONE);
            layoutOptionG.setVisibility(View.GONE);
            layoutOptionH.setVisibility(View.GONE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);

            // Row A reads index 0. Example for names A to D with correct "D": i is 3, so this row
            // goes down the non-correct path.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1. In the same example, replayed as wrong with saved "B", this row
            // gets single_error, a #FFFFFF letter and #FF7173 content.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2. In that example C is neither correct nor picked, so the state-1
            // test fails and the reset style stays.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row D reads index 3, the last of four and the correct row in the example. 3 == i
            // with state 1 keeps the plain letter and turns the content #05D29F.
            optionD.setText(itemsList.get(3).getItemName());
            labelOptionD.setText(Html.fromHtml(itemsList.get(3).getContent(), new HtmlImageGetter(labelOptionD, activity), null));
            optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionD.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionD.setTextColor(Color.parseColor("#000000"));
            if (3 == i) {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionD.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionD.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionD.getText().toString())) {
                        optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionD.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 3) {
            // Three entries: rows D to J are hidden. Only the list size picks the branch, and the
            // names are never checked against the row letters.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.VISIBLE);
            layoutOptionD.setVisibility(View.GONE);
            layoutOptionE.setVisibility(View.GONE);
            layoutOptionF.setVisibility(View.GONE);
            layoutOptionG.setVisibility(View.GONE);
            layoutOptionH.setVisibility(View.GONE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);

            // Row A reads index 0. Example with names A to C, correct "A", mode 1, state
            // "commited" and isRight 0: answerState is 0, so this row gets single_right.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1. In that example B is not correct and the state is 0, so it gets
            // single_normal, #5BB8FF and #000000.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row C reads index 2, the last of three. If the saved state were not "commited",
            // answerState 2 would leave rows A, B and C all plain.
            optionC.setText(itemsList.get(2).getItemName());
            labelOptionC.setText(Html.fromHtml(itemsList.get(2).getContent(), new HtmlImageGetter(labelOptionC, activity), null));
            optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionC.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionC.setTextColor(Color.parseColor("#000000"));
            if (2 == i) {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionC.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionC.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionC.getText().toString())) {
                        optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionC.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }
        } else if (itemsList.size() == 2) {
            // Two entries: rows A and B are shown, C to J are hidden. Indexes 0 and 1 are read.
            layoutOptionA.setVisibility(View.VISIBLE);
            layoutOptionB.setVisibility(View.VISIBLE);
            layoutOptionC.setVisibility(View.GONE);
            layoutOptionD.setVisibility(View.GONE);
            layoutOptionE.setVisibility(View.GONE);
            layoutOptionF.setVisibility(View.GONE);
            layoutOptionG.setVisibility(View.GONE);
            layoutOptionH.setVisibility(View.GONE);
            layoutOptionI.setVisibility(View.GONE);
            layoutOptionJ.setVisibility(View.GONE);
            // Row A reads index 0. Example with names A and B, correct "B", replayed wrong with
            // saved "A": row A gets single_error and #FF7173 content, and row B keeps a plain
            // letter with #05D29F content.
            optionA.setText(itemsList.get(0).getItemName());
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

            // Row B reads index 1, the last read for two entries. In the example above, 1 == i
            // with state 1 gives this row the #05D29F content.
            optionB.setText(itemsList.get(1).getItemName());
            labelOptionB.setText(Html.fromHtml(itemsList.get(1).getContent(), new HtmlImageGetter(labelOptionB, activity), null));
            optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionB.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionB.setTextColor(Color.parseColor("#000000"));
            if (1 == i) {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionB.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionB.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionB.getText().toString())) {
                        optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionB.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }

        } else if (itemsList.size() == 1) {
            // One entry: only row A is filled, and no row visibility is set here. Every row keeps
            // the visibility it had before this call.
            optionA.setText(itemsList.get(0).getItemName());
            // When the lone name equals the correct answer, i is 0 and state 0 gives single_right.
            // When it differs, i is 1, so under state 1 the row is painted single_error only if
            // its name equals the saved answer.
            labelOptionA.setText(Html.fromHtml(itemsList.get(0).getContent(), new HtmlImageGetter(labelOptionA, activity), null));
            optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
            optionA.setTextColor(Color.parseColor("#5BB8FF"));
            labelOptionA.setTextColor(Color.parseColor("#000000"));
            if (0 == i) {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                } else if (answerState == 1) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#05D29F"));
                }
            } else {
                if (answerState == 0) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                    optionA.setTextColor(Color.parseColor("#5BB8FF"));
                    labelOptionA.setTextColor(Color.parseColor("#000000"));
                } else if (answerState == 1) {
                    if (userAnswer.equals(optionA.getText().toString())) {
                        optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                        optionA.setTextColor(Color.parseColor("#FFFFFF"));
                        labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    }
                }
            }
        }

        // Handler for row A, kept in a local variable and attached right after its body. The other
        // nine rows get anonymous listeners attached directly. It captures the views,
        // answerBeanList, itemPosition, position and listener of this call, but reads answerState
        // and fullScore from the binder's fields at tap time.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets all ten letter views. The tapped row gets single_sel with a #ffffff
                // letter, and the rest get single_normal with #5BB8FF, clearing any right or error
                // style from the bind or a previous tap. Row A's background is replaced a few
                // lines later by single_right or single_error.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionA.setTextColor(Color.parseColor("#ffffff"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // The answer area is revealed on every tap, whatever answerState the bind
                // computed, so a question shown as unanswered gets its explanation from the first
                // tap.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // This handler also sets answerTextView visible, which bindOptions never does.
                answerTextView.setVisibility(View.VISIBLE);
                // Explanation and answer text are rebuilt from the bean on each tap, the same way
                // the committed path of bindOptions builds them.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The letter recorded is the literal "A", not the item name shown in row A.
                // selectedOption and the bean's user answer both take it, so a tap stores one of
                // the letters A to J.
                answerQuickTextView.setText("A");
                selectedOption = answerQuickTextView.getText().toString();
                // Mutates the SelfAnswerBean held in answerBeanList, the same object later passed
                // to commitAnswer. getUserAnswerInfo() must return non-null, or the tap throws
                // here, outside the try around commitAnswer.
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("A");
                // Grading compares the literal letter with getAnswer() by exact equals. With a
                // correct answer of "A" the else branch runs and row A turns single_right. With
                // "C" this branch runs, row A turns single_error, and the search below tints row
                // C's content #05CE9C.
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    // Right code 1 marks the pick as wrong, and commitAnswer reads it back to send
                    // a score of "0". setState uses the same "commited" spelling that bindOptions
                    // tests for.
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Overwritten in commitAnswer, which derives the score text again from the
                    // right code. Both derivations agree for a tap.
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#FF7173"));
                    // Every other content view goes to #333333 before the search below, replacing
                    // the #000000 or #05D29F set at bind time. Row A's content has just been set
                    // to #FF7173.
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // An else-if chain over the letter views in order A to J. Only the first view
                    // whose text equals the correct answer gets #05CE9C content. Visibility is not
                    // checked, so a hidden row's leftover text can match, and with an answer that
                    // no view holds, nothing is tinted.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: row A's pressed look becomes single_right with a #ffffff
                    // letter, and the status label switches to "正确".
                    optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionA.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    // Right code 0 marks the pick as right. commitAnswer then sends the bean's
                    // score as the score text.
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // fullScore is the field, so it holds the value from the latest bindOptions or
                    // commitAnswer on this binder. A score of 3 gives "3.0".
                    scoreText = "" + fullScore;
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    // In the right case only the tapped row is tinted. No search is needed, since
                    // the tapped letter is the answer.
                    labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }

                // commitAnswer runs after the bean already holds the new answer, right code and
                // state, and it reads them from the bean. Any exception, such as a failed cast of
                // getExamHistoryId(), is printed and dropped, so the visual result and the bean
                // changes stay even when the commit fails.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike rows B to J, row A notifies the listener once, after the commit attempt,
                // in both outcomes. The answerState passed is the binder's field, which this tap
                // does not change.
                SelfAnswerBean.UserAnswerInfo info = answerBeanList.get(itemPosition).getUserAnswerInfo();
                listener.onAnswerUpdated(answerState, itemPosition, info);
            }
        };
        // Attaching to the layout, not the letter view, makes the whole row tappable. A layout set
        // GONE by the bind gets no taps.
        layoutOptionA.setOnClickListener(onClickListener);

        // Row B's handler repeats row A's steps with B as the tapped row, in a different order.
        // listener.onAnswerUpdated is called inside each grading branch, before commitAnswer, so
        // the listener sees the new letter, right code and state even if the commit then throws.
        layoutOptionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row B gets single_sel for the moment, and every other letter view returns to
                // single_normal, so a previous tap on another row loses its graded look.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#ffffff"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // Every tap repeats the whole sequence, including the commit, so tapping twice on
                // the same question sends two commits and notifies the listener twice.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // The explanation HTML is parsed again on each tap, with a new HtmlImageGetter for
                // keyPointsTextView.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "B" goes to answerQuickTextView first. The grading below reads that
                // view's text back, so it compares that same literal.
                answerQuickTextView.setText("B");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("B");
                selectedOption = answerQuickTextView.getText().toString();
                // Example with correct answer "D": the wrong branch runs, row B turns
                // single_error, and the search below tints row D's content #05CE9C when row D's
                // letter view reads "D".
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    // Right code 1 and the state "commited" are set before the listener call just
                    // below, so the UserAnswerInfo it receives already reflects this tap.
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // answerState is the field as bindOptions left it, for example 2 for a
                    // question bound as unanswered. The tap itself never updates it.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    // Set after the listener has run. Nothing here reads it before commitAnswer
                    // recomputes it from the right code.
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionB.setTextColor(Color.parseColor("#FF7173"));
                    // All contents other than row B's go to #333333, replacing the #000000 or
                    // #05D29F set at bind time.
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // Same first-match search as in row A's handler, checked from A to J. Row B's
                    // own letter view takes part as well.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: row B's pressed look becomes single_right with a #ffffff
                    // letter, and the status label shows "正确" over ic_answer_right.
                    optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionB.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Mirrors the wrong branch's listener call. The info passed now carries right
                    // code 0.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "" + fullScore;
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    // Only row B's content is tinted. The nine other content views turn #333333.
                    labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // The commit comes after the notification. Exceptions are printed and dropped, so
                // the tap finishes normally either way.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Row C's handler. It sets selectedOption before the bean's user answer, which makes no
        // difference since both get the same literal. In its right branch it assigns scoreText
        // before the right code.
        layoutOptionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row C is drawn with single_sel and #ffffff text until grading replaces it. Rows
                // A, B and D to J return to single_normal with #5BB8FF.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#ffffff"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // The nine answer-area views become VISIBLE whatever answerState was at bind time,
                // so this question's explanation shows from the first tap.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // Explanation and the colored answer line are rebuilt from the same bean the
                // grading uses.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "C" is the answer recorded. With item names A to J, it is also the
                // text in row C's letter view.
                answerQuickTextView.setText("C");
                selectedOption = answerQuickTextView.getText().toString();
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("C");
                // Example with correct "C": the else branch sets scoreText to the full score, e.g.
                // "4.0". Any other answer takes the wrong branch and "0".
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    // Right code 1 on the shared bean. commitAnswer turns it into a score text of
                    // "0" before sending.
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // The listener gets this question's index in answerBeanList and its updated
                    // UserAnswerInfo. The value of position is not passed to it.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    // The tapped row's content is set to #FF7173. Contents A, B and D to J then go
                    // to #333333 before the correct one is tinted.
                    labelOptionC.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // First-match search from A to J. When the correct answer is "A", row A's
                    // content turns #05CE9C and rows B to J are not checked.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // scoreText is written before the right code here. The order has no effect,
                    // since commitAnswer recomputes it before anything sends it.
                    scoreText = "" + fullScore;
                    optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionC.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // The listener is notified with right code 0 before the commit is attempted.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // If commitAnswer throws, for example on a non-String exam history id in mode 1,
                // the stack trace is printed and the view stays graded.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Row D's handler. Example with correct "A": tapping D grades it wrong, paints row D
        // single_error and tints row A's content #05CE9C.
        layoutOptionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every letter background, and row D takes single_sel until grading
                // overrides it.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // Letter text colors are reset in the same pass: #ffffff for the tapped row and
                // #5BB8FF for the other nine.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#ffffff"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // The nine answer-area views are shown on every tap. Their contents are filled
                // just below.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // The explanation is set again from getExplain() on each tap.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "D" is recorded. The bean's user answer is written next, before
                // selectedOption, and both end up holding "D".
                answerQuickTextView.setText("D");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("D");
                selectedOption = answerQuickTextView.getText().toString();
                // Exact comparison with getAnswer(). A multi-letter correct answer such as "AD"
                // never equals a single letter, so every tap takes the wrong branch.
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Notified inside the wrong branch, before scoreText and the colors change.
                    // Any listener work runs before the rest of this handler.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionD.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // Searches the letter views from A to J for the correct answer. In the example
                    // above, row A matches first and only its content turns #05CE9C.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch for row D: single_right, a #ffffff letter and the "正确" status.
                    optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionD.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // The info passed carries right code 0 and the state "commited".
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "" + fullScore;
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // The commit sends "" + position as text, so a position of 3 goes out as "3".
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Row E's handler. Example with correct "E" and a bound score of 1.5: the right branch
        // runs, scoreText becomes "1.5", and commitAnswer sends the same text.
        layoutOptionE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row E takes single_sel, and every other row returns to single_normal, clearing
                // any earlier graded row.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // Text colors follow the backgrounds: #ffffff on the pressed row and #5BB8FF
                // elsewhere.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#ffffff"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // Opens the answer area on every tap, whatever the mode the question was bound in.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // Explanation and answer text come from the bean at itemPosition as captured when
                // this listener was set.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // Records the literal "E" in the view, the bean and selectedOption.
                answerQuickTextView.setText("E");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("E");
                selectedOption = answerQuickTextView.getText().toString();
                // Wrong when getAnswer() is anything other than exactly "E", including null, since
                // equals with a null argument returns false.
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionE.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Notifies before the remaining restyling, with right code 1 already on the
                    // info.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionE.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // First match from A to J gets #05CE9C. The tapped row E can only match if its
                    // own letter view holds the correct answer.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: row E shows single_right, and the status label takes
                    // ic_answer_right.
                    optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionE.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // The listener sees right code 0 and the state "commited" before commitAnswer
                    // runs.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "" + fullScore;
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // The commit happens after the listener call. A failure here is only printed.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Row F's handler. On a question bound in a mode other than 1, answerState is 2, and that
        // is the value the listener receives after a tap on F, whatever the grade.
        layoutOptionF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row F takes single_sel, and every other row goes back to single_normal.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // Letter colors are reset to match: #ffffff for row F and #5BB8FF for the others.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#ffffff"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // Reveals the answer area even if the bind hid it because no answer was saved.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // Rebuilds the explanation with a new HtmlImageGetter for keyPointsTextView.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "F" is shown as the picked letter and stored on the bean.
                answerQuickTextView.setText("F");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("F");
                selectedOption = answerQuickTextView.getText().toString();
                // Grades by comparing "F" with getAnswer(). A trailing space in the stored answer,
                // such as "F ", makes this branch run.
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionF.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call with right code 1. The view restyling below happens after it
                    // returns.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionF.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // Tints the first row whose letter text equals the correct answer. Later rows
                    // are not checked once one matches.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: single_right on row F and the status text "正确".
                    optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionF.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call for the right case, before the score text and colors are set.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "" + fullScore;
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // commitAnswer takes the same bean that was just updated. Exceptions are printed
                // and dropped.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Row G's handler. Example after an earlier tap on B graded wrong: the reset below clears
        // row B's single_error, and grading then styles row G alone.
        layoutOptionG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row G takes single_sel, and every other letter view returns to single_normal.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // Text colors are reset alongside the backgrounds.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#ffffff"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // Shows the answer area. On a second tap the area is already visible, and these
                // calls leave it so.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // The explanation and answer lines are refreshed from the bean.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "G" is recorded in the view, the bean and selectedOption.
                answerQuickTextView.setText("G");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("G");
                selectedOption = answerQuickTextView.getText().toString();
                // Compares "G" with the correct answer. Only an exact "G" takes the right branch.
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionG.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Notified with right code 1 before scoreText is set to "0".
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionG.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // Same first-match search from A to J for the correct answer's row.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: single_right with a #ffffff letter on row G.
                    optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionG.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call carrying right code 0.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "" + fullScore;
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // The commit is wrapped so a failure does not interrupt the tap.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Row H's handler. In its right branch, scoreText is assigned before the right code and
        // the listener call, which has no effect on what commitAnswer sends.
        layoutOptionH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row H takes single_sel, and the nine other letter views get single_normal.
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // Text colors are reset in the same pattern.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#ffffff"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // Reveals the nine answer-area views.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // The explanation is parsed from HTML again for this tap.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "H" is recorded as the user's answer.
                answerQuickTextView.setText("H");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("H");
                selectedOption = answerQuickTextView.getText().toString();
                // Example with correct "H": the else branch runs, and with a score of 2 the score
                // text becomes "2.0".
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionH.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call with right code 1 and the state "commited".
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    scoreText = "0";
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionH.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // Searches rows A to J for the correct answer text and tints the first match
                    // #05CE9C.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: row H gets single_right and the status "正确".
                    optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionH.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    // The full score comes from the field, as the last bind or commit on this
                    // binder set it.
                    scoreText = "" + fullScore;
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Notified with right code 0 before the colors are updated.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // commitAnswer sends the bean's ids with this question's answer. Failures are
                // printed.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layoutOptionI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                // Text colors are reset to match the backgrounds.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#ffffff"));
                optionJ.setTextColor(Color.parseColor("#5BB8FF"));
                // Opens the answer area for this question.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // Refreshes the explanation and the colored answer line.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // The literal "I" is shown and stored on the bean and in selectedOption.
                answerQuickTextView.setText("I");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("I");
                selectedOption = answerQuickTextView.getText().toString();
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionI.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    // Set before the right code here. commitAnswer recomputes it regardless.
                    scoreText = "0";
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call after the right code and state are set on the bean.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionI.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                    // First-match search for the correct answer's row, from A to J.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: single_right with a #ffffff letter on row I.
                    optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionI.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    // The full-score text is built from the float field, e.g. 1.0 becomes "1.0".
                    scoreText = "" + fullScore;
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // The listener receives right code 0 with the unchanged answerState field.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionJ.setTextColor(Color.parseColor("#333333"));
                }
                // The commit for row I's tap. Exceptions are printed and dropped.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The row J handler writes the letter "J". No branch above makes row J visible, and the
        // two-entry to nine-entry branches set it GONE.
        layoutOptionJ.setOnClickListener(new View.OnClickListener() {
            // Same sequence as the other rows, with the literal "J".
            @Override
            public void onClick(View v) {
                optionA.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionB.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionC.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionD.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionE.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionF.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionG.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionH.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionI.setBackground(activity.getResources().getDrawable(R.drawable.single_normal_textview_style));
                optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_sel_textview_style));
                // Text colors are reset to match: #ffffff for row J and #5BB8FF elsewhere.
                optionA.setTextColor(Color.parseColor("#5BB8FF"));
                optionB.setTextColor(Color.parseColor("#5BB8FF"));
                optionC.setTextColor(Color.parseColor("#5BB8FF"));
                optionD.setTextColor(Color.parseColor("#5BB8FF"));
                optionE.setTextColor(Color.parseColor("#5BB8FF"));
                optionF.setTextColor(Color.parseColor("#5BB8FF"));
                optionG.setTextColor(Color.parseColor("#5BB8FF"));
                optionH.setTextColor(Color.parseColor("#5BB8FF"));
                optionI.setTextColor(Color.parseColor("#5BB8FF"));
                optionJ.setTextColor(Color.parseColor("#ffffff"));
                // Reveals the answer area, as every row handler does.
                analysisLayout.setVisibility(View.VISIBLE);
                answerStatusLayout.setVisibility(View.VISIBLE);
                answerQuickLayout.setVisibility(View.VISIBLE);
                answerQuickTextView.setVisibility(View.VISIBLE);
                completionStatus.setVisibility(View.VISIBLE);
                scoreTextView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                keyPointsTextView.setVisibility(View.VISIBLE);
                // Refreshes the explanation from the bean.
                keyPointsTextView.setText(Html.fromHtml(answerBeanList.get(itemPosition).getExplain(), new HtmlImageGetter(keyPointsTextView, activity), null));
                String answer = "答案:  " + answerBeanList.get(itemPosition).getAnswer();
                setAnswerText(answerTextView, answer);
                // Records the literal "J" in the view, the bean and selectedOption.
                answerQuickTextView.setText("J");
                answerBeanList.get(itemPosition).getUserAnswerInfo().setUserAnswer("J");
                selectedOption = answerQuickTextView.getText().toString();
                // Grades "J" against getAnswer() by exact equals.
                if (!answerQuickTextView.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                    optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_error_textview_style));
                    optionJ.setTextColor(Color.parseColor("#FFFFFF"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_error));
                    statusTextView.setText("错误");
                    // Set before the right code. commitAnswer recomputes it.
                    scoreText = "0";
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(1);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call with right code 1.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    statusTextView.setTextColor(Color.parseColor("#FF7173"));
                    answerQuickTextView.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionJ.setTextColor(Color.parseColor("#FF7173"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                    // Searches rows A to J for the correct answer text and tints the first match.
                    if (optionA.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionA.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionB.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionB.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionC.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionC.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionD.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionD.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionE.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionE.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionF.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionF.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionG.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionG.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionH.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionH.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionI.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionI.setTextColor(Color.parseColor("#05CE9C"));
                    } else if (optionJ.getText().toString().equals(answerBeanList.get(itemPosition).getAnswer())) {
                        labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    }
                } else {
                    // Right branch: single_right on row J.
                    optionJ.setBackground(activity.getResources().getDrawable(R.drawable.single_right_textview_style));
                    optionJ.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setBackground(activity.getResources().getDrawable(R.drawable.ic_answer_right));
                    statusTextView.setText("正确");
                    // The full-score text from the field, e.g. "2.0".
                    scoreText = "" + fullScore;
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setRightCode(0);
                    answerBeanList.get(itemPosition).getUserAnswerInfo().setState("commited");
                    // Listener call with right code 0.
                    listener.onAnswerUpdated(answerState, itemPosition, answerBeanList.get(itemPosition).getUserAnswerInfo());
                    statusTextView.setTextColor(Color.parseColor("#05CE9C"));
                    answerQuickTextView.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionJ.setTextColor(Color.parseColor("#05CE9C"));
                    labelOptionA.setTextColor(Color.parseColor("#333333"));
                    labelOptionB.setTextColor(Color.parseColor("#333333"));
                    labelOptionC.setTextColor(Color.parseColor("#333333"));
                    labelOptionD.setTextColor(Color.parseColor("#333333"));
                    labelOptionE.setTextColor(Color.parseColor("#333333"));
                    labelOptionF.setTextColor(Color.parseColor("#333333"));
                    labelOptionG.setTextColor(Color.parseColor("#333333"));
                    labelOptionH.setTextColor(Color.parseColor("#333333"));
                    labelOptionI.setTextColor(Color.parseColor("#333333"));
                }
                // The commit for row J's tap. Failures are printed.
                try {
                    commitAnswer(answerBeanList.get(itemPosition), position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Colors from index 4 to the end with #05D29F, using SPAN_EXCLUSIVE_EXCLUSIVE. The answer must
     * be at least four characters long, or setSpan throws. Both callers pass the five-character
     * prefix plus the answer, so "答案:  D" has indices 4 and 5 colored. A null answer becomes the
     * text "null" through concatenation, and it is colored too.
     */
    private void setAnswerText(TextView answerTextView, String answer) {
        // A new SpannableString on each call, stored in answerSpan, so spans never accumulate on
        // one text.
        answerSpan = new SpannableString(answer);
        answerSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#05D29F")), 4, answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span is set on the text view, replacing any earlier answer text.
        answerTextView.setText(answerSpan);
    }

    /**
     * Public and callable without a tap. It reads only the bean, displayMode and the login info.
     * It overwrites the request fields from the bean, recomputes scoreText and selectedOption,
     * resolves examHistoryId and sends everything through a new CommonHttpUtils. It is declared to
     * throw Exception, and the row handlers catch it.
     */
    public void commitAnswer(SelfAnswerBean bean, int position) throws Exception {
        // The preference value for "USER_ID" is read at send time and passed as its own argument,
        // separate from loginUser.getUserID().
        PrefsHelper helper = PrefsHelper.getInstance(activity);
        // loginUser is dereferenced without a check when the arguments are built. A null login
        // info therefore throws there, after all the fields below have already been updated.
        UserLoginBean.UserLoginInfo loginUser = LoginManager.getInstance(activity).getLoginInfo();
        // The request fields are filled from the bean and stay set after the call. A later read
        // sees this commit's values until the next one.
        this.questionId = bean.getAllTestId();
        this.paperId = bean.getChildTableId();
        this.title = bean.getStyleType();
        this.sectionId = bean.getSrcId();
        this.chapterId = bean.getSbjId();
        // The score is reset from this bean. From a tap it is the same bean bindOptions read, so
        // the value changes only if the bean's score changed in between.
        this.fullScore = bean.getScore();
        // Logged at error level with the bean's toString(), on every commit.
        Log.e("----http:", "reQuest: " + bean.toString());
        // Right code 1 sends "0". Any other code, including 0 from a correct tap, sends the bean's
        // score as text, e.g. 2.0 becomes "2.0".
        if (bean.getUserAnswerInfo().getRightCode() == 1) {
            scoreText = "0";
        } else {
            scoreText = "" + bean.getScore();
        }
        // Taken from the bean rather than from the value a tap stored in the field. In the tap
        // path both hold the same letter.
        selectedOption = bean.getUserAnswerInfo().getUserAnswer();
        questionNumber = bean.getStyleId();
        // Mode 1 expects getExamHistoryId() to be a String, and other modes expect a Double. A
        // different runtime type throws ClassCastException, and a null in the Double branch throws
        // NullPointerException on unboxing.
        if (displayMode == 1) {
            examHistoryId = (String) bean.getExamHistoryId();
        } else {
            // Converts a Double id to whole-number text. 4821.0 becomes "4821", and intValue
            // truncates toward zero, so 7.9 becomes "7".
            examHistoryId = "" + Double.valueOf(((Double) bean.getExamHistoryId()).doubleValue()).intValue();
        }
        // Logs the resolved id at error level before the request is built.
        Log.e("TAGEXAMHISTORYID", examHistoryId);
        // A new CommonHttpUtils is created for each commit, built with the Activity.
        CommonHttpUtils httpUtils = new CommonHttpUtils(activity);
        // position is sent as text, e.g. 3 as "3". The arguments "10" and 0 are fixed literals
        // passed as they stand.
        httpUtils.commitUserAnswerData(examHistoryId, loginUser.getAppID(), loginUser.getUserID(), "" + position, questionId, paperId, title, sectionId, chapterId, questionNumber, selectedOption, fullScore, scoreText,
                helper.getString("USER_ID"), loginUser.getGuid(), "10", 0);
    }
}
