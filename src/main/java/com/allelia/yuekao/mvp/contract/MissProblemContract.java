package com.allelia.yuekao.mvp.contract;

import android.content.Context;
import android.widget.ListView;

import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;

import java.util.List;

public interface MissProblemContract {

    interface MissProblemView {
        int getSelectedTab();
        ListView getMenuListView();
    }

    /**
     * Three item families, each with a list getter and an id saver: menus, video infos and MingShi
     * entries.
     */
    interface MissProblemModel {
        List<VideoGaoPinMenus.Menus> getMenus();
        void saveMenuId(String menuId);
        List<VideoMissProblemMenuBean.VideoInfo> getVideoInfos();
        void saveVideoInfoId(String videoInfoId);
        List<VideoMingShiListBean.MingShiDataBean> getMingShiList();
        void saveMingShiId(String mingShiId);
    }

    /**
     * Besides the load and selection callbacks, the presenter view also owns navigation.
     */
    interface MissProblemPresenterView {
        void onDataLoaded();
        void onItemSelected(int position);
        /**
         * Takes a Context, a position and the selected tab index.
         */
        void navigateToMissProblem(Context mContext, int position,int selectedTab);
    }
}
