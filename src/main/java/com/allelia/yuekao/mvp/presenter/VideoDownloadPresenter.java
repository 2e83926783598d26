/*
 * Reads the local download records rather than the network, and its fixed type and query id pick
 * which level loadItems builds. group folds videos into one summary row per key, and videosOf maps
 * a row back to its videos so deleteSelected can remove both their files and their records.
 * Between startListening and stopListening, each download change posts refresh to the main thread.
 * onDestroy removes the listener.
 */
package com.allelia.yuekao.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.activity.VideoDownloadActivity;
import com.allelia.yuekao.util.DownloadHelper;
import com.allelia.yuekao.util.FileHelper;
import com.allelia.yuekao.util.FileSizeFormatter;
import com.allelia.yuekao.util.VideoDownloadDao;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下载管理: the rows of one level of the downloaded videos (VideoDownloadActivity's types: courses
 * with a leading "downloading" row, a course's books, a book's or course's chapters, a chapter's
 * videos, the unfinished downloads), read from VideoDownloadDao; deleting a row deletes its videos
 * and their files. While listening, each change of a download refreshes the page (onUpdate 0 for
 * the course page, 5 with the unfinished list for the downloading page).
 */
public class VideoDownloadPresenter implements ActivityContract.ActivityPresenter {

    private final VideoDownloadActivity view;
    private final int type;
    /**
     * The id of the parent course, book or chapter the level is filtered by; unused for
     * TYPE_COURSE and TYPE_DOWNLOADING.
     */
    private final int queryId;
    /**
     * Bound to the main looper so refresh, which calls into the view, runs on the UI thread
     * whatever thread the listener is called on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Kept in one field so stopListening removes the same instance that was added; the changed
     * video is ignored and the whole level is reloaded.
     */
    private final DownloadHelper.Listener listener = video -> main.post(this::refresh);

    public VideoDownloadPresenter(VideoDownloadActivity view, int type, int queryId) {
        this.view = view;
        this.type = type;
        this.queryId = queryId;
    }

    /**
     * Missing ids and states count as 0, so a video with no course id matches a queryId of 0.
     */
    private static int n(Integer i) {
        return i == null ? 0 : i;
    }

    public List<VideoDownloadBean> loadItems() {
        VideoDownloadDao dao = VideoDownloadDao.getInstance();
        List<VideoDownloadBean> rows = new ArrayList<>();
        switch (type) {
            case VideoDownloadActivity.TYPE_COURSE:
                List<VideoDownloadBean> unfinished = dao.getUnfinished();
                if (!unfinished.isEmpty()) {
                    VideoDownloadBean row = new VideoDownloadBean();
                    // With unfinished videos A paused at 40, B downloading at 70 and C in another
                    // state, the row shows count 3 and progress 70; if none is downloading, the
                    // first one's progress is used.
                    VideoDownloadBean current = unfinished.get(0);
                    // No break, so when several are downloading the last one wins.
                    for (VideoDownloadBean v : unfinished) {
                        if (n(v.getDownloadState()) == VideoDownloadDao.STATE_DOWNLOADING) {
                            current = v;
                        }
                    }
                    row.setCourseTitle("正在缓存");
                    row.setDownloadState(VideoDownloadDao.STATE_DOWNLOADING);
                    row.setVideoNum(unfinished.size());
                    row.setDownloadProgress(n(current.getDownloadProgress()));
                    row.setDownloadSpeed(current.getDownloadSpeed());
                    rows.add(row);
                }
                rows.addAll(group(dao.getDownloaded(), v -> n(v.getCourseId())));
                break;
            case VideoDownloadActivity.TYPE_BOOK:
                // A course's videos grouped by book; TYPE_SECTION below skips the book level and
                // groups a course's videos by chapter directly.
                rows.addAll(group(filter(dao.getDownloaded(), v -> n(v.getCourseId()) == queryId), v -> n(v.getBookId())));
                break;
            case VideoDownloadActivity.TYPE_CHAPTER:
                rows.addAll(group(filter(dao.getDownloaded(), v -> n(v.getBookId()) == queryId), v -> n(v.getChapterId())));
                break;
            case VideoDownloadActivity.TYPE_SECTION:
                rows.addAll(group(filter(dao.getDownloaded(), v -> n(v.getCourseId()) == queryId), v -> n(v.getChapterId())));
                break;
            case VideoDownloadActivity.TYPE_LOCAL_VIDEO:
                // Individual videos, not grouped, since this is the last level.
                rows.addAll(filter(dao.getDownloaded(), v -> n(v.getChapterId()) == queryId));
                break;
            case VideoDownloadActivity.TYPE_DOWNLOADING:
                rows.addAll(dao.getUnfinished());
                break;
        }
        return rows;
    }

    private interface Key {
        int of(VideoDownloadBean v);
    }

    private interface Test {
        boolean of(VideoDownloadBean v);
    }

    private static List<VideoDownloadBean> filter(List<VideoDownloadBean> all, Test test) {
        List<VideoDownloadBean> out = new ArrayList<>();
        for (VideoDownloadBean v : all) {
            if (test.of(v)) {
                out.add(v);
            }
        }
        return out;
    }

    /** One row per key: the first video's fields, with the count, watched count and total size. */
    private static List<VideoDownloadBean> group(List<VideoDownloadBean> videos, Key key) {
        // LinkedHashMap keeps the rows in the order each key first appears in the DAO list.
        Map<Integer, VideoDownloadBean> rows = new LinkedHashMap<>();
        for (VideoDownloadBean v : videos) {
            VideoDownloadBean row = rows.get(key.of(v));
            if (row == null) {
                // Each group row is marked STATE_DONE, which is how videosOf tells it apart from
                // the course page's downloading row.
                row = new VideoDownloadBean(null, v.getUserId(), v.getAppId(), null, null, null, 0L, null, null,
                        v.getCourseTitle(), v.getCourseId(), v.getCourseImage(), v.getHasBook(), v.getBookTitle(),
                        v.getBookId(), v.getBookImage(), v.getChapterTitle(), v.getChapterId(), 0, 0, 100,
                        VideoDownloadDao.STATE_DONE, 0, null, null);
                rows.put(key.of(v), row);
            }
            // Each video adds one to the count and its size (null as 0), plus one watched when its
            // study progress is above 0; sizes 100, null and 50 add 150.
            row.setVideoNum(row.getVideoNum() + 1);
            row.setVideoSize(row.getVideoSize() + (v.getVideoSize() == null ? 0 : v.getVideoSize()));
            if (n(v.getStudyProgress()) > 0) {
                row.setStudyNum(row.getStudyNum() + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** The videos a row stands for on this level. */
    private List<VideoDownloadBean> videosOf(VideoDownloadBean row) {
        VideoDownloadDao dao = VideoDownloadDao.getInstance();
        switch (type) {
            case VideoDownloadActivity.TYPE_COURSE:
                // The downloading row carries STATE_DOWNLOADING, so it stands for every unfinished
                // video.
                if (n(row.getDownloadState()) != VideoDownloadDao.STATE_DONE) {
                    return dao.getUnfinished();
                }
                return filter(dao.getDownloaded(), v -> n(v.getCourseId()) == n(row.getCourseId()));
            case VideoDownloadActivity.TYPE_BOOK:
                return filter(dao.getDownloaded(), v -> n(v.getBookId()) == n(row.getBookId()));
            case VideoDownloadActivity.TYPE_CHAPTER:
            case VideoDownloadActivity.TYPE_SECTION:
                return filter(dao.getDownloaded(), v -> n(v.getChapterId()) == n(row.getChapterId()));
            // TYPE_LOCAL_VIDEO and TYPE_DOWNLOADING rows are videos themselves.
            default:
                List<VideoDownloadBean> one = new ArrayList<>();
                one.add(row);
                return one;
        }
    }

    public void deleteSelected(Set<Integer> positions, List<VideoDownloadBean> items) {
        // Positions index into items as loaded; items itself is not changed here, so the list has
        // to be loaded again afterwards.
        for (int position : positions) {
            for (VideoDownloadBean video : videosOf(items.get(position))) {
                // An unfinished video is marked paused before its file and its record are deleted.
                if (n(video.getDownloadState()) != VideoDownloadDao.STATE_DONE) {
                    video.setDownloadState(VideoDownloadDao.STATE_PAUSED);
                }
                FileHelper.getInstance().delete(video.getVideoPath());
                VideoDownloadDao.getInstance().delete(video);
            }
        }
        // Clears the caller's own set, so its selection is empty after the delete.
        positions.clear();
    }

    /** The downloading page: a tap pauses a video or lets it wait for its turn again. */
    public void toggleDownload(int position, List<VideoDownloadBean> items) {
        DownloadHelper.getInstance().toggle(items.get(position));
    }

    public void startListening() {
        DownloadHelper.getInstance().addListener(listener);
    }

    public void stopListening() {
        DownloadHelper.getInstance().removeListener(listener);
    }

    private void refresh() {
        // The downloading page gets its fresh list with the update; every other level gets code 0
        // with no data.
        if (type == VideoDownloadActivity.TYPE_DOWNLOADING) {
            view.onUpdate(5, loadItems());
        } else {
            view.onUpdate(0, null);
        }
    }

    /** The space the videos take and the space left on the device. */
    public String getStorageText() {
        File dir = DownloadHelper.getInstance().videoDir();
        long used = 0;
        // Only the directory's direct entries are summed; listFiles is null when the directory is
        // missing, which leaves 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                used += f.length();
            }
        }
        // The free figure is the usable space of the volume holding the video directory.
        return "已缓存" + FileSizeFormatter.getInstance().format(used)
                + "，剩余" + FileSizeFormatter.getInstance().format(dir.getUsableSpace()) + "可用";
    }

    @Override
    public void onDestroy() {
        // No refresh is posted after this, though one posted just before may still run.
        stopListening();
    }
}
