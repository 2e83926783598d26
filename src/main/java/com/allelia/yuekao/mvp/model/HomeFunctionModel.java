/*
 * Builds and caches the list of home-screen function entries from a function-point JSON response,
 * and derives a day count from an exam-time response. hasCachedFunctions loads the raw JSON cache
 * into cachedJson. getItems prefers the cached serialized entry list and otherwise rebuilds from
 * cachedJson, so hasCachedFunctions should run before getItems. parseFunctionPoints is the only
 * method that sets functionPointBean, which buildItems reads, so it must run before buildItems. It
 * also stores the raw JSON and the built list under two separate cache keys.
 */
package com.allelia.yuekao.mvp.model;

import com.blankj.utilcode.util.TimeUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.FunctionPointBean;
import com.allelia.yuekao.entity.QuestionTimeBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.fPointOpenBean;
import com.allelia.yuekao.mvp.contract.HomeContract;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HomeFunctionModel extends BaseModel implements HomeContract.HomeFunctionContract {

    /**
     * Last built or cached entry list; getItems, parseFunctionPoints and buildItems all overwrite
     * it.
     */
    private ArrayList<AbaseBean> items;
    /**
     * Parsed function-point response; null until parseFunctionPoints runs, and buildItems
     * dereferences its data without a check.
     */
    private FunctionPointBean functionPointBean;
    /**
     * Scratch reference reused for each entry as it is created and added.
     */
    private AbaseBean currentItem;
    /**
     * Cache key for the raw function-point JSON, written by parseFunctionPoints and read by
     * hasCachedFunctions.
     */
    private String cacheKeyFunctions = "allfunction";
    /**
     * Cache key for the serialized entry list, which getItems reads back as an ArrayList of
     * AbaseBean.
     */
    private String cacheKeyQuestions = "questioninfofinal";
    /**
     * Raw JSON captured by the last hasCachedFunctions call; getItems falls back to parsing it
     * when no entry list is cached.
     */
    private String cachedJson = "";
    private MainActivity mainActivity;

    public HomeFunctionModel(MainActivity mainActivity) {
        super(mainActivity);
        this.mainActivity = mainActivity;
    }

    /**
     * Has the side effect of loading the cached JSON into cachedJson; returns false when the
     * cached value is null or has length zero.
     */
    public boolean hasCachedFunctions(){
        cachedJson = cacheUtil.getString(cacheKeyFunctions);
        if(cacheUtil.getString(cacheKeyFunctions) == null){
            return false;
        }
        if(cacheUtil.getString(cacheKeyFunctions).length() == 0){
            return false;
        }
        return true;
    }

    /**
     * When nothing usable is cached under the list key, for example once the three-day entry has
     * expired, the parse yields null. The entries are then rebuilt from cachedJson, which also
     * re-caches both keys.
     */
    public ArrayList<AbaseBean> getItems() {
        items = gson.fromJson(cacheUtil.getString(cacheKeyQuestions), new com.google.gson.reflect.TypeToken<ArrayList<AbaseBean>>() {
        }.getType());
        if(items != null){
            return items;
        }else{
            return parseFunctionPoints(cachedJson);
        }
    }

    /**
     * Parses first because buildItems reads functionPointBean; the raw JSON is cached without a
     * lifetime, the built list with one.
     */
    public ArrayList<AbaseBean> parseFunctionPoints(String json){
        functionPointBean = JsonUtil.fromJson(json, FunctionPointBean.class);
        cacheUtil.put(cacheKeyFunctions, json);
        items = buildItems();
        if(items != null){
            // kept for three days (in seconds)
            cacheUtil.put(cacheKeyQuestions, gson.toJson(items), 259200);
        }
        return items;
    }

    public ArrayList<AbaseBean> buildItems() {
        items = new ArrayList<>();

        // When getAppCName2 gives null or an empty name, both names come from LoginManager's
        // stored login info; otherwise only the English name is read, from getUserLoginInfo.
        // appEName drives the course-list checks below.
        String appCname = getAppCName2();
        String appEName;
        if(appCname == null || appCname.length() == 0){
            UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(mainActivity).getLoginInfo();
            appCname = userLoginInfo.getAppCName();
            appEName = userLoginInfo.getAppEName();
        }else{
            appEName = getUserLoginInfo().getAppEName();
        }


        // The first three entries are always added, in this order; each later entry depends on the
        // response or the course code.
        currentItem = new AbaseBean();
        currentItem.setFunctionPoint("BaseTest");
        currentItem.setName("章节练习");
        currentItem.setResourceId(R.mipmap.home_fan_zhangjielianxi);
        currentItem.setTag("精选试题 智能分析");
        items.add(currentItem);

        currentItem = new AbaseBean();
        currentItem.setFunctionPoint("BaseTest_MN");
        currentItem.setName("模拟考场");
        currentItem.setResourceId(R.mipmap.home_fan_monikaoshi);

        // The mock-exam entry copies the VIP flag of the BaseTest point and keeps the default when
        // that point is absent.
        if(functionPointBean.getData().getBaseTest() != null){
            currentItem.setVip(functionPointBean.getData().getBaseTest().isIsVip());
        }
        currentItem.setTag("模拟试题 随机模考");
        items.add(currentItem);

        currentItem = new AbaseBean();
        currentItem.setFunctionPoint("BaseTest_WG");
        currentItem.setName("温故知新");
        currentItem.setResourceId(R.mipmap.home_fan_wenguzx);
        currentItem.setTag("错题收藏 笔记搜题");
        items.add(currentItem);



        if(functionPointBean.getData().getPaperVideo() != null){
            currentItem = new AbaseBean();
            currentItem.setFunctionPoint("PaperVideo");
            currentItem.setName("论文指导");
            currentItem.setResourceId(R.mipmap.home_fan_lunwenkecheng);
            currentItem.setTag("写作发表 名师指导");
            items.add(currentItem);
        }



        // Past papers are offered only for English names found in the mixed course-code list.
        if(CourseTypeList.getInstance().getMixedCourseCodes().indexOf(appEName) != -1){
            currentItem = new AbaseBean();
            currentItem.setFunctionPoint("lnzt");
            currentItem.setName("历年真题");
            currentItem.setResourceId(R.mipmap.home_fan_linianzhenti);
            currentItem.setTag("考试真题 剖析考点");
            items.add(currentItem);
        }



        // At most one sprint-type entry is added. It is skipped for names in either zc list, or
        // when the activity title contains 正高 or 副高. Otherwise it is added when SprintPackage or
        // BetExam is present. If both are present, only the SprintPackage entry is added. The
        // BetExam branch runs only when SprintPackage is null, so its getBetExam call is non-null
        // there.
        if( (CourseTypeList.getInstance().getZcCourseCodes().indexOf(appEName) == -1) &&
            (CourseTypeList.getInstance().getZcExamCodes().indexOf(appEName) == -1) &&
            (mainActivity.getTitleText().indexOf("正高") == -1) &&
            (mainActivity.getTitleText().indexOf("副高") == -1) &&
                    ((functionPointBean.getData().getSprintPackage() != null) || (functionPointBean.getData().getBetExam() != null))){

            if(functionPointBean.getData().getSprintPackage() != null){
                currentItem = new AbaseBean();
                currentItem.setFunctionPoint("SprintPackage");
                currentItem.setName("考前冲刺包");
                currentItem.setResourceId(R.mipmap.home_fan_chongcibao);
                currentItem.setTag("考前突击 抢分利器");
                currentItem.setVip(functionPointBean.getData().getSprintPackage().isIsVip());
                items.add(currentItem);
            }else{
                currentItem = new AbaseBean();
                currentItem.setFunctionPoint("BetExam");
                currentItem.setName("特训密卷");
                currentItem.setResourceId(R.mipmap.home_fan_chongcibao);
                currentItem.setTag("考前突击 抢分利器");
                currentItem.setVip(functionPointBean.getData().getBetExam().isIsVip());
                items.add(currentItem);
            }
        }

        if(functionPointBean.getData().getDefend() != null){
            currentItem = new AbaseBean();
            currentItem.setFunctionPoint("Defend");
            currentItem.setName("面审答辩");
            currentItem.setResourceId(R.mipmap.home_fan_mianshendabian);
            currentItem.setTag("提升技巧 对答如流");
            items.add(currentItem);
        }

        // The exam-guide entry is added for every English name not in the gjzc list.
        if(CourseTypeList.getInstance().getGjzcCourseCodes().indexOf(appEName) == -1){
            currentItem = new AbaseBean();
            currentItem.setFunctionPoint("kszn");
            currentItem.setName("考试指南");
            currentItem.setResourceId(R.mipmap.home_fan_kaoshizhinan);
            currentItem.setTag("考试大纲 应试技巧");
            items.add(currentItem);
        }

        return items;
    }

    /**
     * Returns the status code of the response parsed as AstatusBean.
     */
    public int getStatus2(String json){
        return JsonUtil.fromJson(json, AstatusBean.class).getStatus();
    }


    // Days left until the exam, counting the current day
    public long getRemainingDays(String json){
        QuestionTimeBean questionTimeBean = JsonUtil.fromJson(json, QuestionTimeBean.class);
        if(questionTimeBean.getStatus() == successCode){
            // Integer division truncates the millisecond gap to whole days of 86,400,000 ms, and
            // the +1 counts today. An exam 36 hours away gives 1 + 1 = 2; one 12 hours away gives
            // 0 + 1 = 1. Truncation is toward zero, so a gap of up to one day in the past also
            // gives 1.
            return Long.valueOf(DateUtils.toMillis(questionTimeBean.getData().getExamTime()) - TimeUtils.getNowMills()) / (60 * 60 * 1000 * 24) + 1;
        }else{
            // Any status other than successCode yields 0 days.
            return 0;
        }
    }

    /**
     * Request keyed by the English app name from getAppEName2; no scheduler is applied here.
     */
    public Observable<fPointOpenBean> getThreeContentObservable(){
        return commonHttpUtils.getThreeContent(getAppEName2());
    }
}
