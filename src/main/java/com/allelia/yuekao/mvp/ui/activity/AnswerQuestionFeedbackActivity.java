/*
 * Lets the user report a problem with a test question by choosing one or more feedback-type tags,
 * optionally tapping an answer option, and typing text, then sends it through
 * FeedbackPresenter.submitFeedback. initData reads the question and any earlier feedback from the
 * Intent and builds the screen in a fixed order: parsing the earlier feedback needs tagList and
 * tagAdapter from the tag setup, and the answer list needs the correctAnswer that parsing sets.
 * selectedIndex and selectedPositions are shared by the list and tag listeners, the parser and
 * commitBtn. When result code 1 arrives the screen closes; if it was opened with earlier feedback,
 * it first returns the presenter's string as the "data" extra.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.allelia.yuekao.mvp.presenter.FeedbackPresenter;
import com.allelia.yuekao.mvp.ui.adapter.AnswerItemAdapter;
import com.allelia.yuekao.util.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 答题页面反馈
 */
public class AnswerQuestionFeedbackActivity extends BaseActivity<FeedbackPresenter>{

    @BindView(R.id.flowLayout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.listView)
    public NoScrollListView listView;
    @BindView(R.id.input_et)
    public EditText input_et;
    @BindView(R.id.inputNum_tv)
    public TextView inputNum_tv;
    @BindView(R.id.go_btn)
    public Button go_btn;

    /**
     * 反馈类型内容的集合
     */
    public List<String> tagList;

    /**
     * 选中的反馈类型
     */
    public Set<Integer> selectedPositions;

    /**
     * 选择过的答案Index
     */
    public int selectedIndex = -1;

    /**
     * 正确答案对应ABC答案
     */
    public String correctAnswer;

    /**
     * The question parceled in under "data". selectedIndex indexes its getSelectedItems list.
     */
    public AnswerTestItemsBean testItems;

    /**
     * Intent extra key for earlier feedback. When it is present, the screen prefills its inputs
     * and, on success, returns a result.
     */
    public static final String ORIGINAL_FEEDBACK_KEY = "ORIGINAL_FEEDBACK";

    /**
     * 原来的反馈信息
     */
    public String originalFeedback;

    public TagAdapter<String> tagAdapter;

    @OnClick(R.id.go_btn)
    public void commitBtn() {
        // Stays null unless an option was tapped or matched while parsing, so the answer sent to
        // the presenter is optional.
        String answer = null;
        if (selectedIndex != -1) {
            answer = testItems.getSelectedItems().get(selectedIndex).getContent();
        }
        String s = input_et.getText().toString();
        // Only an empty string is rejected; text made only of spaces passes.
        if (s.length() == 0) {
            ToastUtils.show("请填写一些您要反馈的内容");
            return;
        }
        // The set stays null until a tag is tapped or earlier feedback is parsed, and it may be
        // empty after deselecting; both cases are rejected.
        if (selectedPositions == null || selectedPositions.isEmpty()) {
            ToastUtils.show("请选择反馈类型");
            return;
        }
        presenter.submitFeedback(testItems, answer, s, selectedPositions);
    }

    @Override
    public void initData() {
        setTitleText("试题反馈");
        testItems = getIntent().getParcelableExtra("data");
        originalFeedback = getIntent().getStringExtra(ORIGINAL_FEEDBACK_KEY);
        // Must run before parseOriginalFeedback, which reads tagList and calls tagAdapter.
        initTagFlowLayout();
        bindInputWatcher();
        parseOriginalFeedback();
        // Runs after parsing so the adapter receives the correctAnswer found there, or null when
        // there was no earlier feedback.
        initAnswerList();
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_feedback;
    }

    @Override
    public void onResult(int requestCode, Object obj) {
        super.onResult(requestCode, obj);
        // Code 1 is treated as a finished submission, and obj is cast to String.
        if (1 == requestCode) {
            ToastUtils.show("反馈成功");
            if (originalFeedback != null) {
                // Reuses the launching Intent to carry the new feedback string back to the caller.
                getIntent().putExtra("data", (String) obj);
                setResult(RESULT_OK, getIntent());
            }
            finish();
        }
    }

    private void initTagFlowLayout() {
        tagList = presenter.getFeedbackTypes();
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(AnswerQuestionFeedbackActivity.this)
                        .inflate(R.layout.item_feekback_flowlayout_tv, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Each callback replaces the whole set with the layout's current selection, so deselecting
        // everything leaves an empty set that commitBtn rejects.
        flowLayout.setOnSelectListener(selectPosSet -> selectedPositions = selectPosSet);
    }

    /** 绑定输入框输入内容监听，即时长统计 */
    private void bindInputWatcher() {
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the total length after each edit; for example, typing "abc" shows 3.
                inputNum_tv.setText(String.valueOf(s.length()));
            }
        });
    }

    /** 初始化回答的答案列表 */
    private void initAnswerList() {
        List<AnswerTestItemsBean.SelectedItemsBean> answerItems = testItems.getSelectedItems();
        // correctAnswer is passed in both of these positions. After parsing it holds an option's
        // item name, or it is null when nothing matched.
        final AnswerItemAdapter adapter = new AnswerItemAdapter(this, answerItems, correctAnswer, correctAnswer, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the tapped index for commitBtn, and highlights the row by its item
                // name.
                AnswerQuestionFeedbackActivity.this.selectedIndex = position;
                String itemName = AnswerQuestionFeedbackActivity.this.testItems.getSelectedItems().get(position).getItemName();
                adapter.setSelectedItem(itemName);
            }
        });
    }

    /** 解析反馈信息 */
    private void parseOriginalFeedback() {
        if (originalFeedback != null) {
            // The feedback is split on ';'. Segments equal to a tag name become selected
            // positions, a segment containing "正确答案应选" becomes correctAnswer, and the last segment
            // is treated as the free text.
            String[] split = originalFeedback.split(";");

            // 反馈类型选中的标签位置
            selectedPositions = new HashSet<>();

            for (String s : split) {
                if (tagList.contains(s)) {
                    // indexOf gives the first matching tag, and the set drops repeated segments.
                    selectedPositions.add(tagList.indexOf(s));
                }
                if (s.contains("正确答案应选")) {
                    correctAnswer = s;
                }
            }
            if (correctAnswer != null && correctAnswer.length() > 3) {
                // Keeps the text after the first ':'. Without a colon, indexOf returns -1, so
                // substring(0) keeps the whole segment; for example, "X:Y" becomes "Y".
                correctAnswer = correctAnswer.substring(correctAnswer.indexOf(":") + 1, correctAnswer.length());
            }

            List<AnswerTestItemsBean.SelectedItemsBean> selectedItems = testItems.getSelectedItems();
            for (AnswerTestItemsBean.SelectedItemsBean selectedItem : selectedItems) {
                // An option whose content appears in the extracted text sets selectedIndex and
                // replaces correctAnswer with that option's item name.
                if (correctAnswer != null && correctAnswer.contains(selectedItem.getContent())) {
                    selectedIndex = testItems.getSelectedItems().indexOf(selectedItem);
                    correctAnswer = selectedItem.getItemName();
                }
            }

            // With no ';' at all, the whole feedback string becomes the input text.
            String supplement = split[split.length - 1];
            input_et.setText(supplement);
            inputNum_tv.setText(String.valueOf(supplement.length()));

            // Marks the parsed tags as selected. selectedPositions already holds them, so the user
            // can submit without tapping any tag.
            tagAdapter.setSelectedList(selectedPositions);
        }
    }
}
