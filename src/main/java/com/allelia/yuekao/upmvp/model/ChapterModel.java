/*
 * Parses the chapter page's server replies into fields that its getters hand back. setData decodes
 * the chapter menu and keeps its top-level chapters for getChapterChilds and getData2. The menu
 * sits as a JSON string inside the response, so it is decoded twice. loadUserStatistics and
 * loadLastTime fill the accuracy and last-practice fields. Each getter returns only what the
 * matching load last stored, so each load must run before its getter.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.upmvp.base.BaseDataModel;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.util.LoginManager;

import java.util.List;

/**
 * 功能描述：章节页面数据解析
 */
public class ChapterModel extends BaseDataModel {
    List<Chapter_Classa_List_Bean.ChildsBeanXX> chapterChilds;//章节目录
    private UserStasticsTopicBean userStatistics; //正确率
    private LastTime_RecordBean.DataBean.TestJsonBean testJson;//上次练习

    @Override
    public void setData(Object obj) {
        //获取 章节list
        String data = (String) obj;
        Chapter_List_Bean chapterListBean = gson.fromJson(data, Chapter_List_Bean.class);
        // getData() must be non-null here; the menu it holds is itself a JSON string, which is why
        // a second gson pass follows.
        String chapterMenuJson = chapterListBean.getData().getChapterMenuJson();

        Chapter_Classa_List_Bean chapterClassaListBean = gson.fromJson(chapterMenuJson, Chapter_Classa_List_Bean.class);
        chapterChilds = chapterClassaListBean.getChilds();
    }

    @Override
    public Object getData2() {
        return getChapterChilds();
    }

    //加载章节目录
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getChapterChilds(){
        return chapterChilds;
    }

    //加载正确率
    public void loadUserStatistics(String json){
        userStatistics = gson.fromJson(json, UserStasticsTopicBean.class);
    }
    //获取正确率
    public List<UserStasticsTopicBean.DataBean> getUserStatisticsData(){
        // Needs loadUserStatistics to have run first; userStatistics stays null until then.
        return userStatistics.getData();
    }

    //加载上次练习记录
    public void loadLastTime(String json){
        LastTime_RecordBean lastTimeRecordBean = gson.fromJson(json, LastTime_RecordBean.class);
        if (lastTimeRecordBean.getData() != null) {
            int appid = lastTimeRecordBean.getData().getAppID();
            // The record is kept only when its AppID matches the current subject's app ID.
            // Otherwise testJson keeps its previous value, which is null if it was never set.
            if ((appid == (LoginManager.getInstance(MyApplication.getAppContext()).getAppID()))){
                testJson = lastTimeRecordBean.getData().getTestJson();
            }
        }
    }
    // 提供外部方法
    public LastTime_RecordBean.DataBean.TestJsonBean getTestJson2(){
        // Stays null until loadLastTime has seen a record whose AppID matches the current app ID.
        return testJson;
    }
}
