/*
 * Reads cached JSON and turns it into chapter data. parseChapterMenu unwraps an outer response
 * whose data carries the chapter menu as a JSON string of its own, and keeps that menu's child
 * list. parseStatistics stores topic statistics. Each getter returns what the last parse left, or
 * null before any parse.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.entity.YhjfBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

import java.util.List;

public class ChapterModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract {
    private YhjfBean yhjfBean;
    private YhjfBean.ChapterMenuBean chapterMenu;
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> childList;
    private UserStasticsTopicBean statistics;

    public ChapterModel(Activity activity) {
        super(activity);
    }
    public String readCache(String key){
        return cacheUtil.getASCacheValue(key);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void parseChapterMenu(String chapterMenuJson){
        if(chapterMenuJson != null && chapterMenuJson.length()!=0){
            yhjfBean = gson.fromJson(chapterMenuJson, YhjfBean.class);
            if(yhjfBean != null){
                // The menu is a second JSON document nested as a string inside the first, so it
                // needs its own fromJson pass. Null or empty input skips all of this and leaves
                // the earlier child list in place.
                chapterMenu = gson.fromJson(yhjfBean.getData().getChapterMenuJson(), YhjfBean.ChapterMenuBean.class);
                if(chapterMenu != null){
                    this.childList = chapterMenu.getChilds();
                }
            }
        }
    }
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getChildList(){
        return childList;
    }
    public UserStasticsTopicBean getStatistics() {
        return statistics;
    }
    public void parseStatistics(String statistics){
        this.statistics = gson.fromJson(statistics, UserStasticsTopicBean.class);
    }
}
