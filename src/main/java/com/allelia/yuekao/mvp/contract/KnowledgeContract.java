package com.allelia.yuekao.mvp.contract;

import android.content.Context;
import android.widget.ListView;

import com.allelia.yuekao.entity.VideoRecentVideoBean;
import com.allelia.yuekao.entity.VideoSpeekKnowledgeBean;

import java.util.List;

public interface KnowledgeContract {

    interface KnowledgeView {
        ListView getKnowledgeListView();
    }

    /**
     * Returns the whole knowledge bean and, through getBookList, its book list; book and knowledge
     * ids are saved separately.
     */
    interface KnowledgeModel {
        VideoSpeekKnowledgeBean getKnowledge();

        List<VideoSpeekKnowledgeBean.VideoBookBeanData> getBookList();

        void saveBookId(String id);

        void saveKnowledgeId(String id);

        /**
         * The most recent video is read separately from the knowledge bean.
         */
        VideoRecentVideoBean.RecentVideoDataBean getRecentVideo();
    }

    interface KnowledgePresenterView {
        void onRefresh();

        /**
         * Takes a Context and the int tab position to open.
         */
        void navigateToKnowledge(Context mContext, int tabPosition);

        void onKnowledgeLoaded();
    }
}
