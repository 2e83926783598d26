/*
 * Holds two Robolectric tests that each start StandIn, register, choose subject 2001 and log in
 * with their own phone number before building a screen. The first takes the first fragment of the
 * update log, waits for two rows, taps one and checks that the answering screen opens titled 试题更新
 * with five pages in review mode. The second builds the guide page directly from an Intent, waits
 * for its title and for the WebView to receive HTML, then checks the text and that the no-data
 * label is hidden.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.webkit.WebView;

import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideDetailsActivity;
import com.allelia.yuekao.mvp.ui.activity.UpdateLogActivity;
import com.allelia.yuekao.mvp.ui.fragment.UpdateQuestionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D (V3) 更新日志: an updated question opens in the answering screen; an updated guide entry opens its page, as 指南更新 starts it. */
@RunWith(RobolectricTestRunner.class)
public class V3UpdateLogJobTest {

    @Test
    public void anUpdatedQuestionOpensInTheAnsweringScreen() throws Exception {
        StandIn.start();
        StandIn.register("13900000029", "secret123");
        StandIn.chooseSubject("13900000029", "secret123", 2001);
        StandIn.login("13900000029", "secret123");
        UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        // Fragment index 0 is taken as the question-update list; the cast throws if another
        // fragment comes first.
        UpdateQuestionFragment updates = (UpdateQuestionFragment) log.getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil("the updated questions", () -> updates.adapter.getCount() == 2);
        // The row's "5题" matches the five pages the answering screen is expected to hold below.
        StandIn.tapRow(updates.listView, "2024-03-15 更新试题5题");
        AnswerQuestionActivity answering = (AnswerQuestionActivity) StandIn.next(log);
        assertEquals("试题更新", answering.toolbarTitle.getText().toString());
        // The pager fills in later, so its count is polled rather than read once.
        StandIn.waitUntil("the version's questions", () -> answering.pagerAdapter.getCount() == 5);
        assertTrue(answering.pagerAdapter.isReviewMode());
    }

    @Test
    public void anUpdatedGuideEntryOpensItsPage() throws Exception {
        StandIn.start();
        StandIn.register("13900000028", "secret123");
        StandIn.chooseSubject("13900000028", "secret123", 2001);
        StandIn.login("13900000028", "secret123");
        // The page is started with its "data" and "title" extras directly rather than through a
        // tap on a list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamGuideDetailsActivity.class)
                .putExtra("data", "1").putExtra("title", "考试介绍");
        ExamGuideDetailsActivity page = Robolectric.buildActivity(ExamGuideDetailsActivity.class, intent).setup().get();
        StandIn.waitForText(page, "考试介绍");
        WebView web = page.mWebView;
        // Robolectric's ShadowWebView records the last loadDataWithBaseURL call; null means no
        // HTML has been handed to the WebView yet.
        StandIn.waitUntil("the guide page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("一次考试通过两个科目为考试成绩合格"));
        // The no-data label stays gone once content is shown.
        assertEquals(android.view.View.GONE, page.mNo_data_tv.getVisibility());
    }
}
