/*
 * Parses a video chapter menu from JSON and hands out the chapter menu data nested inside it.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.VideoSpeekCMenuBean;
import com.allelia.yuekao.mvp.contract.SpeechChapterContract;

public class VideoChapterMenuModel extends BaseModel implements SpeechChapterContract.SpeechChapterModel {

    private VideoSpeekCMenuBean chapterMenu;


    public VideoChapterMenuModel(Activity act) {
        super(act);
    }

    @Override
    public void loadChapterMenu(String menu) {
        chapterMenu = JsonUtil.fromJson(menu, VideoSpeekCMenuBean.class);
    }

    @Override
    public VideoSpeekCMenuBean.ChapterMenuBeanData getChapterMenuData() {

        // Before any load, the bean is null and callers get null back. A loaded bean's data is
        // read without a further null check.
        if (chapterMenu != null) {
            return chapterMenu.getData().getChapterMenu();
        }
        return null;
    }

}
