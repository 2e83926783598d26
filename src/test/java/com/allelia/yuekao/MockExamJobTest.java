/*
 * Runs the 模拟考试 flow from the bank tab for a user with subject 2001 chosen. One test builds a
 * custom paper in the settings popup's tabs, answers it by looking up each question's answer in
 * StandIn's data file, hands it in, and checks the score page and the answers the server kept.
 * Another takes the single preset rule, lets the exam clock pass a minute and hands in one answer.
 * A third checks that closing the popup leaves the start button usable, and the last follows the
 * 模拟试卷 tab to a paper. The helpers lay views out at a fixed size so ListViews create their rows,
 * and they read text, popups and server statistics.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allelia.yuekao.standin.StandInServer;
import com.allelia.yuekao.upmvp.ui.activity.ExamAnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.ExamMoNiActivity;
import com.allelia.yuekao.upmvp.ui.activity.ExamResultActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.Reader;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the question bank's header entry 模拟考试, set up a mock exam, answer it against the
 * clock, hand it in and read the score.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamJobTest {

    private static final String PHONE = "13800000141";
    private static final String PASSWORD = "secret123";
    private String guid;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        // guid is kept so the tests can query the user's saved exam configuration and chapter
        // statistics directly.
        guid = StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    @Test
    public void customRangeExamIsScoredFromTheAnswers() throws Exception {
        ExamMoNiActivity moni = openMockExams();
        // 随机模考 → 修改配置: the range 第一篇 only, 3 single and 1 multiple choice questions.
        moni.findViewById(R.id.examSetting_start_btn).performClick();
        StandIn.waitUntil("the settings popup", () -> latestPopup() != null);
        View popup = latestPopup().getContentView();
        ListView range = popup.findViewById(R.id.examSetting_tabList1);
        // A ListView creates its child rows only when laid out, so the popup is measured before
        // its rows are read.
        layOut(popup);
        // Clicks every range row except 第一篇's; per the comment above, this leaves 第一篇 as the only
        // range.
        for (int i = 0; i < range.getChildCount(); i++) {
            if (StandIn.withText(range.getChildAt(i), "第一篇 基础护理知识") == null) {
                range.performItemClick(range.getChildAt(i), i, 0);
            }
        }
        popup.findViewById(R.id.examSetting_next_btn).performClick();
        ListView counts = popup.findViewById(R.id.examSetting_tabList2);
        // The bracketed counts are the questions the chosen range holds, 8 single and 3 multiple
        // choice; layout is redone on each poll because the rows arrive with the reply.
        StandIn.waitUntil("the counts of the chosen range", () -> {
            layOut(popup);
            return rowWithText(counts, "A型题（单选题）(8)") != null && rowWithText(counts, "X型题（多选题）(3)") != null;
        });
        ((EditText) rowWithText(counts, "A型题（单选题）(8)").findViewById(R.id.examSetting_number_et)).setText("3");
        ((EditText) rowWithText(counts, "X型题（多选题）(3)").findViewById(R.id.examSetting_number_et)).setText("1");
        popup.findViewById(R.id.examSetting_next_btn).performClick();
        // Two next taps move the TabHost from tab 0 through 1 to 2; the third next tap below
        // starts the exam.
        assertEquals(2, ((TabHost) popup.findViewById(R.id.examSetting_tabHost)).getCurrentTab());
        layOut(popup);
        popup.findViewById(R.id.examSetting_next_btn).performClick();

        // The saved configuration is read back and the paper drawn by it.
        StandIn.waitUntil("the exam", () -> shadowOf(moni).peekNextStartedActivity() != null);
        ExamAnswerActivity exam = (ExamAnswerActivity) StandIn.next(moni);
        // 3 single plus 1 multiple choice make 4 questions, so the card shows 1/4 on the first.
        StandIn.waitUntil("the paper", () -> "1/4".equals(text(exam, R.id.examAnswer_card_tv)));
        JsonObject saved = json(StandIn.call("/api/simulationTest/userConfig?appID=2001&guid=" + guid));
        // The configuration comes back as a JSON string inside the reply, so its quotes appear
        // escaped; TestNum 3 is the single-choice count entered above.
        assertTrue(saved.toString().contains("\\\"TestNum\\\":3"));

        // The first question wrong, the others right.
        for (int i = 0; i < 4; i++) {
            // Question 0 is answered wrongly, and questions 1 to 3 rightly.
            answer(exam, i, i != 0);
        }
        handIn(exam, "确定交卷吗？");
        ExamResultActivity result = (ExamResultActivity) StandIn.next(exam);
        // 3 right of 4 gives 75%, and 6 points means 2 per right answer.
        assertEquals("答对:3/4题", text(result, R.id.examResult_rightNum_tv));
        assertEquals("75%", text(result, R.id.examResult_correctRate_tv));
        assertTrue(text(result, R.id.examResult_scoreAndTime_tv).startsWith("共得分: 6 分  用时: 00:00:"));
        // The server kept the handed-in answers.
        int[] kept = keptAnswers();
        // The server's statistics show 4 kept answers, 3 of them right, matching the score page.
        assertEquals(4, kept[0]);
        assertEquals(3, kept[1]);
    }

    /** The settings popup closed with its back button leaves 开始考试 taking taps again. */
    @Test
    public void closingTheSettingsLeavesTheStartButtonWorking() throws Exception {
        ExamMoNiActivity moni = openMockExams();
        View start = moni.findViewById(R.id.examSetting_start_btn);
        start.performClick();
        StandIn.waitUntil("the settings popup", () -> latestPopup() != null);
        latestPopup().getContentView().findViewById(R.id.commonTitle_back_tv).performClick();
        // latestPopup returns null once the window stops showing, so this shows the popup is gone
        // and the button still accepts clicks.
        assertTrue(latestPopup() == null && start.isClickable());
        start.performClick();
        assertNotNull(latestPopup());
    }

    @Test
    public void presetPaperHandedInUnfinishedAfterTheClockRan() throws Exception {
        ExamMoNiActivity moni = openMockExams();
        ListView rules = moni.findViewById(R.id.examSetting_rule_lv);
        // Exactly one preset rule is expected; clicking position 0 with no row view starts its
        // exam.
        StandIn.waitUntil("the preset rules", () -> rules.getAdapter() != null && rules.getCount() == 1);
        rules.performItemClick(null, 0, 0);
        ExamAnswerActivity exam = (ExamAnswerActivity) StandIn.next(moni);
        // The preset paper holds 8 questions.
        StandIn.waitUntil("the paper", () -> "1/8".equals(text(exam, R.id.examAnswer_card_tv)));

        // Nothing answered: no hand-in.
        Dialog before = ShadowDialog.getLatestDialog();
        Thread.sleep(600); // a hand's pace: the app drops taps within 500 ms of wall-clock time
        exam.findViewById(R.id.examAnswer_submit_tv).performClick();
        assertEquals("您还没有作答", ShadowToast.getTextOfLatestToast());
        // The latest dialog is unchanged, so no hand-in question was opened.
        assertEquals(before, ShadowDialog.getLatestDialog());

        answer(exam, 0, true);
        // Advancing the looper 65 seconds moves the exam clock past one minute; the prefix 00:01:0
        // allows for a few seconds either way.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertTrue(text(exam, R.id.examAnswer_time_tv).startsWith("00:01:0"));
        handIn(exam, "还有试题未作答，确定交卷吗？");
        ExamResultActivity result = (ExamResultActivity) StandIn.next(exam);
        // The clock stopped at the hand-in; the score page shows the time it stopped at.
        String clock = text(exam, R.id.examAnswer_time_tv);
        // Read after the hand-in, the clock still starts with 00:01:0, which shows it stopped.
        assertTrue(clock, clock.startsWith("00:01:0"));
        assertEquals("答对:1/1题", text(result, R.id.examResult_rightNum_tv));
        // One right answer scores 2 points, and the time shown must equal the stopped clock
        // exactly.
        assertEquals("共得分: 2 分  用时: " + clock, text(result, R.id.examResult_scoreAndTime_tv));
        // The result grid lists all 8 questions although only one was answered, while the server
        // kept just that one.
        assertEquals(8, ((android.widget.GridView) result.findViewById(R.id.examResult_grid)).getCount());
        assertEquals(1, keptAnswers()[0]);
    }

    @Test
    public void mockPaperFromTheListOpensItsQuestions() throws Exception {
        ExamMoNiActivity moni = openMockExams();
        StandIn.tap(moni.findViewById(R.id.tablayout), "模拟试卷");
        ViewPager pages = moni.findViewById(R.id.viewpager);
        // Tapping the 模拟试卷 tab moves the pager to its second page, index 1.
        assertEquals(1, pages.getCurrentItem());
        // The list loads after a short delay (the app's CountDownHelper).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second fragment's view holds the list of paper groups.
        ListView groups = moni.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        StandIn.waitUntil("the mock papers", () -> {
            layOut(groups);
            return rowWithText(groups, "专业实务模拟试卷") != null;
        });
        groups.performItemClick(rowWithText(groups, "专业实务模拟试卷"), 0, 0);
        Activity papers = StandIn.next(moni);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("专业实务模拟试卷", ((TextView) papers.findViewById(R.id.common_toolbar_title)).getText().toString());
        ListView paperList = papers.findViewById(R.id.listview);
        StandIn.waitUntil("the papers", () -> {
            layOut(paperList);
            return rowWithText(paperList, "专业实务模拟试卷（一）") != null;
        });
        paperList.performItemClick(rowWithText(paperList, "专业实务模拟试卷（一）"), 0, 0);
        Activity paper = StandIn.next(papers);
        // The opened paper carries cptID 511 in its intent.
        assertEquals(511, paper.getIntent().getIntExtra("cptID", 0));
    }

    /* ---------------- steps ---------------- */

    /** Logs in from the launcher and taps the header entry 模拟考试 on the question bank tab. */
    private ExamMoNiActivity openMockExams() throws Exception {
        UpMainActivity main = (UpMainActivity) StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.waitForText(main, "模拟考试");
        StandIn.tap(main, "模拟考试");
        ExamMoNiActivity moni = (ExamMoNiActivity) StandIn.next(main);
        // Runs the work the new screen posted to the main looper before the caller uses it.
        ShadowLooper.idleMainLooper();
        return moni;
    }

    /** Answers question i (its page found by its number) rightly or wrongly, as the bank's answer says. */
    private void answer(ExamAnswerActivity exam, int i, boolean right) throws Exception {
        ViewPager pager = exam.findViewById(R.id.examAnswer_viewPager);
        // The pager is moved without animation and the looper idled so page i is built. Because
        // neighbouring pages exist as children too, the page is found by its title prefix rather
        // than by child index.
        pager.setCurrentItem(i, false);
        ShadowLooper.idleMainLooper();
        int total = pager.getAdapter().getCount();
        View page = null;
        for (int c = 0; c < pager.getChildCount(); c++) {
            TextView title = pager.getChildAt(c).findViewById(R.id.itemAnswer_title_tv);
            // A title starts with the question's number over the total, for example 1/4 for i = 0
            // of 4.
            if (title.getText().toString().startsWith((i + 1) + "/" + total)) {
                page = pager.getChildAt(c);
            }
        }
        assertNotNull("page " + i, page);
        String answer = bankAnswer(((TextView) page.findViewById(R.id.itemAnswer_title_tv)).getText().toString());
        // A wrong choice is A, or E when the right answer starts with A; a multiple-choice answer
        // such as "BD" taps each of its letters.
        String choice = right ? answer : (answer.startsWith("A") ? "E" : "A");
        ListView options = page.findViewById(R.id.itemAnswer_multipleChoice_lv);
        for (char letter : choice.toCharArray()) {
            // Each letter maps to its option row: A to 0, C to 2.
            options.performItemClick(null, letter - 'A', letter - 'A');
        }
        // Idles one second of looper time so the work posted after the taps runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void handIn(ExamAnswerActivity exam, String question) throws Exception {
        Thread.sleep(600); // the screen ignores a tap within 500 ms (wall clock) of the last one
        exam.findViewById(R.id.examAnswer_submit_tv).performClick();
        // The hand-in question is the newest dialog; its wording differs when questions are left
        // unanswered, which the tests check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the hand-in question", dialog);
        assertEquals(question, ((TextView) dialog.findViewById(R.id.alertDialog_title_tv)).getText().toString());
        dialog.findViewById(R.id.alertDialog_define_tv).performClick();
        // Confirming hands the paper in; the wait ends when the score screen is started.
        StandIn.waitUntil("the score", () -> shadowOf(exam).peekNextStartedActivity() != null);
    }

    /* ---------------- reading ---------------- */

    /** The bank's answer to the question whose title the page shows. */
    private static String bankAnswer(String shownTitle) throws Exception {
        // Reads StandIn's default data file anew on each call; the shown title carries a number
        // prefix, so it is matched by its ending.
        try (Reader reader = new FileReader(StandInServer.DEFAULT_DATA_FILE)) {
            JsonArray questions = new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("questions");
            for (JsonElement e : questions) {
                if (shownTitle.endsWith(e.getAsJsonObject().get("Title").getAsString())) {
                    return e.getAsJsonObject().get("Answer").getAsString();
                }
            }
        }
        // A title that matches no question fails the test instead of returning an answer.
        throw new AssertionError("not a bank question: " + shownTitle);
    }

    /** {answers kept, of them right} over the user's chapters, as the server reports them. */
    private int[] keptAnswers() throws Exception {
        // Sums testCount and RightCount over every entry in data; the custom exam, for example,
        // gives {4, 3}.
        JsonObject stats = json(StandIn.call("/api/chapterMenu/getCptStatisticsTK?appID=2001&guid=" + guid));
        int[] kept = new int[2];
        for (JsonElement e : stats.getAsJsonArray("data")) {
            kept[0] += e.getAsJsonObject().get("testCount").getAsInt();
            kept[1] += e.getAsJsonObject().get("RightCount").getAsInt();
        }
        return kept;
    }

    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup counts as none, which the closing test relies on.
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static void layOut(View root) {
        ShadowLooper.idleMainLooper();
        // Measures at exactly 720 by 1280 so the list has room to create its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static View rowWithText(ListView list, String text) {
        // Only rows that currently exist as children are searched, so a row outside the laid-out
        // area is not found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject json(String s) {
        return new Gson().fromJson(s, JsonObject.class);
    }
}
