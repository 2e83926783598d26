/*
 * Backs the 我的消息 screens. request adds the account guid and app id to the caller's parameters,
 * sends the call for the code and hands the answer to the view's onSuccess, while each failure
 * reaches onFailure through failed. Some codes read state off a particular view: 5 needs the
 * system-message page, while 6 and adoptReply need the feedback reply page, whose feedback row
 * supplies the ids. adoptReply sends either at once or after a reason dialog, and on success it
 * updates the reply object in place before telling the page.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnnouncementBean;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.bean.QuestionFeedbackBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.activity.MyQuestionFeedbackReplyDetailActivity;
import com.allelia.yuekao.mvp.ui.fragment.MySystemMessageFragment;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的消息: 1 the user's question feedbacks, handed to the page as 1 (not replied yet) and 2
 * (replied); 4 the system messages; 5 the message the page tapped read; 6 the replies of the
 * feedback the reply page shows read; adoptReply accepts or rejects a reply (the page's
 * onResult(3, accepted)). Failures go to the page's onFailure.
 */
public class MessagePresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    public MessagePresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    private Context context() {
        // A Fragment view gives its own context; any other view must itself be a Context.
        return view instanceof Fragment ? ((Fragment) view).requireContext() : (Context) view;
    }

    /**
     * With withApp false, appID is left out so that sendAdopt can put in the feedback's own app id
     * instead of the logged-in one.
     */
    private Map<String, Object> params(Map<String, Object> given, boolean withApp) {
        Map<String, Object> params = params(given);
        LoginManager login = LoginManager.getInstance(context());
        params.put("guid", login.getGuid());
        if (withApp) {
            params.put("appID", login.getAppID());
        }
        return params;
    }

    public void request(int requestType, Map<String, Object> given) {
        Map<String, Object> params = params(given, true);
        switch (requestType) {
            case 1:
                send(1, api.getQuestionFeedbackList(params), as(QuestionFeedbackBean.class), bean -> {
                    List<QuestionFeedbackBean.RowsBean> unReplied = new ArrayList<>();
                    List<QuestionFeedbackBean.RowsBean> replied = new ArrayList<>();
                    // A null answer or null rows yields two empty lists, so the page still gets
                    // both callbacks. Rows with IsDone 1 go to replied, and any other value goes
                    // to not replied.
                    for (QuestionFeedbackBean.RowsBean row : bean == null || bean.rows == null
                            ? Collections.<QuestionFeedbackBean.RowsBean>emptyList() : bean.rows) {
                        (row.getIsDone() == 1 ? replied : unReplied).add(row);
                    }
                    // Not replied is always sent before replied, as codes 1 and 2 from the one
                    // request.
                    view.onSuccess(1, unReplied);
                    view.onSuccess(2, replied);
                });
                break;
            case 4:
                params.put("channelID", 1);
                send(4, api.getAnnouncement(params), as(new TypeToken<List<AnnouncementBean>>() {
                }.getType()), data -> view.onSuccess(4, data));
                break;
            case 5:
                params.put("channelID", 1);
                // Valid only when the view is MySystemMessageFragment; from another view this cast
                // throws.
                params.put("announcementID", ((MySystemMessageFragment) view).getAnnouncementId());
                send(5, api.setAnnouncementRead(params), data -> null, data -> view.onSuccess(5, null));
                break;
            case 6:
                // Marks the replies of the feedback shown on the reply page as read (isReplyRead
                // 1).
                params.put("errorTestFeedbackID", feedback().getErrorTestFeedbackID());
                params.put("isReplyRead", 1);
                send(6, api.questionFeedbackRead(params), data -> null, data -> view.onSuccess(6, null));
                break;
        }
    }

    public void requestData(int requestType, Map<String, Object> given) {
        request(requestType, given);
    }

    @Override
    public void failed(int code, Throwable e) {
        view.onFailure(code, e);
    }

    private QuestionFeedbackBean.RowsBean feedback() {
        // Works only when the view is MyQuestionFeedbackReplyDetailActivity; other views fail the
        // cast.
        return ((MyQuestionFeedbackReplyDetailActivity) view).getFeedback();
    }

    /**
     * 采纳 is sent at once; 不采纳 first asks the reason, and nothing is sent without one. The reply
     * shows the decision once the server took it.
     */
    public void adoptReply(boolean accept, QuestionFeedbackBean.RowsBean.ReplyListBean reply) {
        // Acceptance is sent with isAccept 1 and the fixed text 已采纳 as its content.
        if (accept) {
            sendAdopt(reply, 1, "已采纳");
            return;
        }
        Activity activity = (Activity) view;
        View note = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_note, null, false);
        EditText input = note.findViewById(R.id.dialogAnswerInputNote_note_et);
        input.setHint("请输入不采纳的原因");
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(note).create();
        // The close icon cancels the dialog and sends nothing.
        note.findViewById(R.id.dialogAnswerInputNote_close_iv).setOnClickListener(v -> dialog.cancel());
        note.findViewById(R.id.dialogAnswerInputNote_submit_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // The text is trimmed, so a reason made only of spaces counts as empty: nothing is
            // sent, though the dialog has already closed.
            String reason = input.getText().toString().trim();
            if (!reason.isEmpty()) {
                sendAdopt(reply, 0, reason);
            }
        });
        dialog.show();
    }

    private void sendAdopt(QuestionFeedbackBean.RowsBean.ReplyListBean reply, int isAccept, String content) {
        QuestionFeedbackBean.RowsBean row = feedback();
        // The guid comes from the login; appID and the other ids come from the feedback row being
        // replied to.
        Map<String, Object> params = params(null, false);
        params.put("appID", row.getAppID());
        params.put("allTestID", row.getAllTestID());
        params.put("childTableID", row.getChildTableID());
        params.put("errorTestFeedbackID", row.getErrorTestFeedbackID());
        params.put("teacherID", row.getTeacherID());
        params.put("replyID", reply.getReplyID());
        params.put("isAccept", isAccept);
        params.put("adoptContent", content);
        // The request goes under code 3. Only on success is the reply changed locally, with the
        // local time as its adopt time, and the page is told whether it was accepted.
        send(3, api.commitFeedbackAdopt(params), data -> null, data -> {
            reply.setIsAccept(isAccept);
            reply.setAdoptContent(content);
            reply.setAdoptTime(getCurrentTime());
            view.onResult(3, isAccept == 1);
        });
    }

    /** The question of a feedback as the answering screens read it; its style from the feedback. */
    public AnswerTestItemsBean buildAnswerTestItem(QuestionFeedbackBean.RowsBean.TestInfoBean.TestItemsBean item,
                                                   QuestionFeedbackBean.RowsBean feedback) {
        // A Gson round trip copies every field whose JSON name matches into the answer bean. The
        // type and style then come from the feedback's test info, which must not be null.
        AnswerTestItemsBean bean = gson.fromJson(gson.toJson(item), AnswerTestItemsBean.class);
        bean.setStyleType(feedback.getTestInfo().getType());
        bean.setStyle(feedback.getTestInfo().getStyle());
        return bean;
    }

    /** The one question as the answering screen's data. */
    public AnswerBean wrapAnswerItem(AnswerTestItemsBean item) {
        AnswerBean bean = new AnswerBean();
        // The item is wrapped in an ArrayList so the list can be changed later, which
        // singletonList alone would not allow.
        bean.TestItems = new ArrayList<>(Collections.singletonList(item));
        return bean;
    }

    public String getCurrentTime() {
        // Formats the device's current time as year-month-day hours:minutes:seconds in 24-hour
        // form.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
