/*
 * Declares the chapter-menu view, model and presenter view. The model loads a menu from a String
 * and returns it as ChapterMenuBeanData, which is shown through an ExpandableListView.
 */
package com.allelia.yuekao.mvp.contract;

import android.widget.ExpandableListView;

import com.allelia.yuekao.entity.VideoSpeekCMenuBean;

public interface SpeechChapterContract {

    interface SpeechChapterView {
        int getChildList();
        ExpandableListView getRecyclerView();
    }

    interface SpeechChapterModel {
        VideoSpeekCMenuBean.ChapterMenuBeanData getChapterMenuData();
        void loadChapterMenu(String menu);
    }

    interface SpeechChapterPresenterView {
        void loadMenu();
    }
}
