/*
 * Declares the types behind a video player screen built on the Aliyun VOD player view. The view
 * exposes its player, list widgets and text, and is bound to VideoPlayerActivity. It also receives
 * callbacks for loading, preparing, completion, errors, quality changes, player state, the first
 * frame, visibility and feedback. The model's save methods each take one String id. Its getters
 * return the play list, current video and teacher list, and two smaller views cover the play list
 * and player readiness.
 */
package com.allelia.yuekao.mvp.contract;

import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayListKaoDian;
import com.allelia.yuekao.entity.VideoPlayerBean;
import com.allelia.yuekao.entity.VideoTeacherBean;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;

import java.util.List;

public interface VideoPlayerContract {

    interface VideoPlayerView {
        AliyunVodPlayerView getAliVideo();

        ExpandableListView getSelectedIndex();

        ListView getRecyclerView();

        TextView getDetailsText();

        RelativeLayout getChildList();

        void bindActivity(VideoPlayerActivity activity);

        void onLoadStart();

        void onPrepareSuccess();

        void onDataLoaded();

        void onPlayCompletion();

        void onError();

        void onEmpty();

        /**
         * A quality-change failure carries an int code and a message, while success carries the
         * quality as a String.
         */
        void onChangeQualityFail(int errorCode, String message);

        void onRetry();

        void onChangeQualitySuccess(String quality);

        void onPlayerStateChanged(IAliyunVodPlayer.PlayerState state);

        void onFirstFramePlayed();

        void onVisibilityChanged(boolean gone);

        void onFeedbackSent(String questionId, String title);

        void onFeedbackResult(String result, String message);

        void resetFeedback();
    }

    interface VideoPlayerModel {
        void saveTeacherId(String teacherId);

        List<VideoTeacherBean.DataBean.TeacherItem> getTeacherList();

        boolean isFavorite(String questionId);

        /**
         * loadPlayList takes a chapter id, a section id and an int index and returns the list,
         * while getPlayList takes no arguments.
         */
        List<VideoPlayListBean> loadPlayList(String chapterId, String sectionId, int index);

        List<VideoPlayListBean> getPlayList();

        VideoPlayerBean getCurrentVideo();

        VideoPlayerBean.AliVideoBean getAliVideo();

        /**
         * findKnowledgeIndex takes a knowledge list and an int and returns an int.
         */
        int findKnowledgeIndex(List<VideoPlayListKaoDian.KnowledgeItem> list, int i);

        void saveChapter(String chapter);

        void saveSection(String section);

        void saveCourseId(String courseId);

        void saveVideoId(String videoId);

    }

    interface PlayerPresenterView {
        void onPlayerReady();

        void onPlayerError(String errorCode, String errorMessage);

    }
    interface PlayerListView {

        void showPlayMessage(String s, String uncollected);

        ExpandableListView getKnowledgeListView();
        AliyunVodPlayerView getPlayerView();
    }
    interface PlayerStatsView {
    }


}
