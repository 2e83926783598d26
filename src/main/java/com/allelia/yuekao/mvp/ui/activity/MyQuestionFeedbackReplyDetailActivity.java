/*
 * Shows the reply thread of one question-feedback record, passed in the "data" intent extra, and
 * lets the user accept or reject a reply, open the question, or send a follow-up feedback. The
 * record's reply list is handed to the adapter, so both kinds of change redraw from that one list
 * and then scroll to the last entry: replies appended in onActivityResult, and adoption changes
 * reported through onResult with code 3. Both outgoing screens are started with
 * REQUEST_CODE_REPLY, and a RESULT_OK return carrying a "data" string becomes a new row. On back,
 * the launching intent is returned with RESULT_OK.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.bean.QuestionFeedbackBean;
import com.allelia.yuekao.mvp.ui.adapter.MyQuestionFeedbackReplyDetailAdapter;

import com.allelia.yuekao.mvp.presenter.MessagePresenter;
import com.allelia.yuekao.util.ToastUtils;

/**
 * 试题反馈回复详情
 */
public class MyQuestionFeedbackReplyDetailActivity extends BaseActivity<MessagePresenter> {

    public static final int REQUEST_CODE_REPLY = 1;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public QuestionFeedbackBean.RowsBean feedback;
    public MyQuestionFeedbackReplyDetailAdapter adapter;

    @Override
    public void initData() {
        // feedback must be present, because setTitle and initRecyclerView dereference it without a
        // check.
        feedback = (QuestionFeedbackBean.RowsBean) getIntent().getSerializableExtra("data");
        // Request code 6 is sent only when the "from" extra is true; this class's own onResult
        // reacts only to code 3.
        if (getIntent().getBooleanExtra("from", false)) {
            presenter.requestData(6, null);
        }

        setTitle(feedback.getTeacherName());
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuestionFeedbackReplyDetailAdapter(feedback.getReplyList(), this);
        mRecyclerView.setAdapter(adapter);
        // Opens the list at the newest reply, which is the last item.
        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);

        // The row position is mapped back to the adapter's item and the presenter submits the
        // choice; onResult with code 3 later toasts and refreshes the list.
        adapter.setAdoptListener((accept, view, position) -> {
            QuestionFeedbackBean.RowsBean.ReplyListBean replyListBean = adapter.getItems().get(position);
            presenter.adoptReply(accept, replyListBean);
        });
    }

    @OnClick({R.id.exam_question_fr, R.id.continue_feedback_tv})
    public void onViewClicked(View view) {
        // The answer item is built only from the first test item, before the switch, so both
        // buttons share one null check. With no test items, each button shows its own toast
        // instead of navigating.
        AnswerTestItemsBean answerTestItemsBean = null;
        if (feedback.getTestInfo().getTestItems() != null
                && feedback.getTestInfo().getTestItems().size() > 0) {
            answerTestItemsBean = presenter.buildAnswerTestItem(feedback.getTestInfo()
                    .getTestItems().get(0), feedback);
        }

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.exam_question_fr://考题
                if (answerTestItemsBean != null) {
                    intent.setClass(this, AnswerQuestionActivity.class);
                    intent.putExtra("DATA",
                            presenter.wrapAnswerItem(answerTestItemsBean));
                    intent.putExtra("FROM", "试题反馈");
                    startActivityForResult(intent, REQUEST_CODE_REPLY);
                } else {
                    ToastUtils.showToast("暂无试题信息");
                }
                break;
            case R.id.continue_feedback_tv:
                if (answerTestItemsBean != null) {
                    // The feedback text of the newest (last) reply row is sent on as the original
                    // feedback.
                    String feedbacks = adapter.getItems().get(adapter.getItems().size() - 1).getFeedbacks();
                    intent.setClass(this, AnswerQuestionFeedbackActivity.class);
                    intent.putExtra("ORIGINAL_FEEDBACK", feedbacks);//最后一条回复的反馈内容
                    intent.putExtra("data", answerTestItemsBean);
                    startActivityForResult(intent, REQUEST_CODE_REPLY);
                } else {
                    ToastUtils.showToast("暂无反馈信息");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK on back, together with the original extras.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myquestionfeedback_replydetail;
    }

    @Override
    public void onResult(int code, Object data) {
        super.onResult(code, data);
        if (3 == code) {
            // data is a Boolean that tells whether the reply was accepted; only the toast text
            // depends on it.
            boolean adopt = (Boolean) data;
            if (adopt)
                ToastUtils.showToast("采纳成功");
            else
                ToastUtils.showToast("不采纳成功");

            adapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens started from this activity use REQUEST_CODE_REPLY, so returned text from
        // either one appends a row.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REPLY) {
                if (data != null) {
                    String content = data.getStringExtra("data");

                    QuestionFeedbackBean.RowsBean.ReplyListBean replyListBean = new QuestionFeedbackBean.RowsBean.ReplyListBean();
                    replyListBean.setFeedbackTime(presenter.getCurrentTime());
                    replyListBean.setFeedbacks(content);
                    // The row is added only to the in-memory list; no presenter request is made
                    // here.
                    replyListBean.setIsAccept(-1);
                    adapter.getItems().add(replyListBean);
                    adapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    public QuestionFeedbackBean.RowsBean getFeedback() {
        return feedback;
    }

}
