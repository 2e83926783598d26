/*
 * Tests the chapter score screen, its wrong-question list and redo, and the past-paper path, all
 * against a StandIn server started in setUp. answered seeds answers on the server before the app
 * starts, and PracticeJobTest then logs the same phone in. openScore goes from the main screen to
 * the chapter's score, and tapRow and figure read and tap rows found by their text. Several static
 * helpers here are package-visible and shared with other tests, and the teardown delegates to
 * PracticeJobTest.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.AnswerResultActivity;
import com.allelia.yuekao.upmvp.ui.activity.WgzxAnswerListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chapter's score, its lists and redo; past exam papers. */
@RunWith(RobolectricTestRunner.class)
public class ResultJobTest {

    /**
     * Shares the phone with PracticeJobTest, whose helpers register, log in and find this user's
     * guid.
     */
    static final String PHONE = PracticeJobTest.PHONE;

    @After
    public void settle() throws InterruptedException {
        // Delegates teardown to a fresh PracticeJobTest, so both classes end each test in the same
        // way.
        new PracticeJobTest().settle();
    }

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** Answers sent as the answer screen sends them (updateUserReply), before the app starts. */
    static void answered(String... idAndReply) throws Exception {
        // Registers the user first, since the guid below belongs to that account.
        StandIn.register(PHONE, PracticeJobTest.PASSWORD);
        String guid = PracticeJobTest.guid();
        // Reads the arguments as id, reply pairs: ("100101", "B", "100102", "A") sends two calls;
        // an odd count makes idAndReply[i + 1] throw.
        for (int i = 0; i < idAndReply.length; i += 2) {
            StandIn.call("/api/exam/updateUserReply?guid=" + guid + "&allTestID=" + idAndReply[i]
                    + "&lastUserReply=" + idAndReply[i + 1]);
        }
    }

    /** The row of the bank tab's chapter list that shows the chapter's name. */
    static View chapterRow(Activity main) {
        // Returns null while the chapter's name is not on screen, which lets openScore poll on it.
        View name = StandIn.withText(main.getWindow().getDecorView(), PracticeJobTest.CHAPTER);
        // The score icon and the figures are siblings of the name, so the row is taken to be the
        // name's parent view.
        return name == null ? null : (View) name.getParent();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    static String figure(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 题库 → 第一篇 → the chapter's score icon. */
    static Activity openScore(Activity main) throws Exception {
        // Precondition: the answers seeded for PHONE must give 2 right of 3, because the wait
        // below looks for exactly that text and times out otherwise.
        PracticeJobTest.tap(main, "第一篇 基础护理知识");
        StandIn.waitUntil("the chapter", () -> chapterRow(main) != null);
        chapterRow(main).findViewById(R.id.up_home_btncj).performClick();
        Activity result = StandIn.next(main);
        assertTrue(result instanceof AnswerResultActivity);
        StandIn.waitUntil("the score", () -> StandIn.withText(result.getWindow().getDecorView(), "答对: 2/3题") != null);
        return result;
    }

    /**
     * Only checks rows the list has created as children, so a row that is not laid out yet is not
     * found; it passes the row's position as the item id as well.
     */
    static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.withText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        // Failing with the wanted text names the missing row in the test report.
        throw new AssertionError("no row " + text);
    }

    /** The score the stand-in computed from the answers given, and the chapter's wrong questions. */
    @Test
    public void chapterScoreOpensItsWrongQuestions() throws Exception {
        // Three replies, two of them right, give the score checked below: 2 of 3 is 66.7% after
        // rounding to one decimal.
        answered("100101", "B", "100102", "A", "100103", "B");
        Activity main = PracticeJobTest.mainScreen(PHONE);
        Activity result = openScore(main);
        View root = result.getWindow().getDecorView();
        // 3/6 counts the three replies against the chapter's question total.
        assertNotNull(StandIn.withText(root, "已答: 3/6题"));
        assertNotNull(StandIn.withText(root, "好棒啊,您本章正确率为 66.7%  继续加油!"));

        tapRow(result.findViewById(R.id.answerResult_nsListView), "本章错题");
        Activity list = StandIn.next(result);
        assertTrue(list instanceof WgzxAnswerListActivity);
        StandIn.waitUntil("the wrong questions", () -> StandIn.withText(list.getWindow().getDecorView(), "本章错题(1)") != null);
        // Only the single wrong reply, to 100102, appears, numbered from 1.
        assertNotNull(StandIn.withText(list.getWindow().getDecorView(), "1. 测量口腔温度时，体温计水银端应放置的部位是"));
    }

    /** Redo after the confirm dialog clears the chapter's answers; the tab's figures go back to 0. */
    @Test
    public void redoClearsTheChapter() throws Exception {
        answered("100101", "B", "100102", "A", "100103", "B");
        Activity main = PracticeJobTest.mainScreen(PHONE);
        Activity result = openScore(main);
        PracticeJobTest.tap(result, "重做本章");
        // Redo only goes ahead after the dialog's confirm view is clicked; the score screen then
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertDialog_define_tv).performClick();
        StandIn.waitUntil("the chapter cleared", result::isFinishing);
        // Robolectric does not pass a finished activity's result back by itself, so the test hands
        // main the result code and intent of the score screen, matched to the intent main started
        // for a result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        // Gives main's result handling time to reload the chapter before the wait below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.waitUntil("the figures cleared", () -> chapterRow(main) != null
                && "0".equals(figure(chapterRow(main), R.id.up_home_tvanswer)));
        // Reads the chapter's figures straight from the server to check what the redo changed
        // there, beyond what the screen shows.
        JsonObject score = new Gson().fromJson(StandIn.call("/api/achievement/getAchievement?appID=2001&cptID=111&guid="
                + PracticeJobTest.guid()), JsonObject.class).getAsJsonObject("data");
        assertEquals(0, score.get("testCount").getAsInt());
        // The mistakes stay for 温故知新.
        assertEquals(1, score.get("TestErrorNum").getAsInt());
    }

    /** 历年真题 → the year → a paper; answer it, back on the papers its score opens. */
    @Test
    public void pastPaper() throws Exception {
        Activity main = PracticeJobTest.mainScreen(PHONE);
        PracticeJobTest.tap(main, "历年真题");
        Activity groups = StandIn.next(main);
        // The papers load after a 200 ms countdown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.waitUntil("the years", () -> StandIn.withText(groups.getWindow().getDecorView(), "2023年") != null);
        // These pauses come before the rows are tapped; the tapRow calls run right after them.
        Thread.sleep(500);
        tapRow(groups.findViewById(R.id.listview), "2023年");
        Activity papers = StandIn.next(groups);
        Thread.sleep(500);
        tapRow(papers.findViewById(R.id.listview), "2023年专业实务真题（回忆版）");
        Activity answer = StandIn.next(papers);
        assertTrue(answer instanceof AnswerActivity);
        // Page numbers given to PracticeJobTest.page start at 1.
        StandIn.waitUntil("the paper's questions", () -> PracticeJobTest.page(answer, 1) != null);
        View q1 = PracticeJobTest.page(answer, 1);
        assertTrue(PracticeJobTest.text(q1, R.id.itemAnswer_title_tv).contains("成人心肺复苏时，胸外心脏按压的频率为"));
        PracticeJobTest.choose(q1, "100～120次/分");
        // Choosing an option's text fills the chosen-answer view with its letter, here C.
        assertEquals("C", PracticeJobTest.text(q1, R.id.itemAnswer_chooseAnswer_tv));

        answer.onBackPressed();
        // The answer goes out on leaving; the papers reload only once it is kept.
        String kept = "/api/achievement/getAchievement?cptID=211&guid=" + com.allelia.yuekao.util.LoginManager.getInstance(answer).getGuid();
        // Polls the server until the paper's answer count is 1, because the answer is sent only
        // after leaving the screen.
        StandIn.waitUntil("the answer kept", () -> StandIn.call(kept).contains("\"testCount\":1"));
        // As in redo, the result of the answer screen is delivered to the papers screen by hand,
        // which triggers its reload.
        shadowOf(papers).receiveResult(shadowOf(papers).getNextStartedActivityForResult().intent,
                shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The score area can be missing or hidden until the reload finishes, so both cases are
        // polled past.
        StandIn.waitUntil("the paper's score area", () -> {
            View area = papers.findViewById(R.id.linear_chengji);
            return area != null && area.getVisibility() == View.VISIBLE;
        });
        papers.findViewById(R.id.linear_chengji).performClick();
        Activity result = StandIn.next(papers);
        StandIn.waitUntil("the paper's score", () -> StandIn.withText(result.getWindow().getDecorView(), "答对: 1/1题") != null);
    }
}
