/*
 * Lets the user report an error on one exam question: they pick error-type tags in a
 * TagFlowLayout, may pick the option they think is right from a list, and type a note, which
 * FeedbackPresenter then checks and submits. onCreate chooses between a fresh report, built from
 * the passed AnswerTestItemsBean, and a reopened one, where the question is rebuilt from the
 * Serializable feedback record and the saved content string is parsed back into tags, chosen
 * option and note. The listeners keep the choices in selectedPositions and selectedPos, and
 * onViewClicked reads them when the submit button is pressed. The presenter reports success
 * through the callback field, and the page then either closes or returns the presenter's string to
 * its caller.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.contract.FeedbackContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.presenter.FeedbackPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.AnswerOptionAdapter;
import com.allelia.yuekao.upmvp.ui.view.NoScrollListView;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 答题中的单个题目纠错，显示纠错选项和录入部分
 */
public class AnswerFeedBackActivity extends BaseActivity implements FeedbackContract.FeedbackClose {

    private static final String TAG = "AnswerFeedBackActivity=";

    @BindView(R.id.answerFeedback_flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.answerFeedback_NSListView)
    NoScrollListView listView;
    @BindView(R.id.answerFeedback_input_et)
    EditText input_et;
    @BindView(R.id.answerFeedback_inputNum_tv)
    TextView inputNum_tv;
    @BindView(R.id.answerFeedback_determine_btn)
    Button determine_btn;

    /**
     * Question whose options fill the list; it comes from the "testItem" extra, or is rebuilt from
     * feedbackItem when a record is reopened, and every option lookup by position indexes its
     * selected items.
     */
    private AnswerTestItemsBean testItem;
    private FeedbackPresenter presenter;
    private AnswerOptionAdapter adapter;
    //标签被选中的下标的集合
    private Set<Integer> selectedPositions;
    /**
     * Tag indexes recovered from a saved report; loadAll also hands this same set to
     * selectedPositions.
     */
    private Set<Integer> selectedIndexSet;
    //被选中的正确答案的下标
    private int selectedPos = -1;
    //被选中正确答案的选项
    private String selectedItemName = "";
    //试题反馈的bean
    private Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean feedbackItem;
    /**
     * Saved report text with its parts separated by ";"; it is null for a fresh report, which
     * makes loadAll skip the restore step.
     */
    private String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_feedback);
        Intent intent = getIntent();
        setTitle("试题反馈");
        testItem = intent.getParcelableExtra("testItem");
        //反馈记录对应的试题
        feedbackItem = (Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean)
                getIntent().getSerializableExtra("fkbean");

        if (feedbackItem != null) {
            //带有反馈记录时，用记录中的试题还原页面
            content = getIntent().getStringExtra("content");
            // The record's question replaces the passed testItem, so the options shown and matched
            // below come from the record.
            testItem = convertFeedbackItem();
            // callback is a field initializer, so it is already set when the presenter receives it
            // here.
            presenter = new FeedbackPresenter(this, callback, testItem);
        } else {
            content = null;
            feedbackItem = null;
            presenter = new FeedbackPresenter(this, callback, testItem);
        }

        loadAll();
    }

    @NotNull
    private AnswerTestItemsBean convertFeedbackItem() {
        AnswerTestItemsBean answerTestItemsBean = new AnswerTestItemsBean();
        List<Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean
                .SelectedItemsBean> selectedItems = feedbackItem.getSelectedItems();
        ArrayList<AnswerTestItemsBean.SelectedItemsBean> list = new ArrayList<>();
        for (Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean
                .SelectedItemsBean selectedItemsBean : selectedItems) {
            AnswerTestItemsBean.SelectedItemsBean bean = new AnswerTestItemsBean.SelectedItemsBean();
            bean.setContent(selectedItemsBean.getContent());
            bean.setItemName(selectedItemsBean.getItemName());
            list.add(bean);
        }
        answerTestItemsBean.setSelectedItems(list);
        answerTestItemsBean.setTitle(feedbackItem.getTitle());
        answerTestItemsBean.setCptID(feedbackItem.getCptID());
        answerTestItemsBean.setAllTestID(feedbackItem.getAllTestID());
        answerTestItemsBean.setSrcID(feedbackItem.getSrcID());
        answerTestItemsBean.setSbjID(feedbackItem.getSbjID());
        answerTestItemsBean.setStyleID(feedbackItem.getStyleID());
        return answerTestItemsBean;
    }

    /**
     * presenter 的结果回调
     */
    CallbackListener callback = this::onCallback;

    /**
     * Only state ONE is handled, and any other state does nothing. On success a fresh report just
     * closes, while a reopened one writes data, cast to String, into the launching intent as
     * "data" and returns it with RESULT_OK.
     */
    private void onCallback(CallbackListener.State state, Object data) {
        switch (state) {
            case ONE:
                //反馈成功
                ToastUtil.showCenterShort("反馈成功");
                if (feedbackItem == null) {
                    finish();
                } else {
                    Intent intent=getIntent();
                    intent.putExtra("data",(String)data);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void loadAll() {
        //设置flowLayout数据和监听
        String[] labels = getResources().getStringArray(R.array.AnswerFeedBackLabel);
        List<String> dataList = new ArrayList<>(labels.length);
        Collections.addAll(dataList, labels);
        // This local name hides the adapter field, which is why the option list adapter is
        // assigned further down through this.adapter.
        final TagAdapter<String> adapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                TextView textView = (TextView) LayoutInflater.from(AnswerFeedBackActivity.this)
                        .inflate(R.layout.item_answer_feedback_flowlayout, flowLayout, false);
                textView.setText(s);
                return textView;
            }

        };
        flowLayout.setAdapter(adapter);

        if (content != null) {
           /* content不为null时：
            1.使用分号“;”将content进行分割，获取错题类型标签文本列表
            2.将标签文本列表和labels全部标签列表对应，得到标签选中时的下标
            3.调用adapter的setSelectedList()方法设置标签选中的项
            4.提取正确答案应选的内容和最后的纠错内容文本
            */

            selectedIndexSet=new HashSet<>();
            // Each part is compared with every label by exact equality, and parts that match no
            // label are ignored; for example "A;B;note", where A and B are labels at indexes 0 and
            // 2, yields {0, 2}.
            String[] split = content.split(";");
            for (int i = 0; i < split.length; i++) {
                for (int i1 = 0; i1 < dataList.size(); i1++) {
                    if (split[i].equals(dataList.get(i1))){
                        selectedIndexSet.add(i1);
                    }
                }
            }
            adapter.setSelectedList(selectedIndexSet);
            // Set directly because the select listener is only registered further down.
            selectedPositions=selectedIndexSet;

            //提取正确答案应选的那一段
            String str="";
            // If several parts contain the phrase, the last one wins; if none does, str stays
            // empty.
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("正确答案应选")) {
                    str=split[i];
                }
            }

            int length = str.length();
            // indexOf gives -1 when the part has no ":", and Math.max below then cuts from 0 and
            // keeps the whole part.
            int i = str.indexOf(":");
            // The cut starts at the colon, so the colon stays in str. This does not affect the
            // contains check below. A report sent without a right answer has no such part.
            str=str.substring(Math.max(i, 0),length);


            List<AnswerTestItemsBean.SelectedItemsBean> selectedItems = testItem.getSelectedItems();
            // An option counts as chosen when its content appears anywhere in str, and with
            // several matches the last index wins; for example str ":12" matches options "1" and
            // "12" and keeps whichever comes later.
            for (int i1 = 0; i1 <selectedItems.size() ; i1++) {
                if (str.contains(selectedItems.get(i1).getContent())) {
                    selectedItemName = selectedItems.get(i1).getItemName();
                    selectedPos = i1;
                }
            }

            // The last part is taken as the note; split drops trailing empty strings, so for
            // "A;text;" the note is "text".
            String et_str = split[split.length - 1];
            input_et.setText(et_str);
            // Set by hand because the TextWatcher is only added after this setText.
            inputNum_tv.setText(String.valueOf(et_str.length()));

        }

        flowLayout.setOnSelectListener(this::onSelectChanged);
        listView.setOnItemClickListener(this::onItemClick);
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputNum_tv.setText(String.valueOf(s.length()));
            }
        });
        //答案选项列表数据
        this.adapter = new AnswerOptionAdapter(this, testItem.getSelectedItems()
                , selectedItemName, selectedItemName);
        // Passing the restored selectedItemName (empty for a fresh report) as both arguments marks
        // that option in the list from the start.
        listView.setAdapter(this.adapter);
    }

    private void onSelectChanged(Set<Integer> selectedPositions) {
        //被选中的标签项的下标集合
        this.selectedPositions = selectedPositions;
    }

    /**
     * A tap on the option that is already chosen changes nothing; any other tap makes the adapter
     * mark the new option, and selectedPos records it for submission.
     */
    private void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        //获取该试题的所有选项
        List<AnswerTestItemsBean.SelectedItemsBean> selectedItems = testItem.getSelectedItems();
        //获取被选中的正确答案选项
        String itemName = selectedItems.get(i).getItemName();
        //这里判断每次点击的正确答案选项如果与之前选中的相同，该方法就不保存数据，也不执行下面的语句
        if (i == selectedPos) {
            return;
        }
        String temp = itemName;
        adapter.setAnswers(temp, temp);
        selectedPos = i;
    }

    @OnClick(R.id.answerFeedback_determine_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answerFeedback_determine_btn:
                List<AnswerTestItemsBean.SelectedItemsBean> selectedItems = testItem.getSelectedItems();
                String errorContent = null;
                if (selectedPos != -1) {
                    errorContent = selectedItems.get(selectedPos).getContent();
                }
                //提交反馈，返回null表示已提交，否则为提示信息
                String s = presenter.checkAndSubmit(selectedPositions, errorContent, input_et.getText().toString());
                if (s == null) {
                    // After a successful submit the button stops taking taps, so the report cannot
                    // be sent again; a failed check leaves it clickable and shows the message.
                    determine_btn.setClickable(false);
                } else {
                    ToastUtil.showCenterShort(s);
                }
                break;
        }
    }
}
