/*
 * Declares the view, presenter and model types for a screen that shows a menu list beside an item
 * list, each for four families of video data: error, real exam, Zdal and sprint. The view exposes
 * its two layouts and two ListViews directly. The presenter reacts to an empty result, to menu
 * loads and to playback start and stop. The model returns one menu list and one item list per
 * family, plus a String key setter for each.
 */
package com.allelia.yuekao.mvp.contract;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.allelia.yuekao.entity.VideoErrorListBean;
import com.allelia.yuekao.entity.VideoErrorMenuBean;
import com.allelia.yuekao.entity.VideoRealexamListBean;
import com.allelia.yuekao.entity.VideoRealexamMenuBean;
import com.allelia.yuekao.entity.VideoSprintListBean;
import com.allelia.yuekao.entity.VideoSprintMenuBean;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;

import java.util.List;

public interface ErrorListContract {

    /**
     * Exposes both layouts and both list widgets directly, plus the menu type as an int.
     */
    interface ExamMenuView {
        RelativeLayout getListLayout();

        RelativeLayout getMenuLayout();

        ListView getVideoMenu();

        ListView getVideoList();

        int getType();
    }

    interface ExamMenuPresenter {

        void onDataEmpty();

        void loadMenu(int type);

        /**
         * Both play callbacks take a Context, a position and the playback state.
         */
        void onPlayStart(Context context, int position, int playBackState);

        void onPlayStop(Context context, int position, int playBackState);
    }

    interface ExamMenuModel {

        /**
         * Menu getters come first, one per family, and each family nests its bean type
         * differently.
         */
        List<VideoErrorMenuBean.DataBean.Datas> getErrorMenus();

        List<VideoRealexamMenuBean.RealMenuJsonBean> getRealExamMenus();

        List<VideoZDALMenuBean.DataItemBean> getZdalMenus();

        List<VideoSprintMenuBean.MenuBean> getSprintMenus();

        List<VideoRealexamListBean.Dataean.StyleItemsBean> getRealExamList();

        List<VideoErrorListBean.Dataean.TestBean.StyleItemsBean> getErrorList();

        List<VideoZDALListBean.DataItem> getZdalList();

        List<VideoSprintListBean.DataBean.ResultItemBean> getSprintList();

        /**
         * There is one key setter per family for menus and one per family for lists, eight in all.
         */
        void saveErrorKey(String key);

        void saveRealExamListKey(String key);

        void saveErrorListKey(String key);

        void saveZdalListKey(String key);

        void saveSprintListKey(String key);

        void saveRealExamKey(String key);

        void saveZdalKey(String key);


        void saveSprintKey(String key);

    }
}
