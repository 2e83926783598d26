/*
 * Drives the answering screens with intents built as the app sends them: chapter practice with its
 * score, mistakes and redo; the bar under a question; a timed exam paper handed in early; and an
 * error report. setUp logs in and saves app id 2001 on the login, and the server checks use that
 * appID. The helpers read the pager's current page view, tap an option after 600 ms of looper
 * time, and read a TextView's text. Dialog taps come from V3AccountJobTest. Assertions read the
 * screens' public fields and adapters, and confirm what the server kept through StandIn.call.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerExamActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerExamScoreActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionFeedbackActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionScoreActivity;
import com.allelia.yuekao.mvp.ui.activity.LearnNewThingsActivity;
import com.allelia.yuekao.mvp.ui.fragment.AnswerExamFragment;
import com.allelia.yuekao.mvp.ui.fragment.LearnNewThingsFragment;
import com.allelia.yuekao.util.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The V3 answering engine, each screen started as Android starts it: practise a chapter and its
 * score, review its mistakes, redo it; answer a paper and hand it in; report an error.
 */
@RunWith(RobolectricTestRunner.class)
public class V3AnswerJobTest {

    private static final String PHONE = "13900000041";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login(PHONE, "secret123");
        LoginManager login = LoginManager.getInstance(RuntimeEnvironment.getApplication());
        login.getLoginInfo().setAppID(2001);   // 护士执业资格·专业实务, as the exam choice keeps it
        // The change is saved, so screens opened later read app id 2001 from the stored login.
        login.saveLoginInfo();
    }

    /** The page the pager shows. */
    private static View page(AnswerQuestionActivity screen) {
        // requireView throws if the current page has no view yet, so callers idle the looper after
        // moving the pager.
        return ((Fragment) screen.pagerAdapter.getCurrentPageItem()).requireView();
    }

    /** Taps an option of the page (0 = A), a hand's pause after the last tap (the app drops faster ones). */
    private static void choose(View page, int option) {
        ListView options = page.findViewById(R.id.answerQuestion_choice_lv);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The option's child view must exist at that index. Idling afterwards lets the selection's
        // effects show before the assertions.
        options.performItemClick(options.getChildAt(option), option, option);
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void practiseAChapterThenItsScoreMistakesAndRedo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionActivity.class)
                .putExtra("FROM", "题库").putExtra("TITLE", "第一章 生命体征的评估与护理")
                .putExtra("CPTID", 111).putExtra("BOOKID", 11).putExtra("CHAPTER_TYPE", 1);
        AnswerQuestionActivity screen = Robolectric.buildActivity(AnswerQuestionActivity.class, intent).setup().get();
        // The chapter has six questions, and a first-run tip dialog must be dismissed before
        // answering.
        StandIn.waitUntil("the chapter's questions", () -> screen.pagerAdapter.getCount() == 6);
        V3AccountJobTest.tapDialogButton(screen, "我知道了");
        assertTrue(text(page(screen), R.id.answerQuestion_title_tv).startsWith("1/6[A型题（单选题）]成人在安静状态下正常脉搏的范围是"));

        choose(page(screen), 1);   // B, right
        assertEquals("B", text(page(screen), R.id.answerQuestion_selectedAnswer_tv));
        screen.viewPager.setCurrentItem(1);
        // The pager move has to settle before page() returns the second question.
        ShadowLooper.idleMainLooper();
        choose(page(screen), 0);   // A, wrong (B is right)
        // Submitting opens the score screen. One right of two answered gives "答对: 1/2题", "已答:
        // 2/6题" and one wrong.
        StandIn.tap(screen, "提交");
        StandIn.waitUntil("the score screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        AnswerQuestionScoreActivity score = (AnswerQuestionScoreActivity) StandIn.next(screen);
        // testCount is set when the score loads, so the texts are read only after it reaches 2.
        StandIn.waitUntil("the score", () -> score.testCount == 2);
        assertEquals("答对: 1/2题", score.rightTv.getText().toString());
        assertEquals("已答: 2/6题", score.answeredTv.getText().toString());
        assertEquals("1 题", score.wrongTv.getText().toString());

        StandIn.tap(score, "本章错题");
        LearnNewThingsActivity mistakes = (LearnNewThingsActivity) StandIn.next(score);
        StandIn.waitUntil("the chapter's mistakes", () -> mistakes.pagerAdapter.getCount() == 1);
        assertEquals("我的错题(1)", mistakes.toolbarTitle.getText().toString());
        ShadowLooper.idleMainLooper();
        // The mistakes list is the first fragment in the manager, and it fills on its own after
        // the pager.
        LearnNewThingsFragment list = (LearnNewThingsFragment) mistakes.getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil("the mistake", () -> list.adapter.getCount() == 1);
        assertEquals("测量口腔温度时，体温计水银端应放置的部位是", list.adapter.items.get(0).getTitle());

        StandIn.tap(score, "重做本章");
        ShadowLooper.idleMainLooper();
        // The confirm label carries a trailing space. Redo starts the chapter again marked as
        // coming from the score, finishes the first practice screen and resets the chapter's
        // testCount to 0 on the server.
        V3AccountJobTest.tapDialogButton(score, "确定 ");
        StandIn.waitUntil("the chapter started again", () -> shadowOf(score).peekNextStartedActivity() != null);
        Intent again = shadowOf(score).getNextStartedActivity();
        assertEquals(AnswerQuestionActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("成绩", again.getStringExtra("FROM"));
        assertTrue(screen.isFinishing());
        assertTrue(StandIn.call("/api/achievement/getAchievement?cptID=111&guid=" + LoginManager.getInstance(score).getGuid())
                .contains("\"testCount\":0"));
    }

    /** The bar under a question: favourite, note, the answer card, the text size. */
    @Test
    public void favouriteNoteAnswerCardAndTextSize() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionActivity.class)
                .putExtra("FROM", "题库").putExtra("TITLE", "第一章 生命体征的评估与护理").putExtra("CPTID", 111);
        AnswerQuestionActivity screen = Robolectric.buildActivity(AnswerQuestionActivity.class, intent).setup().get();
        StandIn.waitUntil("the chapter's questions", () -> screen.pagerAdapter.getCount() == 6);
        V3AccountJobTest.tapDialogButton(screen, "我知道了");
        // Built once as a query suffix for the server checks below.
        String guid = "&guid=" + LoginManager.getInstance(screen).getGuid();

        StandIn.tap(screen, "收藏");
        StandIn.waitUntil("the favourite kept", () -> StandIn.call("/api/exam/getUserFav?appID=2001" + guid).contains("\"count\":1"));
        // Index 1 of getCompoundDrawables is the top drawable, which becomes the favourite icon
        // once kept.
        assertEquals(screen.ic_favorite, screen.favoriteTv.getCompoundDrawables()[1]);

        StandIn.tap(screen, "笔记");
        V3AccountJobTest.tapDialogButton(screen, "保存");   // an empty note: nothing is kept
        // The 600 ms pause keeps the second tap from being dropped as a repeat. The note dialog is
        // then found by its tag.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        StandIn.tap(screen, "笔记");
        androidx.fragment.app.DialogFragment note = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NoteDialog");
        ((EditText) note.getDialog().findViewById(R.id.dialogAnswerInputNote_note_et)).setText("脉率60～100");
        V3AccountJobTest.tapDialogButton(screen, "保存");
        StandIn.waitUntil("the note kept", () -> StandIn.call("/api/exam/getUserNoteTest?appID=2001" + guid).contains("脉率60～100"));
        assertEquals(screen.ic_notes, screen.notesTv.getCompoundDrawables()[1]);

        StandIn.tap(screen, "题卡");
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment card = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AnswerCardPopup");
        android.widget.GridView grid = card.getDialog().findViewById(R.id.popupAnswer_gridView);
        assertEquals(6, grid.getAdapter().getCount());
        // Clicking cell 3 of the answer card moves the pager to index 3, the fourth question.
        grid.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, screen.viewPager.getCurrentItem());

        float normal = ((TextView) page(screen).findViewById(R.id.answerQuestion_title_tv)).getTextSize();
        StandIn.tap(screen, "字体");
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment size = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AnswerSettingDialog");
        ((android.widget.SeekBar) size.getDialog().findViewById(R.id.dialogAnswerSetting_seekBar)).setProgress(4);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) page(screen).findViewById(R.id.answerQuestion_title_tv)).getTextSize() > normal);
    }

    @Test
    public void answerAPaperAndHandItInWithQuestionsLeft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerExamActivity.class).putExtra("configID", 1);
        AnswerExamActivity exam = Robolectric.buildActivity(AnswerExamActivity.class, intent).setup().get();
        StandIn.waitUntil("the paper", () -> exam.pagerAdapter.getCount() == 8);
        // Moving the looper clock 3 seconds on shows the exam timer as 00:00:03.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00:03", exam.timeTv.getText().toString());

        AnswerExamFragment first = (AnswerExamFragment) exam.pagerAdapter.getCurrentPage();
        String right = first.testItem.getAnswer().toString();
        // The option index comes from the answer letter; for example, answer C gives index 2. A
        // choice on the paper moves the pager to the next question.
        choose(first.requireView(), "ABCDE".indexOf(right));   // right; the paper moves on
        assertEquals(1, exam.viewPager.getCurrentItem());
        AnswerExamFragment second = (AnswerExamFragment) exam.pagerAdapter.getCurrentPage();
        // Picks an option other than the right one: index 1 (B) if the answer is A, otherwise
        // index 0 (A).
        int wrong = second.testItem.getAnswer().equals("A") ? 1 : 0;
        choose(second.requireView(), wrong);
        StandIn.tap(exam, "交卷");
        // Handing in with questions unanswered asks for confirmation to continue.
        V3AccountJobTest.tapDialogButton(exam, "继续交卷");
        StandIn.waitUntil("the score screen", () -> shadowOf(exam).peekNextStartedActivity() != null);
        AnswerExamScoreActivity score = (AnswerExamScoreActivity) StandIn.next(exam);
        // One right of eight gives 12.5% and one point. Only the time's leading digits are
        // checked, because elapsed seconds vary.
        assertEquals("12.5%", score.correctRateTv.getText().toString());
        assertEquals("答对:1/8题", score.rightNumTv.getText().toString());
        assertTrue(score.scoreAndTimeTv.getText().toString().startsWith("共得分: 1 分    用时: 00:00:0"));
        // The paper's result is stored under the chapter id of its first question.
        assertTrue(StandIn.call("/api/achievement/getAchievement?cptID=" + first.testItem.getCptID() + "&guid="
                + LoginManager.getInstance(score).getGuid()).contains("\"RightCount\":1"));
    }

    @Test
    public void anErrorReportNeedsATypeThenIsSent() throws Exception {
        // The report screen takes the question bean as the data extra. Only id, chapter and title
        // are filled, with an empty selection list.
        AnswerTestItemsBean question = new AnswerTestItemsBean();
        question.setAllTestID(100101);
        question.setCptID(111);
        question.setTitle("成人在安静状态下正常脉搏的范围是");
        question.setSelectedItems(new java.util.ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionFeedbackActivity.class).putExtra("data", question);
        AnswerQuestionFeedbackActivity report = Robolectric.buildActivity(AnswerQuestionFeedbackActivity.class, intent).setup().get();
        ((EditText) report.findViewById(R.id.input_et)).setText("题干少了单位");
        StandIn.tap(report, "提交");
        // Submitting text without a type only shows a toast and keeps the screen open.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        StandIn.tap(report, "题干有误");
        StandIn.tap(report, "提交");
        StandIn.waitUntil("the report sent", report::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        String threads = StandIn.call("/api/errorTestFeedback/teacherFeedbackList?appID=2001&guid=" + LoginManager.getInstance(report).getGuid());
        // The server keeps the chosen type and the text joined by a semicolon.
        assertTrue(threads, threads.contains("题干有误;题干少了单位"));
    }
}
