package com.allelia.yuekao.mvp.contract;

import android.content.Context;
import android.widget.ListView;

import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;

import java.util.List;

public interface MissProblemContract {

    interface MissProblemView {
        int getChildList();
        ListView getRecyclerView();
    }

    /**
     * Three item families, each with a loader taking the reply and a list getter: 高频 menus,
     * 论文 video infos and 名师 entries.
     */
    interface MissProblemModel {
        List<VideoGaoPinMenus.Menus> getGaoPinMenus();
        void loadGaoPinMenus(String json);
        List<VideoMissProblemMenuBean.VideoInfo> getMissProblemList();
        void loadMissProblemMenus(String json);
        List<VideoMingShiListBean.MingShiDataBean> getMingShiList();
        void loadMingShiList(String json);
    }

    /**
     * Besides the retry callback, the presenter view sets up the list of one type and loads it.
     */
    interface MissProblemPresenterView {
        void onRetry();
        void refresh(int listType);
        /**
         * Takes a Context, the item layout and the list type.
         */
        void setupAdapter(Context mContext, int itemLayoutId, int listType);
    }
}
