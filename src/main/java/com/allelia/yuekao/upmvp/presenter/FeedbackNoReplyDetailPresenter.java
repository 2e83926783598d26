/*
 * Shows one feedback thread and lets the user add to it or reopen the question it is about.
 * clearCache drives setup: it takes the views from the activity, reads the "rows" extra through
 * onCancel, and then builds the reply list and click handlers through onRetry. showToast receives
 * newly sent feedback, keeps it as the latest text and appends it to the list with the current
 * time. The clicks either reopen the feedback editor with that latest text or open the question in
 * AnswerActivity. The model and background-request hooks do no work here.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.contract.BaseContract;
import com.allelia.yuekao.upmvp.model.PlaceholderModel;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.AnswerFeedBackActivity;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_NoReply_DetailsActivity;
import com.allelia.yuekao.upmvp.ui.adapter.ReplyDetailsAdapter;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FeedbackNoReplyDetailPresenter extends BasePresenter implements View.OnClickListener, BaseContract.BaseContractView {

    /**
     * currentRow, replyList and fkBean are set by onCancel, and onRetry and onClick depend on
     * them.
     */
    private Test_Questions_FeedbackBean.DataBean.RowsBean currentRow;
    private List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList;
    private final Feedback_NoReply_DetailsActivity activity;
    private RecyclerView rv;
    private FrameLayout gofk;
    private RelativeLayout re;
    private ReplyDetailsAdapter adapter;
    private Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean fkBean;
    private static final String TAG = "Feedback_NoReply_Detail";
    private String fk;
    private Activity hostActivity2;

    @Override
    public void clearCache() {
        // The views are fetched first and the data is loaded second, because onRetry uses both
        // rv/gofk/re and currentRow/replyList. Reversing the two calls would hit null fields.
        re = ((Feedback_NoReply_DetailsActivity) view).getRe();
        rv = ((Feedback_NoReply_DetailsActivity) view).getRlv();
        gofk = ((Feedback_NoReply_DetailsActivity) view).getFrameGoOn();
        onCancel();
        onRetry();
    }

    @Override
    public void onRetry() {
        //设置适配器
        activity.setTeacherName(currentRow.getTeacherName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new ReplyDetailsAdapter(replyList, activity);
        rv.setAdapter(adapter);
        // Starts at the newest reply, which is the last position in the list.
        rv.scrollToPosition(adapter.getItemCount() - 1);

        gofk.setOnClickListener(this);
        re.setOnClickListener(this);
    }

    @Override
    public void onCancel() {
        // Only the first test item is kept as fkBean. A missing "rows" extra or an empty test-item
        // list makes this step throw.
        currentRow = (Test_Questions_FeedbackBean.DataBean.RowsBean) activity.getIntent().getSerializableExtra("rows");
        replyList = currentRow.getReplyList();
        fkBean = currentRow.getTestInfo().getTestItems().get(0);
    }

    @Override
    public void onClick(View view) {
        // go_on_fk opens the feedback editor. re_check_test opens the question in AnswerActivity.
        // Other view IDs are ignored.
        switch (view.getId()) {
            case R.id.go_on_fk:
                // Fall back to the latest reply when no new feedback was entered
                String content = fk == null ? adapter.getLastReplyContent() : fk;

                Intent intent = new Intent(activity, AnswerFeedBackActivity.class);
                intent.putExtra("content", content);
                intent.putExtra("fkbean", fkBean);
                // Request code 8 identifies the editor's result when it returns to the activity.
                activity.startActivityForResult(intent, 8);
                break;
            case R.id.re_check_test:
                // A Gson round trip copies every field whose JSON name also exists in
                // AnswerTestItemsBean. The question's type and style are then taken from the test
                // info instead of the item.
                AnswerTestItemsBean answerTestItemsBean = GsonUtils.fromJson(GsonUtils.toJson(fkBean), AnswerTestItemsBean.class);
                Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean testInfo = currentRow.getTestInfo();
                answerTestItemsBean.setStyleType(testInfo.getType());
                answerTestItemsBean.setStyle(testInfo.getStyle());
                Intent intent_answer = new Intent(hostActivity2, AnswerActivity.class);
                intent_answer.putExtra("FROM", "试题反馈");
                intent_answer.putExtra("data", answerTestItemsBean);
                hostActivity2.startActivity(intent_answer);
                break;
        }
    }

    @Override
    public void showToast(String s) {
        // The text is kept in fk so that a later go_on_fk passes this text rather than the
        // adapter's last reply.
        fk = s;
        appendReply(s);
    }

    private void appendReply(String s) {
        Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean listBean = new Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean();
        listBean.setFeedbackTime(getCurrentTime());
        listBean.setFeedbacks(s);
        // The reply goes into the adapter's static replies list. Notifying at its last index and
        // scrolling there shows the new entry at the bottom.
        ReplyDetailsAdapter.replies.add(listBean);
        adapter.notifyItemInserted(ReplyDetailsAdapter.replies.size() - 1);
        rv.scrollToPosition(adapter.getItemCount() - 1);
    }

    @org.jetbrains.annotations.NotNull
    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; month index 2 becomes 3. Date parts are
        // not zero-padded.
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The time parts are padded to two digits, so 9 o'clock prints as "09". Locale.US keeps
        // the digits ASCII.
        return String.format(Locale.US, "%d-%d-%dT%02d:%02d:%02d", year, month, day,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        // The only model is an empty PlaceholderModel, because this screen makes no requests of
        // its own.
        return buildModel(activity);
    }

    public FeedbackNoReplyDetailPresenter(Activity activity) {
        super(activity);
        hostActivity2 = activity;
        // The cast throws ClassCastException for any other Activity type. hostActivity2 keeps the
        // plain reference that is used to start AnswerActivity.
        this.activity = ((Feedback_NoReply_DetailsActivity) activity);
    }

    public PlaceholderModel buildModel(Activity context) {
        return new PlaceholderModel();
    }

    @Override
    public Object doInBackground(int taskCode) throws Exception {
        // No background task exists, so every task code yields null.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {

    }


    @Override
    protected void onRequestFailed(int requestCode) {

    }

    @Override
    public void onReady() {

    }

}
