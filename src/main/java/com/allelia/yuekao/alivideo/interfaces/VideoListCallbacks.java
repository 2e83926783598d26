/*
 * Declares the callbacks a video list screen implements: loading the playlist, requesting and
 * advancing playback, feedback, sharing, teardown, and one item-click method per list kind.
 */
package com.allelia.yuekao.alivideo.interfaces;

/**
 * 真题、易错、重点案例、冲刺视频播放页; VideoPlayListAdapter 点击子项时回调 on*ItemClick
 */
public interface VideoListCallbacks {

    interface OnVideoListListener {

        void onPlayListLoaded(String videoName, String playPosition, String columnType);

        void requestPlayVideo(String type, String item);

        void playNextVideo();

        void submitFeedback(String type, String content, String columnType);

        /**
         * Of the four item-click methods, only this one and onRealExamItemClick take allTestId and
         * childTableID.
         */
        void onErrorItemClick(int allTestId, int childTableID, String name, int position, int canYouTry);

        void onRealExamItemClick(int allTestId, int childTableID, String name, int position, int isFree);

        void onZdalItemClick(String name, int id, int position, int videoType);

        void onCcbItemClick(String name, int position);

        void showShareDialog(String functionPoint);

        void onDestroy();
    }
}
