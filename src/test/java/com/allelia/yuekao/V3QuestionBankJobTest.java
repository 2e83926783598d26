/*
 * Starts each question-bank screen with an explicit Intent naming its class, after setUp has
 * logged in and saved subject 2001. The mock exam is built from its one preset rule, answered
 * correctly on the first of eight questions, handed in, and scored 1. The past paper is chosen by
 * year and then title, and opens with CPTID 211 and five questions. The training paper, given one
 * saved reply, is downloaded to files/papers/611.json. Finally, the question-bank tab, added to
 * MainActivity, switches source through its popup and starts the same past paper.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.AnswerExamActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerExamScoreActivity;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.MockExamActivity;
import com.allelia.yuekao.mvp.ui.activity.PastYearsTopicActivity;
import com.allelia.yuekao.mvp.ui.activity.TrainingActivity;
import com.allelia.yuekao.mvp.ui.fragment.AnswerExamFragment;
import com.allelia.yuekao.mvp.ui.fragment.MockRandomFragment;
import com.allelia.yuekao.mvp.ui.fragment.QuestionBankFragment;
import com.allelia.yuekao.util.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The V3 question bank, each screen started as Android starts it: a mock exam from a preset rule,
 * a past paper, a training paper's download, and the question-bank tab in its host.
 */
@RunWith(RobolectricTestRunner.class)
public class V3QuestionBankJobTest {

    private static final String PHONE = "13900000261";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login(PHONE, "secret123");
        LoginManager login = LoginManager.getInstance(RuntimeEnvironment.getApplication());
        login.getLoginInfo().setAppID(2001);   // 护士执业资格·专业实务, as the exam choice keeps it
        login.saveLoginInfo();
    }

    private static <T extends android.app.Activity> T start(Class<T> screen) {
        // An explicit Intent for the class, as Android would start it, in place of the bare
        // buildActivity used in the other tests.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Taps the list's row that reads text, a hand's pause after the last tap (the app drops faster ones). */
    private static void tapRow(ListView list, String text) throws InterruptedException {
        // 600 ms after the last tap, past the app's 500 ms repeat filter.
        Thread.sleep(600);
        StandIn.tapRow(list, text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMockExamFromARuleHandedInWithQuestionsLeft() throws Exception {
        MockExamActivity mock = start(MockExamActivity.class);
        // The rule page is the first fragment the mock screen's manager holds.
        MockRandomFragment rules = (MockRandomFragment) mock.getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil("the preset rules", () -> rules.ruleAdapter.getCount() == 1);
        tapRow(rules.rule_lv, "标准模拟考试");
        AnswerExamActivity exam = (AnswerExamActivity) StandIn.next(mock);
        StandIn.waitUntil("the paper", () -> exam.pagerAdapter.getCount() == 8);

        AnswerExamFragment first = (AnswerExamFragment) exam.pagerAdapter.getCurrentPage();
        ListView options = first.requireView().findViewById(R.id.answerQuestion_choice_lv);
        // Position of the correct letter in ABCDE: an answer of C gives 2, used as child index,
        // position and id. This holds only for a single-letter answer; anything else gives -1.
        int right = "ABCDE".indexOf(first.testItem.getAnswer().toString());
        // Moves the main looper's clock 600 ms on, the same pause the other taps make with a
        // sleep, so the choice is not dropped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        options.performItemClick(options.getChildAt(right), right, right);
        StandIn.tap(exam, "交卷");
        // 继续交卷 confirms handing in with seven questions still unanswered.
        V3AccountJobTest.tapDialogButton(exam, "继续交卷");
        // peek leaves the started intent in place, so StandIn.next can still take it.
        StandIn.waitUntil("the score screen", () -> shadowOf(exam).peekNextStartedActivity() != null);
        AnswerExamScoreActivity score = (AnswerExamScoreActivity) StandIn.next(exam);
        // One right answer of eight gives 答对:1/8题 and a score of 1.
        assertEquals("答对:1/8题", score.rightNumTv.getText().toString());
        assertTrue(score.scoreAndTimeTv.getText().toString().startsWith("共得分: 1 分"));
    }

    @Test
    public void aPastPaperOpensToItsQuestions() throws Exception {
        PastYearsTopicActivity years = start(PastYearsTopicActivity.class);
        StandIn.waitUntil("the years", () -> years.adapter.getCount() == 1);
        assertEquals("历年真题", years.toolbarTitle.getText().toString());
        tapRow(years.mListView, "2023年");
        PastYearsTopicActivity papers = (PastYearsTopicActivity) StandIn.next(years);
        assertEquals("2023年", papers.toolbarTitle.getText().toString());
        tapRow(papers.mListView, "2023年专业实务真题（回忆版）");

        AnswerQuestionActivity paper = (AnswerQuestionActivity) StandIn.next(papers);
        // The paper screen is told which paper to load through its CPTID extra; this title maps to
        // 211.
        assertEquals(211, paper.getIntent().getIntExtra("CPTID", -1));
        StandIn.waitUntil("the paper's questions", () -> paper.pagerAdapter.getCount() == 5);
    }

    @Test
    public void aPractisedTrainingPaperIsDownloaded() throws Exception {
        String guid = LoginManager.getInstance(RuntimeEnvironment.getApplication()).getGuid();
        // Saves reply B to question 100501 before the screen starts, so the training paper counts
        // as practised.
        StandIn.call("/api/exam/updateUserReply?guid=" + guid + "&allTestID=100501&lastUserReply=B");
        TrainingActivity training = start(TrainingActivity.class);
        StandIn.waitUntil("the training sets", () -> training.adapter.getCount() == 1);
        tapRow(training.mListView, "考前特训");
        TrainingActivity papers = (TrainingActivity) StandIn.next(training);
        StandIn.waitUntil("the papers", () -> papers.adapter.getCount() == 1);
        // 成绩 is found inside the first paper's row, so the tap hits that paper.
        StandIn.tap(papers.mListView.getChildAt(0), "成绩");

        // The download goes under the app's files directory, named after paper 611.
        File file = new File(papers.getFilesDir(), "papers/611.json");
        StandIn.waitUntil("the paper saved", file::exists);
        assertEquals("已下载: 特训密卷（一）", ShadowToast.getTextOfLatestToast());
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("测量血压时，袖带下缘应距肘窝") && saved.contains("长期卧床患者最易发生压疮的部位是"));
    }

    @Test
    public void theQuestionBankTabInItsHost() throws Exception {
        MainActivity main = start(MainActivity.class);
        QuestionBankFragment bank = new QuestionBankFragment();
        // commitNow attaches the tab at once, in place of a transaction posted for later.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, bank).commitNow();
        StandIn.waitUntil("the bank", () -> bank.questionAdapter.getItemCount() == 2);
        assertEquals("章节练习", bank.switchSourceTv.getText().toString());

        StandIn.tap(bank.requireView(), "章节练习");
        // The switch popup is read from the application shadow, which records the most recently
        // shown PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.tap(popup.getContentView(), "历年真题");
        assertEquals("历年真题", bank.switchSourceTv.getText().toString());
        RecyclerView list = bank.question_rlv;
        // A RecyclerView lays out only rows near the visible part; scrolling and draining the
        // looper lays out the row, so the tap can find it by text.
        list.scrollToPosition(1);   // the rows below the header
        ShadowLooper.idleMainLooper();
        StandIn.tap(list, "2023年");
        list.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        StandIn.tap(list, "2023年专业实务真题（回忆版）");
        // The tab starts the same paper screen as the past-paper list, with CPTID 211.
        Intent paper = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerQuestionActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(211, paper.getIntExtra("CPTID", -1));
    }
}
