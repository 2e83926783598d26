/*
 * Walks the exam guide reached from the bank tab's 考试指南 entry. openGuide logs in and opens the
 * first level. open taps an entry and returns whatever screen it starts, and page reads a
 * WebViewActivity's title together with the HTML it loaded. An entry with children opens another
 * ExamGuideTwoActivity level, while a node without children opens a WebViewActivity page.
 */
package com.allelia.yuekao;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideTwoActivity;
import com.allelia.yuekao.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read the exam guide from the question bank's header entry 考试指南. */
@RunWith(RobolectricTestRunner.class)
public class ExamGuideJobTest {

    private static final String PHONE = "13800000020";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    /** From the start to the guide's first level. */
    private static ExamGuideActivity openGuide() throws Exception {
        Activity main = StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.waitForText(main, "考试指南");
        StandIn.tap(main, "考试指南");
        ExamGuideActivity guide = (ExamGuideActivity) StandIn.next(main);
        // Waiting for 考试概况 makes sure the first level has loaded before a caller taps into it.
        StandIn.waitForText(guide, "考试概况");
        return guide;
    }

    /** Taps a guide entry and returns the screen it opens. */
    private static Activity open(Activity from, String entry) {
        StandIn.tap(from, entry);
        return StandIn.next(from);
    }

    /** The page's title and the HTML the page was given, once it arrived. */
    private static String page(WebViewActivity page) throws InterruptedException {
        WebView web = page.findViewById(R.id.examguidethree_wv);
        // The HTML is handed over with loadDataWithBaseURL only after its request returns, so the
        // wait polls the WebView shadow's record of that call.
        StandIn.waitUntil("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The result reads title:html, for example "报名时间:<h3>报名时间</h3>…", which the tests match
        // with startsWith or contains.
        return ((TextView) page.findViewById(R.id.commonTitle_title_tv)).getText() + ":"
                + shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void walkTheGuideLevelsToAPage() throws Exception {
        Activity overview = open(openGuide(), "考试概况");
        assertTrue(overview instanceof ExamGuideTwoActivity);
        Activity signUp = open(overview, "报名须知");
        assertTrue(signUp instanceof ExamGuideTwoActivity);
        // The second level's entries arrive after it opens, so 报名条件 is awaited before 报名时间 is
        // tapped.
        StandIn.waitForText(signUp, "报名条件");
        Activity page = open(signUp, "报名时间");
        assertTrue(page instanceof WebViewActivity);
        String shown = page((WebViewActivity) page);
        assertTrue(shown, shown.startsWith("报名时间:<h3>报名时间</h3>"));
        assertTrue(shown, shown.contains("具体时间以当年考试公告为准"));
    }

    @Test
    public void nodeWithoutChildrenOpensItsPage() throws Exception {
        Activity overview = open(openGuide(), "考试概况");
        Activity page = open(overview, "考试介绍");
        assertEquals(WebViewActivity.class, page.getClass());
        assertTrue(page((WebViewActivity) page).startsWith("考试介绍:<h3>考试介绍</h3><p>护士执业资格考试包括"));
    }
}
