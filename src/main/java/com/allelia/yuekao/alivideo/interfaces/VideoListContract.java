/*
 * Nests a listener that extends the callback KnowledgeSelectListener, so an implementer also gets
 * onKnowledgeSelected besides adapter setup, teachers, errors, completion, resume and retry.
 */
package com.allelia.yuekao.alivideo.interfaces;

/**
 * 试听播放页
 */
public interface VideoListContract {

    interface KnowledgeSelectListener extends com.allelia.yuekao.alivideo.interfaces.callback.KnowledgeSelectListener {

        void initAdapter(String parentName, String videoList, String videoFunction);

        void loadTeachers();

        void onError(String videoFunction, String videoJson);

        void onComplete(String token, String vid, String fileTitle);

        void onResume();

        void onRetry();
    }
}
