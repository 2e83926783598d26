/*
 * Drives the question-bank tab of the main screen under Robolectric, for a user registered in
 * setUp who already has subject 2001. The helper row reads one bank row's accuracy, answered/total
 * count and last-practice marker as a single string, so each assertion checks a whole row at once.
 * One test opens a chapter's practice in AnswerActivity and sends its answers through answer. It
 * then hands the practice result back to the main screen and checks the recomputed figures. The
 * other test switches the question source in the header popup and checks that the chapter groups
 * are replaced.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.util.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The question-bank tab: its question sources, chapter groups and figures. */
@RunWith(RobolectricTestRunner.class)
public class BankTabJobTest {

    private static final String PHONE = "13800000007";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh StandIn that already holds this user with subject 2001
        // chosen.
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The row of the bank showing this name: its figures (accuracy done/total) and its marker. */
    private static String row(Activity main, String name) {
        View row = StandIn.withText(screen(main), name);
        assertNotNull("no row " + name, row);
        // Climbs from the matched text view to the nearest ancestor holding the accuracy view,
        // which is the whole row; the text must lie inside such a row.
        while (row.findViewById(R.id.up_home_tvaccuracy) == null) {
            row = (View) row.getParent();
        }
        // For example, accuracy 67%, 3 answered of 6 and a visible marker give "67% 3/6 上次练习"; a
        // hidden marker adds nothing.
        return ((TextView) row.findViewById(R.id.up_home_tvaccuracy)).getText() + " "
                + ((TextView) row.findViewById(R.id.up_home_tvanswer)).getText() + "/"
                + ((TextView) row.findViewById(R.id.up_home_hasa)).getText()
                + (row.findViewById(R.id.up_home_jxcj).getVisibility() == View.VISIBLE ? " 上次练习" : "");
    }

    /** Sends an answer to the stand-in as AnswerActivity does (updateUserReply). */
    private static void answer(String guid, int allTestID, String reply) throws Exception {
        // appID 2001 and cptID 111 are fixed, so every answer sent here counts toward that subject
        // and cptID.
        StandIn.call("/api/exam/updateUserReply?guid=" + guid + "&appID=2001&allTestID=" + allTestID
                + "&cptID=111&styleID=1&lastUserReply=" + reply);
    }

    @Test
    public void figuresFollowTheAnswersHeldAfterPractising() throws Exception {
        Activity main = StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.waitForText(main, "第一篇 基础护理知识");
        // Before any practice the group shows 0% and 0 of its 11 questions, the 6 and 5 of its two
        // chapters checked below.
        assertEquals("0% 0/11", row(main, "第一篇 基础护理知识"));

        // The group expands to its chapters; a chapter opens the practice (request code 1).
        StandIn.tap(main, "第一篇 基础护理知识");
        assertEquals("0% 0/6", row(main, "第一章 生命体征的评估与护理"));
        assertEquals("0% 0/5", row(main, "第二章 医院感染的预防和控制"));
        StandIn.tap(main, "第一章 生命体征的评估与护理");
        // The chapter starts AnswerActivity for a result but Robolectric does not launch it, so
        // the test builds it from the same intent.
        Intent practice = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity answering = Robolectric.buildActivity(AnswerActivity.class, practice).setup().get();
        StandIn.waitForText(answering, "1/6");

        // While practising, the stand-in holds two right answers and a wrong one.
        String guid = LoginManager.getInstance(main).getGuid();
        answer(guid, 100101, "B");
        answer(guid, 100102, "B");
        answer(guid, 100103, "A");
        // Back on the tab: the practice says RESULT_OK and leaves its browse record.
        answering.onBackPressed();
        // Waits for the browse record to reach StandIn before the result is delivered, so the
        // marker checked below is not raced.
        StandIn.waitUntil("the browse record",
                () -> StandIn.call("/api/test/getpremenu?appID=2001&guid=" + guid).contains("TestJson"));
        shadowOf(main).receiveResult(practice, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());

        // Two right of three answered gives 2/3, shown as 67%; the group counts the same 3 answers
        // against its 11 questions, and the untouched second chapter stays at 0/5.
        StandIn.waitUntil("the new figures", () -> row(main, "第一篇 基础护理知识").equals("67% 3/11 上次练习"));
        assertEquals("67% 3/6 上次练习", row(main, "第一章 生命体征的评估与护理"));
        assertEquals("0% 0/5", row(main, "第二章 医院感染的预防和控制"));
    }

    @Test
    public void popupSwitchesTheQuestionSource() throws Exception {
        Activity main = StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.waitForText(main, "第一篇 基础护理知识");
        TextView source = main.findViewById(R.id.up_home_comprehensive);
        assertEquals("章节练习", source.getText().toString());

        // The source's header opens the popup listing the subject's sources (past papers have their own entry).
        StandIn.tap(main, "章节练习");
        // The popup is taken from the application shadow because it is a separate window, not part
        // of the activity's view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        StandIn.waitUntil("the popup's sources", () -> popup.isShowing()
                && StandIn.withText(popup.getContentView(), "考点精练") != null);
        assertNull(StandIn.withText(popup.getContentView(), "历年真题"));
        StandIn.tap(popup.getContentView(), "考点精练");

        StandIn.waitUntil("the popup closed", () -> !popup.isShowing());
        assertEquals("考点精练", source.getText().toString());
        StandIn.waitForText(main, "第二篇 内科护理");
        // The new source's groups replace the old ones instead of being added to them.
        assertNull(StandIn.withText(screen(main), "第一篇 基础护理知识"));
    }
}
