/*
 * Shares its simple name with the interface it extends, so that parent is named in full;
 * implementers also handle video info, teachers, playback, feedback and a tip.
 */
package com.allelia.yuekao.alivideo.interfaces.listener;

/**
 * 考点精讲播放页: 播放列表、老师、播放考点
 */
public interface KnowledgeSelectListener extends com.allelia.yuekao.alivideo.interfaces.callback.KnowledgeSelectListener {

    void onVideoInfoLoaded(String parentName, String videoList, String videoFunction);

    void loadTeachers();

    void playKnowledge(String videoFunction, String videoJson);

    void playNext();

    void submitFeedback(String feedbackType, String content, String videoFunction);

    void showTipDialog();
}
