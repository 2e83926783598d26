/*
 * Drives the 我的消息 screen for a fresh account: setUp registers, chooses subject 2001, keeps the
 * guid that returns and logs in. One test reads the two system messages row by row, then checks
 * that each row's badge, then the tab's dot, disappear and that the server reports none unread.
 * The other files two error reports through the API and opens the replied one as a thread. It
 * accepts the reply, reopens the feedback form, and checks that the badge and dot clear once the
 * thread's result comes back.
 */
package com.allelia.yuekao;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionFeedbackActivity;
import com.allelia.yuekao.mvp.ui.activity.MyMessageActivity;
import com.allelia.yuekao.mvp.ui.activity.MyQuestionFeedbackReplyDetailActivity;
import com.allelia.yuekao.mvp.ui.fragment.MyQuestionFeedbackFragment;
import com.allelia.yuekao.mvp.ui.fragment.MyQuestionFeedbackReplyFragment;
import com.allelia.yuekao.mvp.ui.fragment.MySystemMessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * D (V3) 我的消息: system messages read one by one clear the tab's red dot; an answered error report
 * opens as a reply thread, where the reply is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class V3MessagesJobTest {

    private static final String PHONE = "13900000027";
    private static final String PASSWORD = "secret123";

    /**
     * Set in setUp from chooseSubject; call adds it to every API request the tests make.
     */
    private String guid;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        guid = StandIn.chooseSubject(PHONE, PASSWORD, 2001);
        StandIn.login(PHONE, PASSWORD);
    }

    /**
     * Gets the pager's page through its adapter's instantiateItem, as the pager itself obtains it;
     * the cast is unchecked, so the caller's declared type must match the page at that position.
     */
    private static <T extends Fragment> T page(MyMessageActivity messages, int position) {
        @SuppressWarnings("unchecked")
        T page = (T) messages.mViewPager.getAdapter().instantiateItem(messages.mViewPager, position);
        return page;
    }

    private String call(String path) {
        // Uses & when the path already has a query, ? otherwise: /api/notify/get becomes
        // /api/notify/get?appID=2001&guid=... .
        return StandIn.call(path + (path.contains("?") ? "&" : "?") + "appID=2001&guid=" + guid);
    }

    @Test
    public void readingSystemMessagesClearsTheirDot() throws Exception {
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        StandIn.tap(messages, "系统消息");
        MySystemMessageFragment system = page(messages, 1);
        // Page 1 is the system tab; it must lay out both messages before the dot check.
        StandIn.waitUntil("the messages", () -> system.mListView.getChildCount() == 2);
        View dot = messages.mTabLayout.getMsgView(1);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Reading one message expands its content and hides its row badge, while the tab dot stays
        // up.
        StandIn.tapRow(system.mListView, "欢迎使用题库");
        View first = system.mListView.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.content_tv).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.badge_iv).getVisibility());
        assertEquals(View.VISIBLE, dot.getVisibility());   // the other message is still unread

        StandIn.tapRow(system.mListView, "题库更新通知");
        // Once both messages are read, the dot goes; the server's list must then hold no
        // "isRead":0 entry.
        assertEquals(View.GONE, dot.getVisibility());
        StandIn.waitUntil("both read on the server", () -> !call("/api/notify/get").contains("\"isRead\":0"));
    }

    @Test
    public void anAnsweredReportOpensAsAReplyThread() throws Exception {
        // Two error reports as the answering screen's 纠错 sends them; the data file answers the first.
        for (String[] report : new String[][]{{"100101", "脉搏范围记错了"}, {"100103", "呼吸频率有误"}}) {
            // feedbacks joins the error label and the text with ';', the same line the thread
            // later shows. Both values are URL-encoded as UTF-8 so the Chinese text survives the
            // query string.
            call("/api/errorTestFeedback/AddNews?cptID=111&errorType=[2]&deviceType=1&feedbackType=0&allTestID="
                    + report[0] + "&feedbackContent=" + URLEncoder.encode(report[1], StandardCharsets.UTF_8)
                    + "&feedbacks=" + URLEncoder.encode("答案有误;" + report[1], StandardCharsets.UTF_8));
        }
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        MyQuestionFeedbackFragment feedback = page(messages, 0);
        // The feedback page holds two lists: fragment 0 for reports awaiting replies, fragment 1
        // for replied ones; each must hold one report.
        MyQuestionFeedbackReplyFragment waiting = (MyQuestionFeedbackReplyFragment) feedback.fragments.get(0);
        MyQuestionFeedbackReplyFragment replied = (MyQuestionFeedbackReplyFragment) feedback.fragments.get(1);
        StandIn.waitUntil("the reports", () -> waiting.adapter.getCount() == 1 && replied.adapter.getCount() == 1);
        // An unread reply shows both the page's reply_badge and the tab dot at position 0.
        assertEquals(View.VISIBLE, feedback.reply_badge.getVisibility());
        assertEquals(View.VISIBLE, messages.mTabLayout.getMsgView(0).getVisibility());

        StandIn.tap(messages, "已回复");
        StandIn.waitForText(messages, "李老师");
        StandIn.tapRow(replied.listView, "李老师");
        // StandIn.next returns the activity that the row tap started from messages.
        MyQuestionFeedbackReplyDetailActivity thread = (MyQuestionFeedbackReplyDetailActivity) StandIn.next(messages);
        StandIn.waitForText(thread, "答案有误;脉搏范围记错了");
        assertTrue(((TextView) thread.findViewById(R.id.reply_content_tv)).getText().toString().startsWith("您好，已核对"));
        // Opening the thread must mark the reply read on the server, as "IsReplyRead":1.
        StandIn.waitUntil("the reply read on the server", () -> call("/api/errorTestFeedback/teacherFeedbackList").contains("\"IsReplyRead\":1"));

        StandIn.tap(thread, "采纳");
        StandIn.waitForText(thread, "已采纳");
        // Accepting is checked both on screen (已采纳) and on the server as "IsAccept":1.
        assertTrue(call("/api/errorTestFeedback/teacherFeedbackList").contains("\"IsAccept\":1"));

        // 继续反馈 reopens the form with what the user wrote; the report had no right answer.
        StandIn.tap(thread, "继续反馈");
        AnswerQuestionFeedbackActivity form = (AnswerQuestionFeedbackActivity) StandIn.next(thread);
        assertEquals("脉搏范围记错了", form.input_et.getText().toString());
        // The form comes back with the user's text and selectedIndex -1.
        assertEquals(-1, form.selectedIndex);

        // Back in the list the thread is read: no badge, no dot.
        thread.onBackPressed();
        // Robolectric does not pass a finished activity's result back to its caller, so the test
        // delivers it, matched by the intent that started the thread, with the thread's result
        // code and data.
        shadowOf(messages).receiveResult(thread.getIntent(), shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        StandIn.waitUntil("the badge cleared", () -> feedback.reply_badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, messages.mTabLayout.getMsgView(0).getVisibility());
    }
}
