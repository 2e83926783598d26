package com.allelia.yuekao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;
import com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity;
import com.allelia.yuekao.mvp.ui.activity.Comprehensive_exercise;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.MyMistakeTwoActivity;
import com.allelia.yuekao.mvp.ui.activity.My_mistake_Activity;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chapter practice and review, from the V1 home's 章节练习 (Chapter_list_Activity with
 * STATUS zhangjie) for a user who chose 专业实务, down to a chapter's questions
 * (Comprehensive_exercise).
 */
@RunWith(RobolectricTestRunner.class)
public class V1ChapterJobTest {

    private static final String PHONE = "13800000201";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, "secret123");
        StandIn.chooseSubject(PHONE, "secret123", 2001);
    }

    /** Logs in, starts the V1 home as Android starts it and taps 章节练习: the chapter list with its head figures. */
    private static Chapter_list_Activity chapters() throws Exception {
        StandIn.loginFromStart(PHONE, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitForText(main, "章节练习");
        StandIn.tap(main, "章节练习");
        Chapter_list_Activity list = (Chapter_list_Activity) StandIn.next(main);
        StandIn.waitForText(list, "23题");
        StandIn.waitForText(list, "历年真题");
        return list;
    }

    /** 章节练习 → 第一篇 基础护理知识 → 第一章 生命体征的评估与护理: its six questions. */
    private static Comprehensive_exercise firstChapter(Chapter_list_Activity list) throws Exception {
        return firstChapterScreen(list).get();
    }

    /** As firstChapter, with the controller that takes the practice screen through its life. */
    private static ActivityController<Comprehensive_exercise> firstChapterScreen(Chapter_list_Activity list) throws Exception {
        StandIn.tapRow(list.findViewById(R.id.chapter_ListView), "章节练习");
        Activity level = StandIn.next(list);
        String[] rows = {"第一篇 基础护理知识", "第一章 生命体征的评估与护理"};
        for (int i = 0; i < rows.length; i++) {
            StandIn.waitForText(level, rows[i]);
            StandIn.tapRow(level.findViewById(R.id.chapter_level_Four_list), rows[i]);
            level = i < rows.length - 1 ? StandIn.next(level) : level;
        }
        ActivityController<Comprehensive_exercise> practice = Robolectric.buildActivity(Comprehensive_exercise.class,
                shadowOf(level).getNextStartedActivity()).setup();
        ViewPager pager = practice.get().findViewById(R.id.Answer_Viewpager);
        StandIn.waitUntil("the questions", () -> pager.findViewWithTag(0) != null);
        return practice;
    }

    /** Answers the page's question: one letter taps that option, more check their boxes and 提交答案. */
    private static void answer(Comprehensive_exercise practice, int page, String letters) {
        practice.AnswerViewpager.setCurrentItem(page);
        View question = practice.AnswerViewpager.findViewWithTag(page);
        if (letters.length() == 1) {
            StandIn.tap(question, letters);
            return;
        }
        for (char letter : letters.toCharArray()) {
            ((CheckBox) question.findViewById(practice.getResources().getIdentifier("Multiple_choice_Text" + letter,
                    "id", practice.getPackageName()))).setChecked(true);
        }
        StandIn.tap(question, "提交答案");
    }

    /**
     * A buyer practises a chapter (two of six answers wrong), hands it in and sees 4 of 6 right,
     * then redoes the chapter: the server forgets the answers and the questions show unanswered.
     */
    @Test
    public void aBuyerPractisesAChapterHandsItInAndRedoesIt() throws Exception {
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001&on=1");
        Comprehensive_exercise practice = firstChapter(chapters());
        String[] answers = {"A", "B", "B", "B", "ABCE", "ABC"};
        for (int i = 0; i < answers.length; i++) {
            answer(practice, i, answers[i]);
        }
        StandIn.tap(practice, "交卷");
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定 ");
        Intent toScore = shadowOf(practice).peekNextStartedActivity();
        Activity score = StandIn.next(practice);
        StandIn.waitForText(score, "不错哦，您本章正确率为66%继续加油!");
        assertEquals("4", ((TextView) score.findViewById(R.id.rightText)).getText().toString());
        assertEquals("6", ((TextView) score.findViewById(R.id.currText)).getText().toString());
        assertEquals("6", ((TextView) score.findViewById(R.id.allCurr)).getText().toString());

        StandIn.tap(score, "重做本章");
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定 ");
        StandIn.waitUntil("the redo", score::isFinishing);
        shadowOf(practice).receiveResult(toScore, shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
        View first = practice.AnswerViewpager.findViewWithTag(0);
        assertTrue(first.findViewById(R.id.Correct_Rate_Layout).getVisibility() != View.VISIBLE);
        assertTrue(StandIn.call("/api/achievement/getAchievement?cptID=111&guid="
                + com.allelia.yuekao.util.LoginManager.getInstance(practice).getGuid()).contains("\"testCount\":0"));
    }

    /**
     * A chapter practised and left with the back key (the screen destroyed) keeps the question
     * it was left on, for the chapter list to come back to.
     */
    @Test
    public void leavingAPractisedChapterKeepsTheQuestionItWasLeftOn() throws Exception {
        StandIn.call("/__test/vip?phone=" + PHONE + "&appID=2001&on=1");
        ActivityController<Comprehensive_exercise> screen = firstChapterScreen(chapters());
        Comprehensive_exercise practice = screen.get();
        answer(practice, 0, "A");
        practice.AnswerViewpager.setCurrentItem(3);
        practice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(practice.isFinishing());
        screen.pause().stop().destroy();
        assertEquals("3", PrefsHelper.getInstance(practice).getString("CurrentIteamHistory"));
    }

    /** A question starred in practice and unstarred again is no longer kept by the server. */
    @Test
    public void aQuestionStarredAndUnstarredIsNoLongerKept() throws Exception {
        Comprehensive_exercise practice = firstChapter(chapters());
        String favourites = "/api/achievement/getAchievement?cptID=111&guid="
                + com.allelia.yuekao.util.LoginManager.getInstance(practice).getGuid();
        practice.findViewById(R.id.Collection_User_Answer_ly).performClick();
        StandIn.waitUntil("the star", () -> StandIn.call(favourites).contains("\"FavNum\":1"));
        practice.findViewById(R.id.Collection_User_Answer_ly).performClick();
        StandIn.waitUntil("the star taken off", () -> StandIn.call(favourites).contains("\"FavNum\":0"));
    }

    /** The chapters' VIP gate: an unpaid user taps the locked 历年真题 and gets the buy dialog naming the class that opens it. */
    @Test
    public void anUnpaidUserMeetsTheBuyDialogOnThePastPapers() throws Exception {
        Chapter_list_Activity list = chapters();
        StandIn.tapRow(list.findViewById(R.id.chapter_ListView), "历年真题");
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertNotNull(StandIn.withText(buy.getWindow().getDecorView(), "VIP班"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** A question answered wrong is listed under 我的错题 and opens there in the review mode. */
    @Test
    public void aWrongAnswerShowsUpInMyMistakes() throws Exception {
        Comprehensive_exercise practice = firstChapter(chapters());
        answer(practice, 0, "A");
        answer(practice, 1, "B");
        MyMistakeTwoActivity mistakes = Robolectric.buildActivity(MyMistakeTwoActivity.class,
                new Intent().putExtra(practice.getString(R.string.intent_tag_tag), "我的错题")).setup().get();
        StandIn.waitForText(mistakes, "1.成人在安静状态下正常脉搏的范围是");
        assertNull(StandIn.withText(mistakes.getWindow().getDecorView(), "2.测量口腔温度时，体温计水银端应放置的部位是"));
        ExpandableListView list = mistakes.findViewById(R.id.mistake_page_list);
        list.expandGroup(0);
        StandIn.waitForText(mistakes, "查看试题");
        StandIn.tap(mistakes, "查看试题");
        Activity review = StandIn.next(mistakes);
        StandIn.waitForText(review, "1/1 [A型题（单选题）] 成人在安静状态下正常脉搏的范围是");
    }

    /** Notes on eleven questions of 专业实务; the lists give the latest first, so the first question comes last. */
    private static void writeElevenNotes() throws IOException {
        String guid = StandIn.guid(PHONE, "secret123");
        for (int id : new int[]{100101, 100102, 100103, 100104, 100105, 100106, 100201, 100202, 100203, 100204, 100205}) {
            StandIn.call("/api/exam/addUserNote?guid=" + guid + "&allTestID=" + id + "&noteContent=n" + id);
        }
    }

    /** 我的笔记 pages eleven notes by ten: a second page holds the eleventh. */
    @Test
    public void elevenNotesTakeTwoPages() throws Exception {
        writeElevenNotes();
        StandIn.loginFromStart(PHONE, "secret123");
        MyMistakeTwoActivity notes = Robolectric.buildActivity(MyMistakeTwoActivity.class,
                new Intent().putExtra(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.intent_tag_tag), "我的笔记")).setup().get();
        StandIn.waitForText(notes, "我的笔记 (11) ");
        assertEquals(2, notes.myMistakaViewPager.getAdapter().getCount());
    }

    /** The older note list (My_mistake_Activity, status 2) shows its next-page bar for ten notes and opens the eleventh. */
    @Test
    public void theOlderNoteListPagesByTen() throws Exception {
        writeElevenNotes();
        StandIn.loginFromStart(PHONE, "secret123");
        My_mistake_Activity notes = Robolectric.buildActivity(My_mistake_Activity.class,
                new Intent().putExtra("status", "2")).setup().get();
        StandIn.waitUntil("the first page", () -> notes.mistakeAdapter != null && notes.mistakeAdapter.getGroupCount() == 10);
        assertEquals(View.VISIBLE, notes.nextIteam.getVisibility());
        notes.seckendIteam.performClick();
        StandIn.waitUntil("the second page", () -> notes.mistakeAdapter.getGroupCount() == 1);
        assertEquals("成人在安静状态下正常脉搏的范围是", ((SelfAnswerBean) notes.mistakeAdapter.getGroup(0)).getTitle());
    }
}
