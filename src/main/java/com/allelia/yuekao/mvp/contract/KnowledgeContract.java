package com.allelia.yuekao.mvp.contract;

import android.content.Context;
import android.widget.ListView;

import com.allelia.yuekao.entity.VideoRecentVideoBean;
import com.allelia.yuekao.entity.VideoSpeekKnowledgeBean;

import java.util.List;

public interface KnowledgeContract {

    interface KnowledgeView {
        ListView getRecyclerView();
    }

    /**
     * Returns the whole knowledge bean and, through getBooks, its book list; the book menu and the
     * recent video are loaded separately.
     */
    interface KnowledgeModel {
        VideoSpeekKnowledgeBean getKnowledge();

        List<VideoSpeekKnowledgeBean.VideoBookBeanData> getBooks();

        void loadKnowledge(String json);

        void loadRecentVideo(String json);

        /**
         * The most recent video is read separately from the knowledge bean.
         */
        VideoRecentVideoBean.RecentVideoDataBean getRecentVideoData();
    }

    interface KnowledgePresenterView {
        void onEmpty();

        /**
         * Takes a Context and the int item layout.
         */
        void initAdapter(Context mContext, int typeId);

        void refreshAll();
    }
}
