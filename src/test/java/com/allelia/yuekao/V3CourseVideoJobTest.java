/*
 * Walks the course screens as a logged-in user without a purchase: the book list, the chapter list
 * expanded to its lessons, then the video screen. tapRow moves both looper time and wall time 600
 * ms on before StandIn.tapRow, since the screens drop taps under 500 ms apart. nursingCourse
 * builds the course bean the course list would pass, and V3DownloadJobTest reuses it. The test
 * compares the player's auth with what the server returns for the same guid and knowledge id,
 * sends video feedback, and checks purchase offers through V3PocketBookJobTest.payOffered.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.widget.ListView;

import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.mvp.ui.activity.CourseBookActivity;
import com.allelia.yuekao.mvp.ui.activity.CourseChapterActivity;
import com.allelia.yuekao.mvp.ui.activity.CourseVideoActivity;
import com.allelia.yuekao.mvp.ui.fragment.CourseChildFragment;
import com.allelia.yuekao.mvp.ui.fragment.VideoFeedbackFragment;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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

/**
 * V3: a course's book, its chapter and lessons; an unpaid user plays the free first lesson
 * with the play auth the video service issued, and is offered the purchase for the second.
 */
@RunWith(RobolectricTestRunner.class)
public class V3CourseVideoJobTest {

    /** Taps a row at a hand's pace (the screens drop taps closer than 500 ms as repeats). */
    static void tapRow(ListView list, String text) throws InterruptedException {
        // Both the looper clock and wall time move past the 500 ms repeat window before the tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Thread.sleep(600);
        StandIn.tapRow(list, text);
        ShadowLooper.idleMainLooper();
    }

    /** The course as the course list (CourseChildFragment) hands it on, with the classes that open it. */
    static CourseIntentBean nursingCourse() {
        CourseIntentBean course = new CourseIntentBean();
        course.setCourseName("护理学课程");
        course.setCourseID(7);
        course.setHasBook(true);
        // The vnJson maps class id 1 to its class name. hasBook is true, matching the book screen
        // opened below.
        course.setVnJson("{\"1\":{\"vname\":\"VIP班\"}}");
        return course;
    }

    @Test
    public void unpaidUserPlaysTheFreeFirstLessonAndIsOfferedThePurchaseForTheSecond() throws Exception {
        StandIn.start();
        StandIn.login("13900000038", "secret123");
        String guid = LoginManager.getInstance(RuntimeEnvironment.getApplication()).getGuid();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseBookActivity.class)
                .putExtra(CourseChildFragment.EXTRA_DATA, nursingCourse());
        CourseBookActivity books = Robolectric.buildActivity(CourseBookActivity.class, intent).setup().get();
        StandIn.waitUntil("the course's books", () -> books.mListView.getChildCount() == 1);
        tapRow(books.mListView, "基础护理学");
        CourseChapterActivity chapters = (CourseChapterActivity) StandIn.next(books);
        // The book has one chapter row. Tapping it expands it to three rows: the chapter and its
        // two lessons.
        StandIn.waitUntil("the book's chapters", () -> chapters.expandableLV.getChildCount() == 1);
        assertEquals(CourseChapterActivity.LABEL_ITEM_1, chapters.rightText.getText().toString());
        tapRow(chapters.expandableLV, "第一章 生命体征");
        StandIn.waitUntil("the chapter's lessons", () -> chapters.expandableLV.getChildCount() == 3);
        tapRow(chapters.expandableLV, "脉搏的评估");
        // The second lesson offers the purchase and starts no screen; only the first lesson opens
        // the video activity.
        assertTrue("the second lesson is for buyers", V3PocketBookJobTest.payOffered(chapters));
        tapRow(chapters.expandableLV, "体温的评估");
        CourseVideoActivity video = (CourseVideoActivity) StandIn.next(chapters);

        StandIn.waitUntil("the play auth", () -> video.videoPlayer.getAuthInfo() != null);
        // The expected auth is read from the same endpoint, so the test compares against whatever
        // the server issued for knowledge 1001 rather than a fixed value.
        JsonObject issued = new Gson().fromJson(StandIn.call("/api/knowledge/video?guid=" + guid + "&knowledgeID=1001"), JsonObject.class);
        assertEquals("vid-kd-1001", video.videoPlayer.getAuthInfo().getVid());
        assertEquals(issued.getAsJsonObject("data").get("PlayAuth").getAsString(), video.videoPlayer.getAuthInfo().getPlayAuth());
        StandIn.waitUntil("the chapter's PPT pages", () -> "1/3".equals(video.pptFragment.pageNumTv.getText().toString()));
        VideoFeedbackFragment feedback = video.feedbackFragment;
        StandIn.tap(feedback.tagFlowLayout, "声音问题");
        feedback.inputEt.setText("声音断断续续");
        StandIn.tap(feedback.submitBtn, "提交");
        // String.valueOf guards against a null latest toast before comparing.
        StandIn.waitUntil("the feedback's answer", () -> "反馈成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(V3PocketBookJobTest.payOffered(video));
        tapRow(video.listFragment.expandableLV, "脉搏的评估");
        // Choosing the paid lesson inside the video screen offers the purchase and leaves the
        // player on the first lesson's vid.
        assertTrue("the second lesson is for buyers", V3PocketBookJobTest.payOffered(video));
        assertEquals("vid-kd-1001", video.videoPlayer.getAuthInfo().getVid());
    }
}
