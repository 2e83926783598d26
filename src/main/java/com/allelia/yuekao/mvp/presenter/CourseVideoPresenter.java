/*
 * Serves the chapter and video pages for the course and book in the CourseIntentBean given at
 * construction, dispatching on the code in request. Most codes add the session's guid and appID
 * through session, send through the base send and answer the page's onResult. Code 0 turns the
 * selected lessons into download records for DownloadHelper. failed is overridden so that a failed
 * download answers its message under code 0 rather than reaching onError.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.CourseChapterBean;
import com.allelia.yuekao.bean.CourseChapterMenuBean;
import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.adapter.ChapterExpandableAdapter;
import com.allelia.yuekao.mvp.ui.fragment.VideoFeedbackFragment;
import com.allelia.yuekao.network.ApiException;
import com.allelia.yuekao.util.DownloadHelper;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.VideoDownloadDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 章节与课程视频 (CourseChapterActivity, CourseVideoActivity) of the course, book and chapter in
 * the page's CourseIntentBean: -1 the pay dialog's text (the classes of the course's vnJson, one a
 * line), 1 the chapters with their lessons (answered as 2; none answers null), 0 the selected
 * lessons (KNOWLEDGE_ID, the other keys name the chapters by their IDs) kept in VideoDownloadDao
 * and downloaded (answers how many were added, or a message), 3 a lesson's play auth (and a study
 * count for its book), 4 the chapter's PPT pages, 5 a video feedback on the lesson.
 */
public class CourseVideoPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    private final Context context;
    private final CourseIntentBean course;

    public CourseVideoPresenter(BaseActivity<?> activity, CourseIntentBean course) {
        super(activity);
        this.context = activity;
        this.course = course;
    }

    public void request(int code, Map<String, Object> given) {
        switch (code) {
            case -1:
                view.onResult(-1, classNames());
                break;
            case 1:
                Map<String, Object> params = session(given);
                params.put("courseID", course.getCourseID());
                params.put("bookID", course.getBookID());
                // The chapters are sent and answered under code 2, not 1, so a failure also
                // reaches failed with code 2. A menu without children answers null.
                send(2, api.chapterMenuKnowledge(params), as(CourseChapterBean.class), data -> {
                    CourseChapterMenuBean menu = data == null ? null : data.getChapterMenu();
                    view.onResult(2, menu == null || menu.getChilds() == null || menu.getChilds().isEmpty() ? null : menu);
                });
                break;
            case 0:
                download(given);
                break;
            case 3:
                Map<String, Object> count = session(given);
                count.put("courseID", course.getCourseID());
                count.put("bookID", course.getBookID());
                send(3, api.knowledgeVideo(session(given)), as(JsonObject.class), auth -> {
                    view.onResult(3, auth);
                    // The study count is sent only after the auth has reached the page, and it
                    // alone carries courseID and bookID. Its data passes through unparsed and its
                    // reply is ignored; a refused or failed count goes to failed(6, ..), which
                    // reaches the page's onError.
                    send(6, api.addVideoCount(count), data -> data, data -> {
                    });
                });
                break;
            case 4:
                send(4, api.getChapterPPT(session(given)), as(JsonArray.class),
                        pages -> view.onResult(4, new JSONArray(pages == null ? "[]" : pages.toString())));
                break;
            case 5:
                feedback(given);
                break;
        }
    }

    /** The page's request parameters with the session's guid and subject. */
    private Map<String, Object> session(Map<String, Object> given) {
        Map<String, Object> params = params(given);
        LoginManager login = LoginManager.getInstance(context);
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        return params;
    }

    private String classNames() {
        StringBuilder names = new StringBuilder();
        // Each vnJson value that reads as a JSON object adds its vname and a newline, and other
        // values are skipped. A course without vnJson gives an empty string.
        JSONObject vnJson = StringUtils.toJsonObject(course.getVnJson());
        if (vnJson != null) {
            for (Iterator<String> it = vnJson.keys(); it.hasNext(); ) {
                JSONObject vn = StringUtils.toJsonObject(vnJson.opt(it.next()));
                if (vn != null) {
                    names.append(vn.optString("vname")).append("\n");
                }
            }
        }
        return names.toString();
    }

    private void download(Map<String, Object> given) {
        // given must not be null. It is copied so that once the lesson IDs are removed, only the
        // chapter entries (name to chapter ID) remain in the copy.
        Map<String, Object> chapters = new HashMap<>(given);
        Map<String, Object> params = session(null);
        params.put("knowledgeIDs", chapters.remove(ChapterExpandableAdapter.KNOWLEDGE_ID_KEY));
        UserLoginBean.UserLoginInfo user = LoginManager.getInstance(context).getLoginInfo();
        send(0, api.batchDownload(params), as(JsonArray.class), videos -> {
            List<VideoDownloadBean> added = new ArrayList<>();
            for (JsonElement e : videos) {
                JsonObject video = e.getAsJsonObject();
                String videoId = video.getAsJsonObject("VideoMeta").get("VideoId").getAsString();
                // A video whose VideoId is already in VideoDownloadDao is not added again.
                if (VideoDownloadDao.getInstance().findByVideoId(videoId) != null) {
                    continue;
                }
                int chapterID = video.get("ChapterID").getAsInt();
                String chapterName = null;
                for (Map.Entry<String, Object> chapter : chapters.entrySet()) {
                    // The chapter name is the key whose value equals ChapterID as an Integer; with
                    // several such keys the last one wins, and with none the name stays null. For
                    // example, {"第一章": 12} with ChapterID 12 gives 第一章.
                    if (Integer.valueOf(chapterID).equals(chapter.getValue())) {
                        chapterName = chapter.getKey();
                    }
                }
                added.add(new VideoDownloadBean(null, user.getUserID(), user.getAppID(), videoId,
                        video.get("Summary").getAsString(), course.getCourseImage(), 0L, video.get("PlayAuth").getAsString(), null,
                        course.getCourseName(), course.getCourseID(), course.getCourseImage(), course.isHasBook(),
                        course.getBookName(), course.getBookID(), course.getBookImage(), chapterName, chapterID,
                        0, 0, 0, VideoDownloadDao.STATE_WAITING, 1, "", null));
            }
            // When every video is already kept, the page gets a message instead of a count, so
            // onResult(0, ..) carries either a String or an Integer.
            if (added.isEmpty()) {
                view.onResult(0, "所选视频已在缓存列表中");
                return;
            }
            DownloadHelper.getInstance().add(added);
            view.onResult(0, added.size());
        });
    }

    private void feedback(Map<String, Object> given) {
        LoginManager login = LoginManager.getInstance(context);
        // The picked types come as a collection under TYPE_KEY and are sent joined by commas, for
        // example [1, 3] as "1,3".
        String types = TextUtils.join(",", (Collection<?>) given.get(VideoFeedbackFragment.TYPE_KEY));
        // The feedback runs as a callable on the io scheduler, and its result is passed through
        // unparsed. The page hears only true under code 5.
        send(5, Observable.fromCallable(() -> AuthApi.setUseranKuiKao(login.getGuid(), login.getAppID() + "",
                course.getBookID(), 1, course.getChapterID(), given.get("knowledgeID") + "", types,
                (String) given.get(VideoFeedbackFragment.CONTENT_KEY), 1, (String) given.get("summary"),
                course.getChapterName(), course.getBookName(), "")), data -> data, data -> view.onResult(5, true));
    }

    /** A refused or failed download answers its message, as the chapter page shows it. */
    @Override
    public void failed(int code, Throwable e) {
        // The base send has already shown a toast. For code 0 the page still gets, through
        // onResult, the server's msg for a refused reply or a fixed network message for any other
        // failure.
        if (code == 0) {
            view.onResult(0, e instanceof ApiException ? e.getMessage() : "网络好像不太给力啊~~~");
        } else {
            super.failed(code, e);
        }
    }
}
