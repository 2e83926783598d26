package com.allelia.yuekao;

import android.content.Intent;
import android.widget.ListView;

import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.mvp.ui.activity.VideoDownloadActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoLocalActivity;
import com.allelia.yuekao.util.DownloadHelper;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.VideoDownloadDao;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * D17 (V3): a lesson video downloaded from the video service, then found under its course, book
 * and chapter in the download list and played from the file.
 */
@RunWith(RobolectricTestRunner.class)
public class V3DownloadJobTest {

    /** Taps a row at a hand's pace (the screens drop taps closer than 500 ms as repeats). */
    private static void tapRow(ListView list, String text) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        StandIn.tapRow(list, text);
    }

    @Test
    public void downloadedLessonIsListedByCourseBookChapterAndPlaysOffline() throws Exception {
        StandIn.start();
        StandIn.login("13900000037", "secret123");
        String guid = LoginManager.getInstance(RuntimeEnvironment.getApplication()).getGuid();
        // The free first lesson's play auth, as the chapter screen asks for it before a batch download.
        JsonObject play = new Gson().fromJson(StandIn.call("/api/knowledge/video?guid=" + guid + "&knowledgeID=1001"), JsonObject.class);
        VideoDownloadBean lesson = new VideoDownloadBean(null, 1, 2001, "vid-kd-1001", "体温的评估", null, 0L,
                play.getAsJsonObject("data").get("PlayAuth").getAsString(), null, "护理学课程", 7, null, true,
                "基础护理学", 1, null, "第一章 生命体征", 101, 0, 0, 0, 0, 1, null, null);
        DownloadHelper.getInstance().add(Collections.singletonList(lesson));

        VideoDownloadActivity courses = Robolectric.buildActivity(VideoDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDownloadActivity.class)).setup().get();
        StandIn.waitUntil("the finished download", () -> courses.adapter.getCount() == 1
                && courses.adapter.getItem(0).getDownloadState() == VideoDownloadDao.STATE_DONE);
        ListView list = courses.listView;
        StandIn.waitUntil("the course row", () -> list.getChildCount() == 1);
        tapRow(list, "护理学课程");
        VideoDownloadActivity books = (VideoDownloadActivity) StandIn.next(courses);
        tapRow(books.listView, "基础护理学");
        VideoDownloadActivity chapters = (VideoDownloadActivity) StandIn.next(books);
        tapRow(chapters.listView, "第一章 生命体征");
        VideoDownloadActivity videos = (VideoDownloadActivity) StandIn.next(chapters);
        tapRow(videos.listView, "体温的评估");
        VideoLocalActivity local = (VideoLocalActivity) StandIn.next(videos);

        assertEquals("体温的评估", local.toolbarTitle.getText().toString());
        assertEquals(64 * 1024, new File(local.video.getVideoPath()).length());
        assertNotEquals("该视频文件不存在", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
