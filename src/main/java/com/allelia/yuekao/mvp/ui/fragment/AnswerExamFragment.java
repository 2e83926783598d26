/*
 * Drives a single exam question page. bindData copies the question, its saved answer record and
 * shared helpers into fields and derives the question type. setupView then takes the host
 * activity, registers the answer record with it, renders the title and shows either a choice list
 * or a text box. Choice clicks and the written text both update the same AnswerInfoBean, whose
 * isRight is 0 for correct, 1 for wrong and -1 for empty. When the page stops being visible
 * outside review mode, submitAnswer hands that record back to the activity, which submits all
 * answers.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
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
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerExamActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionFeedbackActivity;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.AnswerExamContract;
import com.allelia.yuekao.mvp.presenter.AnswerExamPresenter;
import com.allelia.yuekao.mvp.ui.adapter.AnswerItemAdapter;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.ContentParser;
import com.allelia.yuekao.util.HtmlTextLoader;
import com.allelia.yuekao.util.QuestionRenderer;
import com.allelia.yuekao.util.QuestionTypes;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;

import java.util.Arrays;

/**
 * One question page. Call bindData before setupView, and call setupView before any click or
 * submit, because setupView is what sets activity.
 */
public class AnswerExamFragment extends BaseMvpFragment<AnswerExamPresenter> implements AnswerExamContract.AnswerPageItem {

    /**
     * Filled by the generated binding from color resources; showAnswerResult uses this green for
     * the chosen answer when isRight is 0 and the red below for any other value.
     */
    @BindColor(R.color.green_5_210_160)
    public int green_5_210_160;

    @BindColor(R.color.red_255_115_115)
    public int red_255_115_115;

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
    /**
     * Made visible only by showAnswerResult, which setupView calls for choice questions.
     */
    @BindView(R.id.answerQuestion_choiceAnswer_cl)
    public ConstraintLayout choiceAnswerCl;
    @BindView(R.id.answerQuestion_writing_et)
    public EditText writingEt;
    @BindView(R.id.answerQuestion_daan_tv)
    public TextView daanTv;
    @BindView(R.id.itemAnswer_jiexi_tv)
    public TextView jiexiTv;

    // 父Activity
    public AnswerExamActivity activity;
    // 默认Adapter
    public AnswerItemAdapter adapter;

    // 参数
    public int pageIndex, position, totalCount;
    public String styleKey;
    public String styleType;
    public AnswerTestItemsBean testItem;
    /**
     * Record of this page's answer; setupView and submitAnswer pass it to the activity under this
     * page's position, so edits made here are what gets submitted.
     */
    public AnswerInfoBean answerInfo;
    /**
     * When true the page is a read-only review: clicks are ignored, the adapter gets view mode 1,
     * the text box is locked, and hiding the page submits nothing.
     */
    public boolean showResult;
    /**
     * 1 is single choice, 2 is multiple choice and 3 is written; any other value only shows an
     * unknown-type toast in setupView.
     */
    public int questionType;
    public QuestionRenderer callback;
    public ContentParser contentParser;
    // 复用buffer
    public StringBuilder pathBuffer;

    @Override
    public AnswerExamPresenter createPresenter() {
        return new AnswerExamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindData(int pageIndex, int position, int totalCount,
                         String styleKey, AnswerTestItemsBean testItem
            , AnswerInfoBean answerInfo, boolean showResult
            , QuestionRenderer callback, ContentParser parser, StringBuilder pathBuffer) {
        // 首先记录参数
        this.pageIndex = pageIndex;
        this.position = position;
        this.totalCount = totalCount;
        this.styleKey = styleKey;
        this.testItem = testItem;
        this.showResult = showResult;
        this.callback = callback;
        this.contentParser = parser;
        this.pathBuffer = pathBuffer;

        // Reusing a passed record keeps the earlier answer; otherwise a fresh record copies the
        // six identifier fields from the question.
        if (answerInfo != null) {
            // 恢复上次的答题情况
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
        // 绑定当前题型
        this.styleType = StringUtils.isEmpty(testItem.getStyleType()) ? testItem.getType() : testItem.getStyleType();
        this.answerInfo.setStyleType(styleType);
        this.answerInfo.setScore(testItem.getScore());

        // 题型解析
        this.questionType = QuestionTypes.parse(this.styleType);
    }

    @Override
    public void saveWritingAnswer() {
        // Empty text marks the record -1; otherwise the text must equal the stored answer exactly
        // to score 0, else 1.
        String userAnswer = writingEt.getText().toString();
        if (StringUtils.isEmpty(userAnswer)) {
            answerInfo.setIsRight(-1);
        } else {
            answerInfo.setIsRight(!userAnswer.equals(testItem.getAnswer()) ? 1 : 0);
        }
        answerInfo.setUserAnswer(userAnswer);
    }

    @Override
    public void showAnswerResult(String userAnswer) {
        // Nothing is shown while answering; the result views appear only in review mode.
        if (!showResult) return;
        // 显示答案解析
        choiceAnswerCl.setVisibility(View.VISIBLE);
        jiexiTv.setVisibility(View.VISIBLE);

        String explain = testItem.getExplain();
        // A missing explanation shows a plain label; a present one is parsed, rendered to HTML and
        // prefixed with a colored bar and heading before HtmlTextLoader draws it.
        if (StringUtils.isEmpty(explain))
            jiexiTv.setText(presenter.formatLabel("▎解析:\n   无"));
        else {
            explain = "<font color='".concat(AnswerExamPresenter.HIGHLIGHT_COLOR).concat("'>▎</font>")
                    .concat("<font color='#323232'>解析:</font><br/>")
                    .concat("&nbsp;&nbsp;&nbsp;")
                    .concat(contentParser.render(contentParser.parse(explain), 0));
            // 渲染
            HtmlTextLoader.getInstance().load(activity, jiexiTv, explain, 0);
        }

        correctAnswerTv.setText(presenter.formatLabel("▎答案: ".concat(testItem.getAnswer().toString())));
        // Only isRight 0 counts as correct; both 1 (wrong) and -1 (no answer) get the red error
        // styling.
        if (answerInfo.getIsRight() == 0) {
            // 回答正确
            answerIconIv.setImageResource(R.drawable.ic_answer_question_correct);
            selectedAnswerTv.setTextColor(green_5_210_160);
            selectedAnswerTv.setText(userAnswer);
        } else {
            // 回答错误
            answerIconIv.setImageResource(R.drawable.ic_answer_question_error);
            selectedAnswerTv.setTextColor(red_255_115_115);
            selectedAnswerTv.setText(userAnswer);
        }
        // The counts are floats so the division keeps decimals: 3 right out of 4 users gives 3 / 4
        // * 100 = 75.0, shown as 全站正确率为 75.0%. If either count is zero, the text reads 0% and no
        // division is done.
        float userCount = testItem.getUserCount(), rightCount = testItem.getRightCount();
        if (userCount > 0 && rightCount > 0) {
            String correctRate = "全站正确率为 "
                    + String.format("%.1f", rightCount / userCount * 100)
                    + "%";
            correctRateTv.setText(correctRate);
        } else {
            correctRateTv.setText("全站正确率为 0%");
        }
    }

    @Override
    public void setupView() {
        // The host must be an AnswerExamActivity or this cast throws.
        activity = (AnswerExamActivity) mActivity;
        // Registers the answer record with the activity at this page's position as soon as the
        // page is built, before any answer is given.
        activity.updateAnswerInfo(position, answerInfo);

        // 首先装载默认资源解析器
        presenter.initQuestionNumber(pageIndex, position, totalCount, testItem.getStyle()
                , callback, contentParser);
        // 替换标题
        String title = presenter.buildTitle(testItem.getTitle(), pathBuffer);
        // 显示标题
        HtmlTextLoader.getInstance().load(activity, titleTv, title, 0);

        // 当前用户答案
        String userAnswer = answerInfo.getUserAnswer();
        // Cases 1 and 2 share the list path and differ only in the adapter's last argument; case 3
        // uses the text box; any other value only shows a toast.
        switch (questionType) {
            case 1: {
                // 单选
                choiceLv.setVisibility(View.VISIBLE);
                choiceLv.setOnItemClickListener(onItemClickListener);
                adapter = new AnswerItemAdapter(activity, testItem.getSelectedItems()
                        , userAnswer, testItem.getAnswer().toString(), true);
                // Mode 1 is used in review and mode 2 while answering; the showAnswerResult call
                // below returns at once unless reviewing.
                adapter.setViewMode(showResult ? 1 : 2);
                choiceLv.setAdapter(adapter);
                showAnswerResult(answerInfo.getUserAnswer());
            }
            break;
            case 2: {
                // 多选
                choiceLv.setVisibility(View.VISIBLE);
                choiceLv.setOnItemClickListener(onItemClickListener);
                adapter = new AnswerItemAdapter(activity, testItem.getSelectedItems()
                        , userAnswer, testItem.getAnswer().toString(), false);
                adapter.setViewMode(showResult ? 1 : 2);
                choiceLv.setAdapter(adapter);
                showAnswerResult(answerInfo.getUserAnswer());
            }
            break;
            case 3: {
                // 简答
                writingEt.setVisibility(View.VISIBLE);
                writingEt.setText(userAnswer);

                // In review the text box is locked against touch and focus, and the saved answer
                // and the explanation are drawn below it.
                if (showResult) {
                    writingEt.setClickable(false);
                    writingEt.setFocusable(false);
                    writingEt.setFocusableInTouchMode(false);

                    daanTv.setVisibility(View.VISIBLE);
                    jiexiTv.setVisibility(View.VISIBLE);

                    // 显示答案
                    userAnswer = answerInfo.getUserAnswer();
                    // 处理TKTEST的样式
                    if ("TKTEST".equals(styleType)) {
                        // For TKTEST the first and last characters are dropped, so "[ab]" becomes
                        // "ab"; null becomes empty and strings shorter than 2 are kept as they
                        // are.
                        userAnswer = userAnswer == null ? "" : userAnswer.length() < 2 ? userAnswer : userAnswer.substring(1, userAnswer.length() - 1);
                    }
                    // 解析
                    userAnswer = contentParser.render(contentParser.parse(userAnswer), 0);

                    userAnswer = (presenter.formatLabel("▎答案:\n   ") + userAnswer);
                    // 渲染
                    HtmlTextLoader.getInstance().load(activity, daanTv, userAnswer, 0);
                    // 显示解析
                    String explain = testItem.getExplain();
                    if (StringUtils.isEmpty(explain))
                        jiexiTv.setText(presenter.formatLabel("▎解析:\n   无"));
                    else {
                        explain = "<font color='".concat(AnswerExamPresenter.HIGHLIGHT_COLOR).concat("'>▎</font>")
                                .concat("<font color='#323232'>解析:</font><br/>")
                                .concat("&nbsp;&nbsp;&nbsp;")
                                .concat(contentParser.render(contentParser.parse(explain), 0));
                        // 渲染
                        HtmlTextLoader.getInstance().load(activity, jiexiTv, explain, 0);
                    }
                }
            }
            break;
            default:
                // Unknown styles show only a toast; no answer view is made visible.
                ToastUtils.show("未知题型: ".concat(styleType));
                break;
        }
    }

    @Override
    public void submitAnswer() {
        // A written answer exists only in the EditText until saved, so it is copied into the
        // record first; choice answers are already stored by the click listener.
        if (questionType == 3) {
            // 保存简答题结果
            saveWritingAnswer();
        }

        // 更新本地数据并提交
        if (activity != null) {
            // Skipped when setupView has not run, because activity is still null then.
            activity.updateAnswerInfo(position, answerInfo);
            // 调用父Activity统一提交答案
            activity.submitAnswers();
        }
    }

    @OnClick({R.id.answerQuestion_feedback_tv})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before the feedback screen opens.
        if (ClickUtils.isFastClick()) return;

        if (view.getId() == R.id.answerQuestion_feedback_tv) {
            // 去问题反馈
            Intent intent = new Intent(mContext, AnswerQuestionFeedbackActivity.class);
            // The whole question bean is passed to the feedback screen under the key "data".
            intent.putExtra("data", testItem);
            activity.startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // activity is null until setupView runs, so a page hidden before loading submits
        // nothing. Only leaving the page submits; becoming visible does not.
        if (!showResult && activity != null) {
            if (!isVisibleToUser) {
                // Fragment不显示时提交答案
                submitAnswer();
            }
        }
    }

    // 选项点击处理
    public AdapterView.OnItemClickListener onItemClickListener = (parent, view1, position1, id) -> {
        // Review mode and fast repeated taps leave the answer untouched.
        if (showResult || ClickUtils.isFastClick()) return;

        // 每个选项被点击了
        String item = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(position1) + "";
        // 获取当前用户选项
        String selectedItem = answerInfo.getUserAnswer();
        // Tapping the letter already chosen does nothing. A new letter replaces the answer and is
        // scored, and the activity is told to move on from this position before the record and the
        // adapter are updated below.
        if (questionType == 1) {
            // 单选
            if (item.equals(selectedItem)) return;

            // 更新最新选择
            selectedItem = item;

            // 更新答题结果
            answerInfo.setIsRight(!testItem.getAnswer().equals(selectedItem) ? 1 : 0);

            // 跳到下一题
            activity.goToNextQuestion(position);
        } else if (questionType == 2) {
            // 多选
            if (!StringUtils.isEmpty(selectedItem)) {
                // 更新多选项
                if (!selectedItem.contains(item)) {
                    // 排序
                    char[] cs = selectedItem.concat(item).toCharArray();
                    Arrays.sort(cs);
                    selectedItem = String.copyValueOf(cs);
                } else
                    selectedItem = selectedItem.replace(item, "");
            } else {
                selectedItem = item;
            }

            if (StringUtils.isEmpty(selectedItem)) {
                answerInfo.setIsRight(-1);
            } else {
                // 更新答题结果
                answerInfo.setIsRight(!testItem.getAnswer().equals(selectedItem) ? 1 : 0);
            }
        }
        // 更新答案
        answerInfo.setUserAnswer(selectedItem);
        // 根据更新选择的状态
        adapter.updateSelection(selectedItem);
    };
}
