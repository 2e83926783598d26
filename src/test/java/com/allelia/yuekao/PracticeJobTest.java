package com.allelia.yuekao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allelia.yuekao.upmvp.ui.activity.AnswerResultActivity;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practise a chapter from the question-bank tab. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobTest {

    static final String PHONE = "13800000091";
    static final String PASSWORD = "secret123";
    static final String CHAPTER = "第一章 生命体征的评估与护理";

    Activity main;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /**
     * Lets the requests the screens still have on the way finish: the next test's reset ends
     * this user's sessions, and a late reply of 401 would open the login screen in that test.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** 题库 → 第一篇 → 第一章: AnswerActivity opens on the chapter's first question. */
    Activity openChapter() throws Exception {
        main = mainScreen(PHONE);
        tap(main, "第一篇 基础护理知识");
        tap(main, CHAPTER);
        Activity answer = StandIn.next(main);
        StandIn.waitUntil("the chapter's questions", () -> page(answer, 1) != null);
        return answer;
    }

    /** Waits for the text on the screen, then taps it. */
    static void tap(Activity activity, String text) throws InterruptedException {
        StandIn.waitForText(activity, text);
        StandIn.tap(activity, text);
    }

    /** The user, registered with 护士执业资格·专业实务 chosen, starts the app and logs in: the bank tab. */
    static Activity mainScreen(String phone) throws Exception {
        StandIn.register(phone, PASSWORD);
        StandIn.chooseSubject(phone, PASSWORD, 2001);
        return StandIn.loginFromStart(phone, PASSWORD);
    }

    /** The pager's page of question n (1-based), or null while it is not built. */
    static View page(Activity answer, int n) {
        ViewGroup pager = answer.findViewById(R.id.answer_viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.itemAnswer_title_tv);
            if (title.getText().toString().startsWith(n + "/")) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Turns to question n and returns its page. */
    static View turnTo(Activity answer, int n) {
        ((ViewPager) answer.findViewById(R.id.answer_viewPager)).setCurrentItem(n - 1);
        ShadowLooper.idleMainLooper();
        return page(answer, n);
    }

    /** Taps the option row showing this text on the page. */
    static void choose(View page, String option) {
        View row = StandIn.withText(page, option);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A session of the test user, for reading what the server keeps through the app's own calls. */
    static String guid() throws Exception {
        JsonObject session = new Gson().fromJson(StandIn.call("/api/user/userlogin?userID=" + PHONE + "&userPass="
                + EncryptUtils.encryptMD5ToString(PASSWORD)), JsonObject.class);
        return session.getAsJsonObject("data").get("guid").getAsString();
    }

    /** Leaves the answer screen with back; the bank tab gets its result as Android would hand it. */
    void leave(Activity answer) {
        answer.onBackPressed();
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(answer).getResultIntent();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(answer).getResultCode(), result);
        // The tab reloads after a 200 ms countdown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Answer one by one, see right and wrong marked with the analysis, answer card, font, 成绩, back on the tab. */
    @Test
    public void practiseAChapter() throws Exception {
        Activity answer = openChapter();
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), CHAPTER));

        // Question 1 (answer B) answered right: the key, the user's choice and the analysis show.
        View q1 = page(answer, 1);
        assertEquals(View.GONE, q1.findViewById(R.id.itemAnswer_analysis_tv).getVisibility());
        choose(q1, "60～100次/分");
        assertEquals("▎答案:B", text(q1, R.id.itemAnswer_correctAnswer_tv));
        assertEquals("B", text(q1, R.id.itemAnswer_chooseAnswer_tv));
        assertEquals(answer.getResources().getColor(R.color.green_5_210_160),
                ((TextView) q1.findViewById(R.id.itemAnswer_chooseAnswer_tv)).getCurrentTextColor());
        assertTrue(text(q1, R.id.itemAnswer_analysis_tv).contains("超过100次/分为心动过速"));

        // Question 2 (answer B) answered wrong: marked in red.
        View q2 = turnTo(answer, 2);
        choose(q2, "舌面上");
        assertEquals("A", text(q2, R.id.itemAnswer_chooseAnswer_tv));
        assertEquals(answer.getResources().getColor(R.color.red_255_115_115),
                ((TextView) q2.findViewById(R.id.itemAnswer_chooseAnswer_tv)).getCurrentTextColor());

        // Question 5 (multiple choice, ABCE) only partly right: A B C picked, 查看答案 marks it wrong.
        View q5 = turnTo(answer, 5);
        choose(q5, "剧烈运动");
        choose(q5, "进食后");
        choose(q5, "情绪激动");
        assertEquals(View.GONE, q5.findViewById(R.id.itemAnswer_multipleChoiceAnswer_cl).getVisibility());
        q5.findViewById(R.id.itemAnswer_viewAnswer_btn).performClick();
        assertEquals("▎答案:ABCE", text(q5, R.id.itemAnswer_correctAnswer_tv));
        assertEquals("ABC", text(q5, R.id.itemAnswer_chooseAnswer_tv));
        assertEquals(answer.getResources().getColor(R.color.red_255_115_115),
                ((TextView) q5.findViewById(R.id.itemAnswer_chooseAnswer_tv)).getCurrentTextColor());

        // The answer card jumps back to question 1.
        tap(answer, "5/6");
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = card.getContentView().findViewById(R.id.popupAnswer_gridView);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewPager) answer.findViewById(R.id.answer_viewPager)).getCurrentItem());
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), "1/6"));

        // 字体: one step larger, kept for the next time.
        float before = ((TextView) page(answer, 1).findViewById(R.id.itemAnswer_title_tv)).getTextSize();
        tap(answer, "字体");
        Dialog fontDialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = fontDialog.findViewById(R.id.dialogAnswerSetting_seekBar);
        int step = seekBar.getProgress();
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(step + 1, UserPrefsUtil.getInstance().getInt("字体"));
        assertTrue(((TextView) page(answer, 1).findViewById(R.id.itemAnswer_title_tv)).getTextSize() > before);
        fontDialog.dismiss();

        // 成绩: the stand-in's score of the answers sent (3 answered, 1 right).
        tap(answer, "成绩");
        Activity result = StandIn.next(answer);
        assertTrue(result instanceof AnswerResultActivity);
        StandIn.waitUntil("the score", () -> StandIn.withText(result.getWindow().getDecorView(), "答对: 1/3题") != null);
        result.finish();

        // Back on the tab: the chapter's done count and accuracy, and the browse record.
        leave(answer);
        StandIn.waitUntil("the chapter's figures", () -> {
            View name = StandIn.withText(main.getWindow().getDecorView(), CHAPTER);
            View row = name == null ? null : (View) name.getParent();
            return row != null && "3".contentEquals(((TextView) row.findViewById(R.id.up_home_tvanswer)).getText())
                    && "33%".contentEquals(((TextView) row.findViewById(R.id.up_home_tvaccuracy)).getText());
        });
        JsonObject last = new Gson().fromJson(StandIn.call("/api/test/getpremenu?appID=2001&guid=" + guid()), JsonObject.class);
        assertEquals(111, last.getAsJsonObject("data").getAsJsonObject("TestJson").get("Chapter").getAsInt());
    }

    /** What the stand-in lists for the user at this review endpoint (the app's own call). */
    static JsonObject list(String path) throws Exception {
        return new Gson().fromJson(StandIn.call(path + "?appID=2001&cptID=-1&curPage=0&guid=" + guid()),
                JsonObject.class).getAsJsonObject("data");
    }

    /** Collect a question, then uncollect it; the stand-in keeps each. */
    @Test
    public void collectAndUncollect() throws Exception {
        Activity answer = openChapter();
        tap(answer, "收藏");
        StandIn.waitUntil("收藏成功", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), "已收藏"));
        assertEquals(1, list("/api/exam/getUserFav").get("count").getAsInt());

        tap(answer, "已收藏");
        StandIn.waitUntil("已取消收藏", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), "收藏"));
        assertEquals(0, list("/api/exam/getUserFav").get("count").getAsInt());
    }

    /** Write a note, then clear it with a long press on the close icon. */
    @Test
    public void writeAndClearNote() throws Exception {
        Activity answer = openChapter();
        tap(answer, "笔记");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogAnswerInputNote_note_et)).setText("记住：60～100");
        dialog.findViewById(R.id.dialogAnswerInputNote_submit_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), "有笔记"));
        StandIn.waitUntil("the note kept", () -> noteCount() == 1);
        JsonObject info = list("/api/exam/getUserNoteTest").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("记住：60～100", info.get("UserNote").getAsString());

        tap(answer, "有笔记");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAnswerInputNote_close_iv).performLongClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), "笔记"));
        StandIn.waitUntil("the note cleared", () -> noteCount() == 0);
    }

    static int noteCount() {
        try {
            return list("/api/exam/getUserNoteTest").get("count").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** 纠错 on a question: an empty report is refused; labels, the right option and text are sent. */
    @Test
    public void reportAnError() throws Exception {
        Activity answer = openChapter();
        StandIn.tap(answer, "纠错");
        Activity feedback = StandIn.next(answer);

        tap(feedback, "提交");
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        tap(feedback, "答案有误");
        choose(feedback.getWindow().getDecorView(), "100～120次/分");
        ((EditText) feedback.findViewById(R.id.answerFeedback_input_et)).setText("教材上写的是60～100");
        tap(feedback, "提交");
        StandIn.waitUntil("the report sent", feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = new Gson().fromJson(StandIn.call("/__test/user?phone=" + PHONE), JsonObject.class);
        JsonObject report = user.getAsJsonObject("data").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(100101, report.get("allTestID").getAsInt());
        assertEquals("[2]", report.get("labels").toString());
        assertEquals("答案有误;正确答案应选:100～120次/分;教材上写的是60～100", report.get("feedbacks").getAsString());
    }
}
