/*
 * Opens video_download.db once through greenDAO and keeps its VideoDownloadBeanDao in a lazily
 * created singleton, so every caller shares one session. Writes pass straight to greenDAO by
 * entity. Reads build queries that filter by videoId, by downloadState, or by an ID matched
 * against either courseId or bookId.
 */
package com.allelia.yuekao.util;

import android.content.Context;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.dao.DaoMaster;
import com.allelia.yuekao.dao.DaoSession;
import com.allelia.yuekao.dao.VideoDownloadBeanDao;

import java.util.List;

/**
 * The downloaded lesson videos of this device (greenDAO table VIDEO_DOWNLOAD_BEAN in
 * video_download.db), one row per video. downloadState: 0 downloaded, 1 downloading, 2 waiting,
 * 3 paused.
 */
public class VideoDownloadDao {

    public static final int STATE_DONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_WAITING = 2;
    public static final int STATE_PAUSED = 3;

    private static VideoDownloadDao instance;
    private final VideoDownloadBeanDao dao;

    private VideoDownloadDao(Context context) {
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // download rows do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "video_download.db");
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
        dao = session.getVideoDownloadBeanDao();
    }

    /**
     * synchronized stops two threads that arrive first together from opening the database twice;
     * the application context keeps no activity alive.
     */
    public static synchronized VideoDownloadDao getInstance() {
        if (instance == null) {
            instance = new VideoDownloadDao(MyApplication.getAppContext());
        }
        return instance;
    }

    public VideoDownloadBeanDao getDao() {
        return dao;
    }

    public VideoDownloadBean findByVideoId(String videoId) {
        // limit(1) keeps unique from throwing when several rows share a videoId: it returns one of
        // them, or null when none matches.
        return dao.queryBuilder().where(VideoDownloadBeanDao.Properties.videoId.eq(videoId)).limit(1).unique();
    }

    public void update(VideoDownloadBean video) {
        dao.update(video);
    }

    public void insert(VideoDownloadBean video) {
        dao.insert(video);
    }

    public void delete(VideoDownloadBean video) {
        dao.delete(video);
    }

    /** All videos of the course (by its ID, or its book's ID), downloaded or not. */
    public List<VideoDownloadBean> getVideos(int courseId) {
        // A courseId of 7 returns rows with courseId 7 or bookId 7; a row that matches both
        // appears once.
        return dao.queryBuilder().whereOr(VideoDownloadBeanDao.Properties.courseId.eq(courseId),
                VideoDownloadBeanDao.Properties.bookId.eq(courseId)).list();
    }

    /** The course's (or book's) videos that are downloaded and can be played offline. */
    public List<VideoDownloadBean> getOfflineVideos(int courseId) {
        // where and whereOr are joined by AND: downloadState 0 and (courseId or bookId equal to
        // the argument).
        return dao.queryBuilder().where(VideoDownloadBeanDao.Properties.downloadState.eq(STATE_DONE))
                .whereOr(VideoDownloadBeanDao.Properties.courseId.eq(courseId),
                        VideoDownloadBeanDao.Properties.bookId.eq(courseId)).list();
    }

    public List<VideoDownloadBean> getDownloaded() {
        return dao.queryBuilder().where(VideoDownloadBeanDao.Properties.downloadState.eq(STATE_DONE))
                .orderAsc(VideoDownloadBeanDao.Properties.id).list();
    }

    public List<VideoDownloadBean> getUnfinished() {
        // notEq catches states 1, 2 and 3 and any other nonzero value.
        return dao.queryBuilder().where(VideoDownloadBeanDao.Properties.downloadState.notEq(STATE_DONE))
                .orderAsc(VideoDownloadBeanDao.Properties.id).list();
    }
}
