/*
 * Downloads a chapter's lessons as a VIP user from the chapter page, then follows the download
 * list from course to book to chapter to video and opens the local player. Before the chapter
 * screen opens, the server is told the user's last app is 2001 and the user is made VIP, and the
 * course bean gains a book name and id. inDialog searches the dialog fragments for a view with
 * given text; tapDialog waits for that view, pauses 600 ms and clicks it. Each level of the
 * download list is a new VideoDownloadActivity taken with StandIn.next.
 */
package com.allelia.yuekao;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.mvp.ui.activity.CourseChapterActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoDownloadActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoLocalActivity;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.VideoDownloadDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * V3: a chapter's lessons downloaded from the chapter page (batch download, a VIP user's),
 * then found under their course, book and chapter in the download list and played from the file.
 */
@RunWith(RobolectricTestRunner.class)
public class V3DownloadJobTest {

    /** Taps a row at a hand's pace (the screens drop taps closer than 500 ms as repeats). */
    private static void tapRow(ListView list, String text) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        StandIn.tapRow(list, text);
    }

    /** Taps the text of a dialog the activity shows, once it shows. */
    private static void tapDialog(FragmentActivity activity, String text) throws InterruptedException {
        // Dialogs appear asynchronously, so it waits first. The view is then looked up again after
        // the pause rather than kept from the wait.
        StandIn.waitUntil(text, () -> inDialog(activity, text) != null);
        Thread.sleep(600);
        inDialog(activity, text).performClick();
    }

    private static View inDialog(FragmentActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only dialog fragments with a Dialog are searched. The first match in manager order
            // is returned, and null means no dialog shows the text.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && StandIn.withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null) {
                return StandIn.withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
            }
        }
        return null;
    }

    @Test
    public void chapterDownloadedFromTheChapterPageIsListedByCourseBookChapterAndPlaysOffline() throws Exception {
        StandIn.start();
        StandIn.login("13900000037", "secret123");
        String guid = LoginManager.getInstance(RuntimeEnvironment.getApplication()).getGuid();
        // Both server calls run before the chapter screen loads, so it opens with the user's app
        // and VIP status already set.
        StandIn.call("/api/user/setLastApp?appID=2001&appVn=97&guid=" + guid);
        StandIn.call("/__test/vip?phone=13900000037&appID=2001");
        // The book chosen on the book page, as CourseBookActivity hands the course on.
        CourseIntentBean course = V3CourseVideoJobTest.nursingCourse();
        course.setBookName("基础护理学");
        course.setBookID(1);
        CourseChapterActivity chapters = Robolectric.buildActivity(CourseChapterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseChapterActivity.class).putExtra("intent_data", course)).setup().get();
        // The screen loads its labels asynchronously, so the test waits before tapping labels 2
        // and 4 and then the start button.
        StandIn.waitForText(chapters, CourseChapterActivity.LABEL_ITEM_2);
        StandIn.tap(chapters, CourseChapterActivity.LABEL_ITEM_2);
        StandIn.tap(chapters, CourseChapterActivity.LABEL_ITEM_4);
        StandIn.tap(chapters, "开始缓存");
        tapDialog(chapters, chapters.getString(R.string.define));   // a mobile network: download anyway
        // Two lessons are queued. The look button on the success dialog then opens the download
        // list.
        StandIn.waitUntil("the download's answer", () -> inDialog(chapters, "2 个缓存任务添加成功") != null);
        tapDialog(chapters, chapters.getString(R.string.look));

        VideoDownloadActivity courses = (VideoDownloadActivity) StandIn.next(chapters);
        // The list groups downloads by course, so there is one row, and it waits until that row is
        // marked done.
        StandIn.waitUntil("the finished downloads", () -> courses.adapter.getCount() == 1
                && courses.adapter.getItem(0).getDownloadState() == VideoDownloadDao.STATE_DONE);
        ListView list = courses.listView;
        StandIn.waitUntil("the course row", () -> list.getChildCount() == 1);
        tapRow(list, "护理学课程");
        VideoDownloadActivity books = (VideoDownloadActivity) StandIn.next(courses);
        tapRow(books.listView, "基础护理学");
        VideoDownloadActivity chapterList = (VideoDownloadActivity) StandIn.next(books);
        tapRow(chapterList.listView, "第一章 生命体征");
        VideoDownloadActivity videos = (VideoDownloadActivity) StandIn.next(chapterList);
        // The chapter level lists both downloaded lessons.
        assertEquals(2, videos.adapter.getCount());
        tapRow(videos.listView, "体温的评估");
        VideoLocalActivity local = (VideoLocalActivity) StandIn.next(videos);

        assertEquals("体温的评估", local.toolbarTitle.getText().toString());
        // The played file has the size the download wrote, 64 × 1024 = 65536 bytes, and no
        // missing-file toast appeared.
        assertEquals(64 * 1024, new File(local.video.getVideoPath()).length());
        assertNotEquals("该视频文件不存在", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
