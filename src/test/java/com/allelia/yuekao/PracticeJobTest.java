package com.allelia.yuekao;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** R8–R11: practise a chapter from the question-bank tab. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobTest {

    private static final String PHONE = "13800000091";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** 题库 → 第一篇 → 第一章: AnswerActivity opens on the chapter's first question. */
    private Activity openChapter() throws Exception {
        Activity main = StandIn.loginToMain(PHONE, "secret123");
        tap(main, "第一篇 基础护理知识");
        tap(main, "第一章 生命体征的评估与护理");
        Activity answer = StandIn.next(main);
        StandIn.waitUntil("the chapter's questions", () -> StandIn.withText(answer.getWindow().getDecorView(), "1/6") != null);
        return answer;
    }

    /** Waits for the text on the screen, then taps it, half a second after the last tap (the app drops faster taps). */
    static void tap(Activity activity, String text) throws InterruptedException {
        Thread.sleep(500);
        StandIn.waitUntil(text, () -> StandIn.withText(activity.getWindow().getDecorView(), text) != null);
        StandIn.tap(activity, text);
    }

    @Test
    public void chapterOpensOnItsQuestions() throws Exception {
        Activity answer = openChapter();
        assertNotNull(StandIn.withText(answer.getWindow().getDecorView(), "第一章 生命体征的评估与护理"));
    }
}
