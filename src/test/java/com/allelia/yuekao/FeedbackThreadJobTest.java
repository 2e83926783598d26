package com.allelia.yuekao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.AnswerFeedBackActivity;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_NoReply_DetailsActivity;
import com.allelia.yuekao.upmvp.ui.activity.Feedback_ReplyActivity;
import com.allelia.yuekao.upmvp.ui.activity.My_MessageActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.adapter.ReplyAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 我的消息 → 试题反馈: the error reports the user sent, 未回复 and 已回复; a thread shows the
 * teacher's reply (from the stand-in's data file), which the user accepts or rejects with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackThreadJobTest {

    private static final String PHONE = "13800000022";
    private static final String PASSWORD = "secret123";
    private static final String REPLY = "您好，已核对：正常成人安静时脉率为60～100次/分，本题答案B无误。感谢您的反馈！";

    private String guid;
    private My_MessageActivity messages;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
        guid = StandIn.guid(PHONE, PASSWORD);
        // Two error reports, sent as the app's 纠错 sends them (errorTestFeedbackAddNew); the
        // data file holds a teacher's reply for the first question only.
        report(100101, null, "脉搏范围记错了");   // sent without a right answer
        report(100103, "C", "呼吸频率有误");
    }

    /**
     * A report as the app's form composes it: "label;正确答案应选:X;text", without the middle part
     * when no right answer is given (errorType 2 = 答案有误).
     */
    private void report(int allTestID, String answer, String text) {
        String feedbacks = URLEncoder.encode("答案有误;" + (answer == null ? "" : "正确答案应选:" + answer + ";") + text, StandardCharsets.UTF_8);
        StandIn.call("/api/errorTestFeedback/AddNews?appID=2001&cptID=111&errorType=[2]&deviceType=1&feedbackType=0&guid="
                + guid + "&allTestID=" + allTestID + "&rightAnswer=" + (answer == null ? "" : answer) + "&feedbackContent="
                + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&feedbacks=" + feedbacks);
    }

    /** 我的 → 我的消息 → 试题反馈 → 已回复 → the teacher's thread. */
    private Feedback_ReplyActivity openRepliedThread() throws Exception {
        UpMainActivity main = (UpMainActivity) StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.tap(main, "我的");
        ListView rows = main.findViewById(R.id.upMy_listView);
        StandIn.waitUntil("the 我的消息 dot", () -> rows.getChildAt(1).findViewById(R.id.itemUpMy_item_redDot_iv).getVisibility() == View.VISIBLE);
        StandIn.tapRow(rows, "我的消息");
        messages = (My_MessageActivity) StandIn.next(main);
        StandIn.waitForText(messages, "已回复");
        StandIn.tap(messages, "已回复");
        ListView replied = messages.findViewById(R.id.Test_reply_listview);
        StandIn.waitUntil("the replied thread", () -> replied.getChildCount() == 1);
        assertEquals(View.VISIBLE, replied.getChildAt(0).findViewById(R.id.iv_red_dot).getVisibility());
        StandIn.tap(replied, "李老师");
        Feedback_ReplyActivity thread = (Feedback_ReplyActivity) StandIn.next(messages);
        StandIn.waitForText(thread, REPLY);
        return thread;
    }

    private String threads() {
        return StandIn.call("/api/errorTestFeedback/teacherFeedbackList?appID=2001&guid=" + guid);
    }

    @Test
    public void followThreadToTheReplyAndAcceptIt() throws Exception {
        Feedback_ReplyActivity thread = openRepliedThread();
        StandIn.waitUntil("the reply read on the server", () -> threads().contains("\"IsReplyRead\":1"));

        StandIn.tap(thread, "采纳");
        StandIn.waitForText(thread, "已采纳");
        assertTrue(threads().contains("\"IsAccept\":1"));

        // 查看题目 opens the question; 继续反馈 opens the feedback form for it (request code 8).
        StandIn.tap(thread, "查看题目");
        AnswerActivity question = (AnswerActivity) StandIn.next(thread);
        assertEquals("试题反馈", question.getIntent().getStringExtra("FROM"));
        assertTrue(((TextView) question.findViewById(R.id.itemAnswer_title_tv)).getText().toString().contains("正常脉搏"));
        StandIn.tap(thread, "继续反馈");
        ShadowActivity.IntentForResult form = shadowOf(thread).getNextStartedActivityForResult();
        assertEquals(AnswerFeedBackActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(8, form.requestCode);
        AnswerFeedBackActivity feedback = Robolectric.buildActivity(AnswerFeedBackActivity.class, form.intent).setup().get();
        // the report it continues had no right answer; what the user wrote comes back
        assertEquals("脉搏范围记错了", ((EditText) feedback.findViewById(R.id.answerFeedback_input_et)).getText().toString());
        ((EditText) feedback.findViewById(R.id.answerFeedback_input_et)).setText("解析可以补充心动过速的标准");
        feedback.findViewById(R.id.answerFeedback_determine_btn).performClick();
        StandIn.waitUntil("the feedback sent", feedback::isFinishing);
        shadowOf(thread).receiveResult(form.intent, shadowOf(feedback).getResultCode(), shadowOf(feedback).getResultIntent());
        StandIn.waitUntil("the new feedback in the thread", () -> ReplyAdapter.replies.size() == 2);
        assertTrue(ReplyAdapter.replies.get(1).getFeedbacks().endsWith("解析可以补充心动过速的标准"));
        assertTrue(threads().contains("解析可以补充心动过速的标准"));

        // Back in the list the thread shows the acceptance and no unread dot.
        thread.onBackPressed();
        shadowOf(messages).receiveResult(thread.getIntent(), shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        StandIn.tap(messages, "已回复");
        StandIn.waitForText(messages, "采纳");
        ListView replied = messages.findViewById(R.id.Test_reply_listview);
        assertEquals(View.GONE, replied.getChildAt(0).findViewById(R.id.iv_red_dot).getVisibility());

        // The report without a reply waits under 未回复 and opens with what the user wrote.
        StandIn.tap(messages, "未回复");
        ListView waiting = messages.findViewById(R.id.Test_noreply_listview);
        StandIn.waitUntil("the waiting thread", () -> waiting.getChildCount() == 1);
        StandIn.tap(waiting, "成人在安静状态下正常呼吸频率为");
        Feedback_NoReply_DetailsActivity details = (Feedback_NoReply_DetailsActivity) StandIn.next(messages);
        StandIn.waitForText(details, "答案有误;正确答案应选:C;呼吸频率有误");
    }

    @Test
    public void rejectingNeedsAReason() throws Exception {
        Feedback_ReplyActivity thread = openRepliedThread();
        StandIn.tap(thread, "不采纳");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogAnswerInputNote_note_et)).setText("   ");
        dialog.findViewById(R.id.dialogAnswerInputNote_submit_btn).performClick();
        // Blank: the dialog closes and nothing is sent; the reply stays open to a decision.
        assertFalse(dialog.isShowing());
        StandIn.waitForText(thread, "不采纳");
        assertTrue(threads().contains("\"IsAccept\":2"));

        StandIn.tap(thread, "不采纳");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialogAnswerInputNote_note_et)).setText("解析没有说明心动过缓的标准");
        dialog.findViewById(R.id.dialogAnswerInputNote_submit_btn).performClick();
        StandIn.waitForText(thread, "不采纳\n解析没有说明心动过缓的标准");
        assertTrue(threads().contains("\"IsAccept\":0") && threads().contains("\"AdoptContent\":\"解析没有说明心动过缓的标准\""));
    }
}
