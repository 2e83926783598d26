/*
 * Drives the screen that shows a teacher's replies to a question-feedback entry and lets the user
 * adopt or reject a reply, add more feedback, or reopen the question. clearCache takes the views
 * from the host activity and wires the click listener, then calls onCancel to read the feedback
 * row from the intent and send the mark-as-read request, then onRetry to fill the reply list; that
 * order matters because onRetry reads the row and replyList that onCancel sets. Adapter taps reach
 * onAdoptResult and then onReload, which builds requestParams. Adopting sends request 1 at once,
 * while rejecting first opens a reason dialog whose submit sends it. On success, onSuccess writes
 * the outcome into the tapped reply, and the submitting flag blocks a second adoption while a
 * request is in flight.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.MvpContract;
import com.allelia.yuekao.upmvp.contract.BaseContract;
import com.allelia.yuekao.upmvp.model.FeedbackReplyModel;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_FeedbackBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.AnswerFeedBackActivity;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_ReplyActivity;
import com.allelia.yuekao.upmvp.ui.adapter.ReplyAdapter;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 试题反馈回复页的 Presenter：展示回复列表，处理采纳/不采纳、继续反馈和查看题目。
 */
public class FeedbackReplyPresenter extends BasePresenter implements View.OnClickListener, BaseContract.BaseContractView, ReplyAdapter.ReplyActionListener {

    /**
     * Tag for LogUtil output, including the message returned by the mark-as-read request.
     */
    private static final String TAG = "Feedback_ReplyPresenter";
    /**
     * Host activity cast once in the constructor, so the presenter only works with
     * Feedback_ReplyActivity and the cast throws for any other activity.
     */
    private final Feedback_ReplyActivity feedbackActivity;
    private FrameLayout containerLayout;
    private RecyclerView recyclerView;
    /**
     * Feedback row taken from the "rows" intent extra in onCancel, and null until then.
     */
    private Test_Questions_FeedbackBean.DataBean.RowsBean row;
    private List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList; //回复列表
    private Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean.TestItemsBean testItem;
    private int position;
    private ReplyAdapter adapter;
    /**
     * Boxed flag set only by onAdoptResult; onReload unboxes it, so a null value passed in from
     * the adapter throws there.
     */
    private Boolean accept;
    private RelativeLayout rootLayout;
    /**
     * Built fresh by onReload; the reject dialog adds isAccept and adoptContent to the same map,
     * and updateReplyItem reads them back after the server confirms.
     */
    private Map<String, Object> requestParams; //采纳接口的参数
    /**
     * Index into adapter.replies of the reply being adopted or rejected; updateReplyItem uses it
     * after the request returns.
     */
    private int replyPosition;
    private Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean selectedReply;
    /**
     * Set true just before request(1) and cleared in both onSuccess and onRequestFailed for code
     * 1, so taps arriving in between are ignored.
     */
    private boolean submitting; //采纳/不采纳请求进行中

    //pop
    private AlertDialog noteDialog;
    private View noteView;
    /**
     * Last text passed to showToast; when set it takes priority over the adapter's "content" extra
     * when continuing feedback.
     */
    private String feedbackContent;

    @Override
    public MvpContract.Model createModel(Activity activity) {
        return createModel2(activity);
    }

    public FeedbackReplyPresenter(Activity activity) {
        super(activity);
        feedbackActivity = (Feedback_ReplyActivity) activity;
    }

    @Override
    public void clearCache() {
        rootLayout = ((Feedback_ReplyActivity) view).getRe();
        containerLayout = ((Feedback_ReplyActivity) view).getFrameGoOn();

        //有两个监听
        containerLayout.setOnClickListener(this);
        rootLayout.setOnClickListener(this);

        recyclerView = ((Feedback_ReplyActivity) view).getRlv();

        // onCancel must run first because onRetry reads row and replyList.
        onCancel();
        onRetry();
    }

    @Override
    public void onCancel() {

        // 读取 intent 传过来的反馈数据和位置
        Intent intent = feedbackActivity.getIntent();
        // If the "rows" extra is missing, row is null and the next line throws a
        // NullPointerException.
        row = (Test_Questions_FeedbackBean.DataBean.RowsBean) intent.getSerializableExtra("rows");
        replyList = row.getReplyList();
        // Only the first test item is kept, and an empty item list throws here.
        testItem = row.getTestInfo().getTestItems().get(0);
        position = intent.getIntExtra("position", 0);

        // 标记回复已读
        request(2);

    }

    @Override
    public void onRetry() {
        // 标题显示老师名字
        feedbackActivity.setTitleText(row.getTeacherName());

        LinearLayoutManager drawerLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(drawerLayoutManager);
        adapter = new ReplyAdapter(replyList, feedbackActivity);
        recyclerView.setAdapter(adapter);

        // Scrolls to the last item so the newest reply is visible on open.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.setReplyActionListener(this);
    }

    @Override
    public void onAdoptResult(Boolean isAccept, Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean replyListBean, int position) {
        // Ignores a new adopt or reject tap while a request 1 is still in flight.
        if (submitting) {
            return;
        }
        this.accept = isAccept;
        selectedReply = replyListBean;
        replyPosition = position;

        onReload();
    }

    @Override
    public void onReload() {
        // A new map each time, so isAccept and adoptContent from an earlier attempt never carry
        // over.
        requestParams = new HashMap<String, Object>();
        requestParams.put("guid", userInfo.getGuid());
        requestParams.put("allTestID", row.getAllTestID());
        requestParams.put("childTableID", row.getChildTableID());
        requestParams.put("appID", row.getAppID());
        requestParams.put("errorTestFeedbackID", row.getErrorTestFeedbackID());
        requestParams.put("teacherID", row.getTeacherID());
        requestParams.put("replyID", selectedReply.getReplyID());
        // Adopting sends the request right away; rejecting only shows the dialog, and the request
        // is sent from onNoteSubmit once a reason is entered.
        if (accept) {
            //采纳点击事件
            requestParams.put("isAccept", 1);//是否采纳：0：不采纳，1：采纳
            requestParams.put("adoptContent", "已采纳");

            submitting = true;
            request(1);
        } else {
            //不采纳点击事件
            //创建并显示弹框
            showNoteDialog();
        }
    }

    /**
     * Copies the confirmed outcome (isAccept, adoptContent and the current time as adoption time)
     * into the tapped reply and redraws only that row.
     */
    private void updateReplyItem() {
        //刷新 rv 到需要的 item，并显示结果
        List<Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean> replyList = adapter.replies;
        Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean currentReply = replyList.get(replyPosition);

        //赋值
        currentReply.setIsAccept((Integer) requestParams.get("isAccept"));
        currentReply.setAdoptContent(requestParams.get("adoptContent"));
        currentReply.setAdoptTime(currentTimeString());

        replyList.set(replyPosition, currentReply);
        adapter.notifyItemChanged(replyPosition);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Month and day are unpadded, while the time fields are padded to two digits; for example hour
     * 9, minute 5, second 2 gives "T09:05:02".
     */
    @NotNull
    private String currentTimeString() {
        //当前时间
        Calendar cal = Calendar.getInstance();

        int y = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added.
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);


        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%d-%d-%dT%02d:%02d:%02d", y, m, d,
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
    }

    /**
     * Appends a locally built entry holding only the feedback text and the current time; nothing
     * is fetched from the server.
     */
    private void addFeedbackItem(String content) {
        //刷新 rv 到最后一个 item
        Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean currentReply = new Test_Questions_FeedbackBean.DataBean.RowsBean.ReplyListBean();

        //赋值
        currentReply.setFeedbackTime(currentTimeString());
        currentReply.setFeedbacks(content);

        // Writes straight into the adapter's own list and then notifies the inserted position,
        // which is size minus one.
        adapter.replies.add(currentReply);
        adapter.notifyItemInserted(adapter.replies.size() - 1);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 接受新增反馈，要有值
     */
    @Override
    public void showToast(String content) {
        // Stores the text so that a later "continue feedback" tap sends this latest content.
        feedbackContent = content;

        addFeedbackItem(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_on_fk://继续反馈 ,跳转到新增反馈页面

                // Falls back to the adapter's "content" extra when no feedback has been added on
                // this screen.
                String content = feedbackContent == null ? (String) adapter.getExtras().get("content") : feedbackContent;
                Intent intent = new Intent(feedbackActivity, AnswerFeedBackActivity.class);
                intent.putExtra("content", content);
                intent.putExtra("fkbean", testItem); //test_items
                // Opens the add-feedback page with request code 8, passing the current content and
                // the test item.
                feedbackActivity.startActivityForResult(intent, 8);
                break;
            case R.id.re_check_test: //重做查看题目
                // Round-trips testItem through JSON to build an AnswerTestItemsBean with matching
                // field names, then takes style type and style from the row's testInfo.
                AnswerTestItemsBean firebaseBean = GsonUtils.fromJson(GsonUtils.toJson(testItem), AnswerTestItemsBean.class);
                Test_Questions_FeedbackBean.DataBean.RowsBean.TestInfoBean testInfo = row.getTestInfo();
                firebaseBean.setStyleType(testInfo.getType());
                firebaseBean.setStyle(testInfo.getStyle());
                Intent intent2 = new Intent(feedbackActivity, AnswerActivity.class);
                intent2.putExtra("FROM", "试题反馈");
                intent2.putExtra("data", firebaseBean);
                hostActivity.startActivity(intent2);

                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Code 1 sends adoption or rejection and code 2 marks as read; any other code returns
        // null.
        switch (requestCode) {
            case 1: //提交采纳/不采纳
                return httpUtils.setAccept(requestParams);
            case 2: //確認已讀
                HashMap<String, Object> map = new HashMap<>();
                map.put("guid", userInfo.getGuid());
                map.put("appID", userInfo.getAppID());
                // Here appID comes from the logged-in user, while the adoption request takes it
                // from the row.
                map.put("errorTestFeedbackID", row.getErrorTestFeedbackID());
                map.put("isReplyRead", 1);
                return httpUtils.getReadTeadNews(map);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        if (requestCode == 1) {
            // Cleared before parsing, so a malformed response cannot leave adoption blocked.
            submitting = false;
            JSONObject jsonObject = new JSONObject((String) result);

            // The status must be a JSON integer; any other type makes the cast throw.
            int status = (int) jsonObject.get("status");
            if (status == 200) {
                // Read back from the map that was sent, so the toast matches the request: 1 shows
                // 采纳成功, and 0 shows 不采纳成功.
                int isAccept = (int) requestParams.get("isAccept");//1采纳，否则不采纳

                //刷新 rv 到需要的 item，并显示结果
                updateReplyItem();

                if (isAccept == 1) {
                    ToastHelper.showShort("采纳成功");

                } else {
                    ToastHelper.showShort("不采纳成功");
                }


            } else {
                // On a non-200 status the list is left unchanged and the user is asked to retry.
                ToastHelper.showShort("网络不佳，请重试");
            }


        } else if (requestCode == 2) {
            JSONObject jsonObject = new JSONObject((String) result);
            String msg = (String) jsonObject.get("msg");
            LogUtil.logError(TAG, msg);
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        // Only code 1 has the in-flight flag to clear; both codes show the same retry toast.
        if (requestCode == 1) {
            submitting = false;
        }
        ToastHelper.showShort("网络不佳，请重试");
    }


    /**
     * Builds the reject-reason dialog once and keeps it in noteDialog; later calls show it again.
     */
    public void showNoteDialog() {

        if (noteDialog == null) {
            noteDialog = new AlertDialog.Builder(feedbackActivity, R.style.DialogTransparent)
                    .create();
            // A tap outside must not close the dialog, so only the close icon or a submit
            // dismisses it.
            noteDialog.setCanceledOnTouchOutside(false);

            noteView = LayoutInflater
                    .from(feedbackActivity)
                    .inflate(R.layout.dialog_answer_note, null, false);
            ImageView dialogAnswerInputNoteCloseIv = noteView.findViewById(R.id.dialogAnswerInputNote_close_iv);
            Button dialogAnswerInputNoteSubmitBtn = noteView.findViewById(R.id.dialogAnswerInputNote_submit_btn);
            EditText dialogAnswerInputNoteNoteEt = noteView.findViewById(R.id.dialogAnswerInputNote_note_et);

            dialogAnswerInputNoteNoteEt.setHint("请输入不采纳的原因");

            dialogAnswerInputNoteCloseIv.setOnClickListener(v -> onNoteCancel(v));

            dialogAnswerInputNoteSubmitBtn.setOnClickListener(v -> onNoteSubmit(dialogAnswerInputNoteNoteEt, v));

            // Enables submit only while the reason field holds at least one character.
            dialogAnswerInputNoteNoteEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() == 0) {
                        dialogAnswerInputNoteSubmitBtn.setEnabled(false);
                    } else {
                        dialogAnswerInputNoteSubmitBtn.setEnabled(true);
                    }
                }
            });

            noteDialog.setOnCancelListener(dialog -> onNoteDismiss(dialog));

            // The window attributes and content view are set after show(), so noteView replaces
            // the layout the AlertDialog installs on its first show.
            noteDialog.show();

            Window noteDialogWindow = noteDialog.getWindow();
            assert noteDialogWindow != null;
            noteDialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams layoutParams = noteDialogWindow.getAttributes();
            layoutParams.dimAmount = 0.5f;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // A width of -1 is MATCH_PARENT, so the bottom sheet spans the screen.
            layoutParams.width = -1;
            // Keeps the soft keyboard open so the reason can be typed at once.
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

            noteDialogWindow.setAttributes(layoutParams);

            noteDialog.setContentView(noteView);
        } else {
            noteDialog.show();
        }
    }

    private void onNoteCancel(View view) {
        noteDialog.cancel();
    }

    private static void onNoteDismiss(DialogInterface dialog) {
    }

    private void onNoteSubmit(EditText dialogAnswerInputNoteNoteEt, View view) {
        String content = dialogAnswerInputNoteNoteEt.getText().toString().trim();
        // Whitespace-only input trims to empty, so the dialog closes without a request and
        // submitting stays false.
        if (content.isEmpty()) {

            noteDialog.dismiss();
        } else {

            // Reject sends isAccept 0 and uses the typed reason as adoptContent, added to the map
            // that onReload built.
            requestParams.put("isAccept", 0);//是否采纳：0：不采纳，1：采纳
            requestParams.put("adoptContent", content);


            submitting = true;
            request(1);
            // The dialog is dismissed rather than discarded, so the next showNoteDialog reuses the
            // same view.
            noteDialog.dismiss();
        }
    }

    public FeedbackReplyModel createModel2(Activity activity) {
        return new FeedbackReplyModel();
    }
}
