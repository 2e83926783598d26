/*
 * Checks the update log opened from 我的 on the main screen, against a server reset and given a
 * registered user with subject 2001. The question-update list must show two entries; tapping the
 * unread one opens AnswerActivity on those five questions, and the server must then report that
 * version as read. Handing the answer screen's result back to the log lets it clear the row's dot.
 * The 指南更新 tab lists three guide entries, and one opens a page whose HTML is loaded into a
 * WebView.
 */
package com.allelia.yuekao;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.Guide_Update_DetailsActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.activity.Update_LogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 更新日志: an updated-questions entry opens those questions (versionTest) and is marked
 * read; an updated guide chapter opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateLogJobTest {

    private static final String PHONE = "13800000023";
    private static final String PASSWORD = "secret123";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    @Test
    public void updatedQuestionsAndGuideChaptersOpen() throws Exception {
        UpMainActivity main = (UpMainActivity) StandIn.loginFromStart(PHONE, PASSWORD);
        StandIn.tap(main, "我的");
        ListView rows = main.findViewById(R.id.upMy_listView);
        StandIn.tapRow(rows, "更新日志");
        Update_LogActivity log = (Update_LogActivity) StandIn.next(main);

        ListView versions = log.findViewById(R.id.test_listview1);
        StandIn.waitUntil("the question updates", () -> versions.getChildCount() == 2);
        View first = StandIn.withText(versions, "2024-03-15 更新试题5题");
        assertNotNull(first);
        // The red dot is a sibling of the title inside the same row, so it is looked up from the
        // text view's parent.
        assertEquals(View.VISIBLE, ((View) first.getParent()).findViewById(R.id.red_dot).getVisibility());
        StandIn.tap(versions, "2024-03-15 更新试题5题");
        AnswerActivity answer = (AnswerActivity) StandIn.next(log);
        // The FROM extra tells AnswerActivity it was opened from a question update.
        assertEquals("试题更新", answer.getIntent().getStringExtra("FROM"));
        // "1/5" shows once the first of the five updated questions is on screen.
        StandIn.waitUntil("the updated questions", () -> StandIn.withText(answer.getWindow().getDecorView(), "1/5") != null);
        assertTrue(((TextView) answer.findViewById(R.id.itemAnswer_title_tv)).getText().toString().contains("七步洗手法"));
        // A fresh login on the server gives a guid for the direct API call below.
        String guid = StandIn.guid(PHONE, PASSWORD);
        // The JSON match depends on the field order and values of version 1, isRead 1 marking it
        // read.
        StandIn.waitUntil("the version read on the server", () -> StandIn.call("/api/feedbacktest/versionList?appID=2001&guid=" + guid)
                .contains("\"VersionID\":1,\"OperateTime\":\"2024-03-15 10:30:00\",\"TestCount\":5,\"isRead\":1"));
        answer.onBackPressed();
        // The log receives the answer screen's result as if the system had delivered it, which is
        // what reloads the list.
        shadowOf(log).receiveResult(answer.getIntent(), shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        // The row is found again by its text, since the list may rebind its rows after the reload.
        StandIn.waitUntil("the dot gone", () -> ((View) StandIn.withText(versions, "2024-03-15 更新试题5题")
                .getParent()).findViewById(R.id.red_dot).getVisibility() == View.GONE);

        StandIn.tap(log, "指南更新");
        ListView guides = log.findViewById(R.id.kslog_lv);
        StandIn.waitUntil("the guide updates", () -> guides.getChildCount() == 3);
        // The entry text joins time and title with two spaces; withText needs it exactly.
        StandIn.tap(guides, "2024-01-10 09:00:00  考试介绍");
        Guide_Update_DetailsActivity page = (Guide_Update_DetailsActivity) StandIn.next(log);
        WebView web = page.findViewById(R.id.webview);
        // The shadow records loadDataWithBaseURL, so the page arrives as HTML data rather than a
        // URL.
        StandIn.waitUntil("the guide page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("一次考试通过两个科目为考试成绩合格"));
    }
}
