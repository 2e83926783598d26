/*
 * Holds three menu payloads for the video menu list screen. Each load method parses a JSON string
 * into its own field, and the matching getter reads that field, so a getter called before its
 * loader dereferences null. getGaoPinMenus and getMingShiList return null for an empty list, while
 * getMissProblemList always builds a new list by flattening the nested miss-problem menus and
 * reordering them.
 */
package com.allelia.yuekao.mvp.model;

import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;
import com.allelia.yuekao.mvp.contract.MissProblemContract;
import com.allelia.yuekao.mvp.ui.activity.VideoMenuListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：VideoMenuListActivity的数据源
 */
public class MenuListModel extends BaseModel implements MissProblemContract.MissProblemModel {
    private VideoGaoPinMenus gaoPinMenus;
    private VideoMissProblemMenuBean missProblemMenu;
    private VideoMingShiListBean mingShiList;

    public MenuListModel(VideoMenuListActivity activity) {
        super(activity);
    }

    @Override
    public void loadGaoPinMenus(String json) {
        gaoPinMenus = JsonUtil.fromJson(json, VideoGaoPinMenus.class);
    }

    /**
     * 加载漏题宝典目录数据
     */
    @Override
    public void loadMissProblemMenus(String json) {
        missProblemMenu = JsonUtil.fromJson(json, VideoMissProblemMenuBean.class);
    }

    @Override
    public void loadMingShiList(String json) {
        mingShiList = JsonUtil.fromJson(json, VideoMingShiListBean.class);
    }

    @Override
    public List<VideoGaoPinMenus.Menus> getGaoPinMenus() {
        // Returns null rather than an empty list when the data has no entries.
        List<VideoGaoPinMenus.Menus> menus = gaoPinMenus.getData();
        if (menus != null && menus.size() > 0) {
            return menus;
        }
        return null;
    }

    /**
     * 把漏题宝典的三级目录展开成一个列表，并把 type 为 1 的条目按原顺序移到列表前面
     */
    @Override
    public List<VideoMissProblemMenuBean.VideoInfo> getMissProblemList() {
        List<VideoMissProblemMenuBean.VideoInfo> videoInfos = new ArrayList<>();
        List<Integer> contentPositions = new ArrayList<>();
        // Only third-level entries are collected: top-level menus hold chapter menus, and each
        // chapter menu holds the VideoInfo leaves; null or empty levels are skipped.
        List<VideoMissProblemMenuBean.Menus> allMenus = missProblemMenu.getData();
        int position = 0;
        if (allMenus != null && allMenus.size() > 0) {
            for (int i = 0; i < allMenus.size(); i++) {
                VideoMissProblemMenuBean.Menus menus = allMenus.get(i);
                if (menus != null) {
                    List<VideoMissProblemMenuBean.VideoInfo> mChapterMenu = menus.getChapterMenu();
                    if (mChapterMenu != null && mChapterMenu.size() > 0) {
                        for (int j = 0; j < mChapterMenu.size(); j++) {
                            List<VideoMissProblemMenuBean.VideoInfo> chapterMenu = mChapterMenu.get(j).getChapterMenu();
                            if (chapterMenu != null && chapterMenu.size() > 0) {
                                for (int k = 0; k < chapterMenu.size(); k++) {
                                    VideoMissProblemMenuBean.VideoInfo videoInfo = chapterMenu.get(k);
                                    int type = videoInfo.getType();
                                    videoInfos.add(videoInfo);

                                    if (type == 1) {
                                        // position counts every leaf collected so far, so it
                                        // equals that leaf's index in videoInfos.
                                        contentPositions.add(position);
                                    }

                                    ++position;
                                }
                            }
                        }
                    }

                    // Runs inside the outer loop, so it logs the whole list collected so far after
                    // each top-level menu.
                    for (int j = 0; j < videoInfos.size(); j++) {
                        com.orhanobut.logger.Logger.d("--211-数据--" + j + "------" + videoInfos.get(j).toString());
                    }

                }
            }
        }

        for (int j = 0; j < videoInfos.size(); j++) {
            com.orhanobut.logger.Logger.d("--11-数据--" + j + "------" + videoInfos.get(j).toString());
        }

        // The recorded positions are ascending, so each item is still at its recorded index when
        // its turn comes: every earlier move removed one item before it and inserted one at the
        // front. Example: items A, B, C, D with types 0, 1, 0, 1 give positions [1, 3]; moving B
        // to index 0 gives B, A, C, D, then moving D to index 1 gives B, D, A, C.
        if (contentPositions.size() > 0) {
            for (int j = 0; j < contentPositions.size(); j++) {
                int index = contentPositions.get(j);
                VideoMissProblemMenuBean.VideoInfo info = videoInfos.get(index);
                videoInfos.remove(index);
                videoInfos.add(j, info);
            }
        }

        for (int j = 0; j < videoInfos.size(); j++) {
            com.orhanobut.logger.Logger.d("---数据--" + j + "------" + videoInfos.get(j).toString());
        }

        return videoInfos;
    }

    @Override
    public List<VideoMingShiListBean.MingShiDataBean> getMingShiList() {
        // Follows the same empty-to-null rule as getGaoPinMenus.
        List<VideoMingShiListBean.MingShiDataBean> data = mingShiList.getData();
        if (data != null && data.size() > 0) {
            return data;
        }
        return null;
    }
}
