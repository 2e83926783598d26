/*
 * Shows one exam question on a page, lets the user answer it as single choice, multiple choice or
 * written text, reveals the correct answer and explanation, and uploads the answer. bindData
 * stores the question, the saved answer record and the rendering helpers. It must run before
 * setupView, which reads those fields to build the title and the widgets for the branch chosen by
 * answerType. The list and button listeners and the text watcher change the shared answerInfo
 * record, whose isRight is 0 for right, 1 for wrong and -1 for nothing chosen. submitAnswer sends
 * that record through the host activity's presenter when the page is shown or stops being visible.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.contract.AnswerExamContract;
import com.allelia.yuekao.mvp.presenter.AnswerExamPresenter;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionFeedbackActivity;
import com.allelia.yuekao.mvp.ui.adapter.AnswerItemAdapter;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.util.HtmlTextLoader;
import com.allelia.yuekao.util.QuestionRenderer;
import com.allelia.yuekao.util.QuestionTypes;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;

import timber.log.Timber;

import java.util.Arrays;

public class AnswerQuestionFragment extends BaseMvpFragment<AnswerExamPresenter> implements AnswerExamContract.View {
    @BindView(R.id.answerQuestion_title_tv)
    public TextView titleTv;
    @BindView(R.id.answerQuestion_choice_lv)
    public NoScrollListView choiceLv;
    @BindView(R.id.answerQuestion_correctAnswer_tv)
    public TextView correctAnswerTv;
    @BindView(R.id.answerQuestion_feedback_tv)
    public TextView feedbackTv;
    @BindView(R.id.answerQuestion_selectedAnswer_tv)
    public TextView selectedAnswerTv;
    @BindView(R.id.answerQuestion_correctRate_tv)
    public TextView correctRateTv;
    @BindView(R.id.answerQuestion_answerIcon_iv)
    public ImageView answerIconIv;
    @BindView(R.id.answerQuestion_choiceAnswer_cl)
    public ConstraintLayout choiceAnswerCl;
    @BindView(R.id.answerQuestion_writing_et)
    public EditText writingEt;
    @BindView(R.id.answerQuestion_seeAnswer_tv)
    public TextView seeAnswerTv;
    @BindView(R.id.answerQuestion_daan_tv)
    public TextView daanTv;
    @BindView(R.id.itemAnswer_jiexi_tv)
    public TextView jiexiTv;
    @BindColor(R.color.green_5_210_160)
    public int green_5_210_160;
    @BindColor(R.color.red_255_115_115)
    public int red_255_115_115;

    /**
     * Host activity, set in setupView. It receives this page's record through saveAnswerInfo, and
     * its presenter sends the upload in submitAnswer.
     */
    public AnswerQuestionActivity activity;

    public AnswerTestItemsBean testItem;
    /**
     * Answer record for this question. bindData either takes it as passed in or creates it with
     * the question's ids; the listeners then change it and submitAnswer sends it.
     */
    public AnswerInfoBean answerInfo;

    public int sectionIndex;
    public int position;
    public int totalCount;
    /**
     * When true, every listener returns early, the text box takes no input and the answer section
     * is shown from the start.
     */
    public boolean readOnly;

    /**
     * Chosen in bindData from styleType through QuestionTypes. setupView and the listeners treat 1
     * as single choice, 2 as multiple choice and 3 as a written answer; setupView only shows a
     * toast for any other value.
     */
    public int answerType;
    public StringBuilder numberBuilder;

    public QuestionRenderer questionSource;
    public ContentParser textFormatter;
    public AnswerItemAdapter choiceAdapter;
    public String examHistoryId;
    /**
     * The item's styleType, or its type when styleType is empty; it also decides TKTEST answer
     * trimming and the PDTEST reply text.
     */
    public String styleType;

    @Override
    public AnswerExamPresenter createPresenter() {
        return new AnswerExamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public void setupView() {
        // The cast requires the host to be an AnswerQuestionActivity; any other host throws
        // ClassCastException here.
        activity = (AnswerQuestionActivity) hostActivity;

        // Saved before anything else so the activity holds this page's record, including one that
        // bindData has just created.
        activity.saveAnswerInfo(position, answerInfo);

        // 设置题目的标题
        presenter.initQuestionNumber(sectionIndex, position, totalCount, testItem.getStyle(), questionSource, textFormatter);
        // initQuestionNumber runs first with the section index, position and count, then
        // buildTitle forms the title from the raw title and numberBuilder before it is loaded as
        // HTML.
        String title = presenter.buildTitle(testItem.getTitle(), numberBuilder);
        HtmlTextLoader.getInstance().loadHtml(activity, titleTv, title, 0);

        // 用户之前保存的答案
        String selectedAnswers = answerInfo.getUserAnswer();
        switch (answerType) {
            case 1:
                // 单选
                choiceLv.setVisibility(View.VISIBLE);

                choiceLv.setOnItemClickListener(onChoiceItemClick);

                // Given the saved selection and the correct answer's text so the adapter can mark
                // rows; the final true is the only argument that differs from the multiple choice
                // adapter below.
                choiceAdapter = new AnswerItemAdapter(activity, testItem.getSelectedItems(),
                        selectedAnswers, testItem.getAnswer().toString(), true);
                choiceAdapter.setMode(readOnly ? 1 : 0);
                choiceLv.setAdapter(choiceAdapter);

                // 该页面只读或已经做了题（选择了答案），就显示解析部分
                if (!StringUtils.isEmpty((CharSequence) selectedAnswers) || readOnly) {
                    showAnswerResult(selectedAnswers);
                }
                break;
            case 2:
                // 多选
                choiceLv.setVisibility(View.VISIBLE);
                seeAnswerTv.setOnClickListener(onSeeAnswerClick);

                choiceLv.setOnItemClickListener(onChoiceItemClick);

                choiceAdapter = new AnswerItemAdapter(activity, testItem.getSelectedItems(),
                        selectedAnswers, testItem.getAnswer().toString(), false);
                // 只读或已查看答案时切换列表模式
                choiceAdapter.setMode((readOnly || answerInfo.isSeeAnswer()) ? 1 : 0);
                choiceLv.setAdapter(choiceAdapter);
                // Unlike single choice, a saved selection alone does not reveal the result here;
                // the answer section appears only after See Answer was pressed or on read-only
                // pages.
                if (readOnly || answerInfo.isSeeAnswer()) {
                    showAnswerResult(selectedAnswers);
                }
                break;
            case 3:
                // 文字作答
                writingEt.setVisibility(View.VISIBLE);
                seeAnswerTv.setOnClickListener(onSeeAnswerClick);

                // All three flags are cleared on read-only pages, so the box can neither be tapped
                // nor take focus.
                writingEt.setClickable(!readOnly);
                writingEt.setFocusable(!readOnly);
                writingEt.setFocusableInTouchMode(!readOnly);

                // Restores text typed earlier; a missing answer becomes empty text.
                writingEt.setText(selectedAnswers == null ? "" : selectedAnswers);

                if (answerInfo.isSeeAnswer() || readOnly) {
                    daanTv.setVisibility(View.VISIBLE);
                    jiexiTv.setVisibility(View.VISIBLE);

                    // Builds the same answer and explanation views as onSeeAnswerClick does for
                    // type 3, so a page reopened after the answer was seen looks the same.
                    String answer = testItem.getAnswer().toString();
                    if (StringUtils.isEmpty((CharSequence) answer)) {
                        answer = "无";
                    } else if ("TKTEST".equals(styleType)) {
                        // TKTEST answers lose their first and last character, e.g. "XabcY" becomes
                        // "abc".
                        answer = answer.substring(1, answer.length() - 1);
                    }
                    answer = textFormatter.render(textFormatter.parse(answer), 0);
                    String daanStr = presenter.formatLabel("▎答案:\n   ") + answer;
                    HtmlTextLoader.getInstance().loadHtml(activity, daanTv, daanStr, 0);

                    // 设置解析
                    String explain = testItem.getExplain();
                    if (StringUtils.isEmpty((CharSequence) explain)) {
                        jiexiTv.setText(presenter.formatLabel("▎解析:\n   无"));
                    } else {
                        String jiexiStr = "<font color='" + AnswerExamPresenter.themeColor +
                                "'>▎</font><font color='#323232'>解析:</font><br/>&nbsp;&nbsp;&nbsp;";
                        jiexiStr += textFormatter.render(textFormatter.parse(explain), 0);

                        HtmlTextLoader.getInstance().loadHtml(activity, jiexiTv, jiexiStr, 0);
                    }
                }
                break;
            default:
                // Any other answerType sets up no answer widgets and only shows the style type in
                // a toast.
                ToastUtils.show("未知题型: ".concat(styleType));
        }
    }

    @Override
    public void bindData(int sectionIndex, int position, int sectionLength, String examHistoryId, AnswerTestItemsBean testItem,
                         AnswerInfoBean answerInfo, boolean readOnly, QuestionRenderer questionSource, ContentParser textFormatter,
                         StringBuilder numberBuilder) {

        // Only stores values; setupView reads them later.
        this.sectionIndex = sectionIndex;
        this.position = position;
        this.totalCount = sectionLength;
        this.examHistoryId = examHistoryId;
        this.testItem = testItem;
        this.readOnly = readOnly;
        this.questionSource = questionSource;
        this.textFormatter = textFormatter;
        this.numberBuilder = numberBuilder;

        // With no saved record, a new one gets the question's ids so that submitAnswer can send
        // them.
        if (answerInfo != null) {
            this.answerInfo = answerInfo;
        } else {
            this.answerInfo = new AnswerInfoBean();
            this.answerInfo.setCptID(this.testItem.getCptID());
            this.answerInfo.setAllTestID(this.testItem.getAllTestID());
            this.answerInfo.setChildTableID(this.testItem.getChildTableID());
            this.answerInfo.setStyleID(this.testItem.getStyleID());
            this.answerInfo.setSrcID(this.testItem.getSrcID());
            this.answerInfo.setSbjID(this.testItem.getSbjID());
        }

        // The chosen type is also written into the record, so the upload's childTableName matches
        // the type used for grading here.
        this.styleType = StringUtils.isEmpty((CharSequence) this.testItem.getStyleType()) ? this.testItem.getType() : this.testItem.getStyleType();
        this.answerInfo.setStyleType(this.styleType);
        this.answerInfo.setScore(this.testItem.getScore());

        this.answerType = QuestionTypes.getType(this.styleType);
    }

    /**
     * Handles taps on the choice list for types 1 and 2. Taps on read-only pages, and taps that
     * ClickUtils reports as too fast, are ignored.
     */
    public AdapterView.OnItemClickListener onChoiceItemClick = (parent, view, position1, id) -> {
        if (readOnly || ClickUtils.isFastClick()) {
            return;
        }

        // The row index becomes a letter: row 0 gives "A" and row 2 gives "C". Rows 0 to 25 map to
        // A to Z.
        String option = String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(position1));
        String userAnswer = answerInfo.getUserAnswer();
        if (answerType == 1) {
            // 判断当前选择的答案是否与之前的相同
            if (option.equals(userAnswer)) {
                // Tapping the option that is already chosen changes nothing.
                return;
            }

            // 判断选择答案是否正确，0：正确；1：错误
            answerInfo.setIsRight(testItem.getAnswer().equals(option) ? 0 : 1);
            // Single choice reveals the result as soon as a different option is picked.
            showAnswerResult(option);
        } else if (answerType == 2) {
            // 第一次为空
            if (StringUtils.isEmpty((CharSequence) userAnswer)) {
                // The first selection keeps the tapped letter and shows the See Answer button,
                // unless the answer was already seen.
                if (!answerInfo.isSeeAnswer()) {
                    seeAnswerTv.setVisibility(View.VISIBLE);
                }
            } else {
                // 多选，拼接之前选择的答案
                if (!userAnswer.contains(option)) {
                    // Adding an option keeps the letters sorted: a saved "AC" plus a tap on B
                    // gives "ACB", sorted to "ABC". Tapping C again then removes it, giving "AB".
                    char[] oldAnswer = userAnswer.concat(option).toCharArray();
                    // 对选项进行排序
                    Arrays.sort(oldAnswer);
                    option = String.copyValueOf(oldAnswer);
                } else {
                    //如果字符串中包含这个字符，则去除该选项
                    option = userAnswer.replace(option, "");
                }
            }

            // 判断回答是否正确，0：正确；1：错误
            if (!answerInfo.isSeeAnswer() && StringUtils.isEmpty((CharSequence) option)) {
                // 没有查看答案，但是用户选项又为空，说明没选择，就认为没选，而不是选择了又去掉了
                answerInfo.setIsRight(-1);
            } else {
                // Graded against getAnswer() on every tap. After the answer was seen, an empty
                // selection is graded too, so clearing every option is recorded as wrong rather
                // than as not answered.
                answerInfo.setIsRight(testItem.getAnswer().equals(option) ? 0 : 1);
            }

            // "查看答案"，显示答案的显示
            if (answerInfo.isSeeAnswer()) {
                // Once the answer was seen, the result panel follows each change to the selection.
                showAnswerResult(option);
            }
        } else {
            option = userAnswer;
        }

        // The new selection is stored even when it is empty, and the adapter is then refreshed
        // with it.
        answerInfo.setUserAnswer(option);
        // isRight 不为 -1 时，这道题才算做了
        answerInfo.setAnswered(answerInfo.getIsRight() != -1);
        choiceAdapter.setSelectedAnswer(option);
    };

    /**
     * Attached in onResume on written-answer pages only; it switches the See Answer button as the
     * text goes between empty and non-empty.
     */
    public TextWatcher answerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (readOnly) {
                return;
            }

            // Shown on the first non-empty text unless the answer was already seen, and hidden
            // again when the box is emptied.
            if (seeAnswerTv.getVisibility() == View.GONE && !answerInfo.isSeeAnswer() && s.length() > 0) {
                seeAnswerTv.setVisibility(View.VISIBLE);
            } else if (seeAnswerTv.getVisibility() == View.VISIBLE && s.length() == 0) {
                seeAnswerTv.setVisibility(View.GONE);
            }

            // Any edit, even clearing the box, marks the question answered, so submitAnswer will
            // upload it.
            answerInfo.setAnswered(true);
        }
    };

    /**
     * Reveals the answer for types 2 and 3. The button is hidden and the seen flag is saved to the
     * activity at once, so later grading and setupView treat the page as seen.
     */
    public View.OnClickListener onSeeAnswerClick = v -> {
        if (readOnly) {
            return;
        }

        seeAnswerTv.setVisibility(View.GONE);
        answerInfo.setSeeAnswer(true);

        activity.saveAnswerInfo(position, answerInfo);

        if (answerType == 2) {
            showAnswerResult(answerInfo.getUserAnswer());

            // Mode 1 is the list mode that read-only pages use.
            choiceAdapter.setMode(1);
            choiceAdapter.setSelectedAnswer(answerInfo.getUserAnswer());
        } else if (answerType == 3) {
            daanTv.setVisibility(View.VISIBLE);
            jiexiTv.setVisibility(View.VISIBLE);

            // 读取答案
            String answer = testItem.getAnswer().toString();
            if (StringUtils.isEmpty((CharSequence) answer)) {
                answer = "无";
            } else if ("TKTEST".equals(styleType)) {
                // TKTEST 类型的答案去掉首尾各一个字符
                answer = answer.substring(1, answer.length() - 1);
            }
            // The answer is parsed and rendered by textFormatter before the label is put in front
            // of it and the whole is loaded as HTML.
            answer = textFormatter.render(textFormatter.parse(answer), 0);
            String daanStr = presenter.formatLabel("▎答案:\n   ") + answer;
            HtmlTextLoader.getInstance().loadHtml(activity, daanTv, daanStr, 0);

            // 设置解析
            String explain = testItem.getExplain();
            if (StringUtils.isEmpty((CharSequence) explain)) {
                jiexiTv.setText(presenter.formatLabel("▎解析:\n   无"));
            } else {
                String jiexiStr = "<font color='" + AnswerExamPresenter.themeColor +
                        "'>▎</font><font color='#323232'>解析:</font><br/>&nbsp;&nbsp;&nbsp;";
                jiexiStr += textFormatter.render(textFormatter.parse(explain), 0);

                HtmlTextLoader.getInstance().loadHtml(activity, jiexiTv, jiexiStr, 0);
            }
        }
    };

    /**
     * Fills the result panel with the explanation, the correct answer, the user's answer with a
     * right or wrong icon, and the site-wide rate. option is used only as the shown answer text;
     * whether it is right comes from isRight.
     */
    @Override
    public void showAnswerResult(String option) {
        choiceAnswerCl.setVisibility(View.VISIBLE);
        jiexiTv.setVisibility(View.VISIBLE);

        // 设置解析
        String explain = testItem.getExplain();
        if (StringUtils.isEmpty((CharSequence) explain)) {
            jiexiTv.setText(presenter.formatLabel("▎解析:\n   无"));
        } else {
            String jiexiStr = "<font color='" + AnswerExamPresenter.themeColor +
                    "'>▎</font><font color='#323232'>解析:</font><br/>&nbsp;&nbsp;&nbsp;";
            jiexiStr += textFormatter.render(textFormatter.parse(explain), 0);

            HtmlTextLoader.getInstance().loadHtml(activity, jiexiTv, jiexiStr, 0);
        }

        // 设置正确答案
        correctAnswerTv.setText(presenter.formatLabel("▎答案: " + testItem.getAnswer().toString()));

        // 设置你的答案
        if (readOnly || answerInfo.getIsRight() == -1) {
            // When nothing was graded (isRight -1) or the page is read-only, the icon is hidden
            // and the user's answer is left blank.
            answerIconIv.setVisibility(View.GONE);
            selectedAnswerTv.setText("");
        } else {
            // 该题目已经保存了答案判断的结果
            if (answerInfo.getIsRight() == 0) {
                answerIconIv.setImageResource(R.drawable.ic_answer_question_correct);
                selectedAnswerTv.setTextColor(green_5_210_160);
                selectedAnswerTv.setText(option);
            } else if (answerInfo.getIsRight() == 1) {
                answerIconIv.setImageResource(R.drawable.ic_answer_question_error);
                selectedAnswerTv.setTextColor(red_255_115_115);
                selectedAnswerTv.setText(option);
            }
        }

        // 设置正确率
        float totalCount = testItem.getUserCount();
        float correctCount = testItem.getRightCount();
        // The local totalCount hides the field of that name. Example: 200 users and 150 right give
        // "75.0%"; if either count is zero the text shows 0%.
        if (totalCount > 0 && correctCount > 0) {
            String corrRate = "全站正确率为 " + String.format("%.1f", correctCount / totalCount * 100) + "%";
            correctRateTv.setText(corrRate);
        } else {
            correctRateTv.setText("全站正确率为 0%");
        }
    }

    /**
     * Grades the typed text against getAnswer() and stores it; only submitAnswer calls this, for
     * written answers.
     */
    @Override
    public void syncWritingAnswer() {
        String answer = writingEt.getText().toString();
        answerInfo.setIsRight(answer.equals(testItem.getAnswer()) ? 0 : 1);
        answerInfo.setUserAnswer(answer);
    }

    /**
     * Called when a page is shown and when it stops being visible. Clearing answered before the
     * upload means the page is sent again only after a new selection or edit.
     */
    @Override
    public void submitAnswer() {
        // When nothing is answered, the upload is skipped and openScoreActivity is called instead,
        // if there is a host activity.
        if (!answerInfo.isAnswered() || activity == null) {
            if (activity != null) {
                activity.openScoreActivity();
            }
            return;
        }

        answerInfo.setAnswered(false);

        // Written answers are graded only here, from the text box at upload time.
        if (answerType == 3) {
            syncWritingAnswer();
        }

        // The graded record goes to the activity before the request is built.
        activity.saveAnswerInfo(position, answerInfo);

        activity.setTestItemsBean(testItem);

        params.put("examHistoryID", examHistoryId);
        params.put("childTableName", answerInfo.getStyleType());
        params.put("allTestID", answerInfo.getAllTestID());
        params.put("childTableID", answerInfo.getChildTableID());
        params.put("cptID", answerInfo.getCptID());
        params.put("srcID", answerInfo.getSrcID());
        params.put("sbjID", answerInfo.getSbjID());
        params.put("styleID", answerInfo.getStyleID());
        params.put("score", testItem.getScore());
        // Full score only when the answer is graded right: a question worth 2 sends 2 if right and
        // 0f otherwise.
        params.put("lastUserScore", answerInfo.getIsRight() == 0 ? testItem.getScore() : 0f);
        if ("PDTEST".equals(answerInfo.getStyleType())) {
            // PDTEST replies send "对" for "A" and "错" for any other answer.
            params.put("lastUserReply", answerInfo.getUserAnswer().equals("A") ? "对" : "错");
        } else {
            params.put("lastUserReply", answerInfo.getUserAnswer());
        }

        ((AnswerExamPresenter) activity.presenter).requestData(9, params);

        Timber.e("去提交答案: %s", position);
    }

    @Override
    public void onPageShown() {
        // 不是只读的就提交
        if (!readOnly) {
            submitAnswer();
        }
        Timber.e("显示当前页: %s", position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only written-answer pages get the watcher, and it is added on every resume.
        if (answerType == 3) {
            writingEt.addTextChangedListener(answerTextWatcher);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving a page that is not read-only submits its answer, in the same way as onPageShown.
        if (!isVisibleToUser) {
            if (!readOnly) {
                submitAnswer();
            }
        }
    }

    @OnClick({R.id.answerQuestion_feedback_tv})
    public void onViewClicked(View v) {
        if (ClickUtils.isFastClick()) return; //防止重复点击

        int id = v.getId();
        if (id == R.id.answerQuestion_feedback_tv) {
            // Opens the feedback screen with this question passed under the "data" extra.
            Intent feedbackIntent = new Intent(context, AnswerQuestionFeedbackActivity.class);
            feedbackIntent.putExtra("data", testItem);
            activity.startActivity(feedbackIntent);
        }
    }
}
