/*
 * Parses the question bank page's replies into fields that getters read back: last practice
 * record, banner, chapter list and accuracy statistics. setData decodes the chapter menu, a JSON
 * string inside the response, with a second gson pass. It then drops the top-level chapters named
 * 历年真题 and 模拟试卷. Each getter reflects only what its load method last stored.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.upmvp.base.BaseDataModel;
import com.allelia.yuekao.upmvp.model.bean.BannerBean;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：题库页面数据解析
 */
public class QuestionBankModel extends BaseDataModel {
    private final static String logTag = "Question_BankModel";

    List<Chapter_Classa_List_Bean.ChildsBeanXX> chapters;//章节目录
    private UserStasticsTopicBean userStatistics;
    private BannerBean banner;
    private LastTime_RecordBean.DataBean.TestJsonBean lastTestJson;//上次记录

    public void loadLastTime(String json) {
        LastTime_RecordBean lastTimeRecordBean = gson.fromJson(json, LastTime_RecordBean.class);
        // The record is kept only when its AppID equals the signed-in app ID; otherwise
        // lastTestJson keeps its earlier value.
        if (lastTimeRecordBean.getData() != null) {
            int appid = lastTimeRecordBean.getData().getAppID();
            if ((appid == (LoginManager.getInstance(MyApplication.getAppContext()).getAppID()))){
                lastTestJson = lastTimeRecordBean.getData().getTestJson();
            }
        }
    }
    public LastTime_RecordBean.DataBean.TestJsonBean getLastTestJson(){
        return lastTestJson;
    }

    public void loadBanner(String json){
        BannerBean bannerBean = gson.fromJson(json, BannerBean.class);
        // A null parse result, which gson gives for empty input, is logged and leaves any earlier
        // banner in place.
        if (bannerBean == null){
            LogUtil.logError(logTag,"没有数据");
        }else {
            banner = bannerBean;
        }
    }

    public List<BannerBean.DataBean.ActiveBean> getActiveBanners(){
        // This getter returns null before loadBanner; getPopupBanners below has no such check and
        // needs a loaded banner.
        return banner != null ?banner.getData().getActive() : null;
    }
    public List<BannerBean.DataBean.PopupBean> getPopupBanners(){
        return banner.getData().getPopup();
    }

    @Override
    public void setData(Object obj) {
        //获取 章节list
        String data = (String) obj;
        Chapter_List_Bean chapterListBean = gson.fromJson(data, Chapter_List_Bean.class);
        String chapterMenuJson = chapterListBean.getData().getChapterMenuJson();

        Chapter_Classa_List_Bean chapterClassaListBean = gson.fromJson(chapterMenuJson, Chapter_Classa_List_Bean.class);
        List<Chapter_Classa_List_Bean.ChildsBeanXX> childSchapter = chapterClassaListBean.getChilds();

        //去滤 章节list
        List<Chapter_Classa_List_Bean.ChildsBeanXX> datajson_list = new ArrayList<>();
        for (Chapter_Classa_List_Bean.ChildsBeanXX chapters:childSchapter
             ) {
            // Example: top-level chapters [A, 历年真题, B, 模拟试卷] become [A, B].
            if (!chapters.getName().equals("历年真题") && !chapters.getName().equals("模拟试卷")) {
                datajson_list.add(chapters);
            }
        }
        chapters = datajson_list;
    }

    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getChapters(){
        // Both a missing list and an empty list are reported as null.
        return (chapters!= null && chapters.size() != 0 )? chapters :null;
    }

    public void loadUserStatistics(String json){
        userStatistics = gson.fromJson(json, UserStasticsTopicBean.class);
    }
    public UserStasticsTopicBean getUserStatistics(){
        return userStatistics;
    }
    public List<UserStasticsTopicBean.DataBean> getUserStatisticsData(){
        // Needs loadUserStatistics first; userStatistics is null until then.
        return userStatistics.getData();
    }

    @Override
    public Object getData2() {
        return getChapters();
    }
}
