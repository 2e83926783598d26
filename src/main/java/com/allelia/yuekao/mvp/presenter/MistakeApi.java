/*
 * Static wrappers over CommonHttpUtils. Each method builds a new CommonHttpUtils bound to the
 * activity on top at the moment of the call and returns that call's result unchanged, so this
 * class keeps no state between calls. Several entry points differ from the underlying call only in
 * fixed arguments they add, such as a null moduleNew, a null first argument, a fixed cache key or
 * a fixed 0.
 */
package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.jess.arms.integration.AppManager;

import java.io.IOException;

/**
 * mvp 页面用的静态请求方法, 在 AsyncTaskManager 的子线程(doInBackground)里调用.
 * 每个方法同步请求一个接口并返回响应原文, 网络或 HTTP 错误抛 IOException.
 * 请求经 CommonHttpUtils 发出, 它的缓存读写用当前最上层的页面.
 */
public class MistakeApi {

    /**
     * Private, so the class is used only through its static methods.
     */
    private MistakeApi() {
    }

    /**
     * A fresh instance per call, so each request uses whichever activity is topmost when it is
     * made, not when the class was first used.
     */
    private static CommonHttpUtils http() {
        return new CommonHttpUtils(AppManager.getAppManager().getTopActivity());
    }

    /*================================== 选择科目 ==================================*/

    /**
     * 考试大类树, 有缓存时直接返回缓存
     *
     * @param cacheKey 缓存的 key
     */
    public static String getTypeJobInfo(String cacheKey) throws IOException {
        // The cache key comes from the caller, which decides whether two calls share the cached
        // tree.
        return http().getTypeJobInfo(cacheKey);
    }

    /**
     * 所有考试类型, 有缓存时直接返回缓存
     *
     * @param cacheKey 缓存的 key
     */
    public static String getTypeJobAll(String cacheKey) throws IOException {
        return http().getTypeJobAll(cacheKey);
    }

    /**
     * 科目的版本列表(ar)和各功能的权限
     */
    public static String getSubjectInfo(int appID, String guid, int options) throws IOException {
        return http().getSubjectInfo(appID, guid, options);
    }

    /**
     * 把科目设为用户当前科目
     */
    public static String pushNewSubject(int appID, int appVn, String guid) throws IOException {
        return http().pushNewSubject(appID, appVn, guid);
    }

    /**
     * 科目信息, data.AppName 为应用名
     */
    public static String getAppInfo(int appID) throws IOException {
        return http().getAppInfo(appID);
    }

    /**
     * 所有职业类型(科目)
     */
    public static String getOccupationInfo() throws IOException {
        return http().getOccupationInfo();
    }

    /*================================== 考试指南 ==================================*/

    /**
     * 考试指南一节的内容, data 为 HTML
     *
     * @param appEName   科目英文名
     * @param lastMenuID 指南条目的 ID
     */
    public static String getExamGuideChildInfo(String appEName, String lastMenuID) throws IOException {
        // The first argument of getKsDetailData is always null here; only the subject and the
        // entry id are given.
        return http().getKsDetailData(null, appEName, lastMenuID);
    }

    /*================================== 章节练习 ==================================*/

    public static String testUserItembank() throws IOException {
        return http().testUserItembank();
    }

    /**
     * 章节目录
     */
    public static String getUserChapterList(String appEName) throws IOException {
        // Sends the same request as getUserChapterNewLists, with moduleNew null.
        return http().getUserChapterNewLists(appEName, null);
    }

    /**
     * moduleNew is passed on as given, null included.
     */
    public static String getUserChapterNewLists(String appEName, String moduleNew) throws IOException {
        return http().getUserChapterNewLists(appEName, moduleNew);
    }

    /**
     * 各章节做题数、正确数
     */
    public static String getRightNum(String appID, String guid) throws IOException {
        // appID and guid are strings here, while getZhangHeadData takes appID as an int.
        return http().getRightNum(appID, guid);
    }

    /**
     * 用户购买的版本信息, status 200 为 VIP
     */
    public static String judgeUserVipInfo(String appEName, String guid, String appVn) throws IOException {
        return http().judgeUserVipInfo(appEName, guid, appVn);
    }

    /**
     * 用户可用的功能点
     */
    public static String setVIPContent(String appID, String agentCode, String withPoint, String guid, String groups) throws IOException {
        return http().setVIPContent(appID, agentCode, withPoint, guid, groups);
    }

    /**
     * 章节页头部统计
     */
    public static String getZhangHeadData(String guid, int appID) throws IOException {
        return http().getZhangHeadData(guid, appID);
    }

    public static String getUserMsdtNum(int appID, String guid, int moduleNew) throws IOException {
        return http().getUserMsdtNum(appID, guid, moduleNew);
    }

    /**
     * Passes all seven arguments on in the same order; the query flags travel as strings.
     */
    public static String getUserMsdtData(int appID, int cptID, String queryHistory, String queryTestInfo,
                                         String queryKnowledge, String guid, String modular) throws IOException {
        return http().getUserMsdtData(appID, cptID, queryHistory, queryTestInfo, queryKnowledge, guid, modular);
    }

    /*================================== 冲刺包 ==================================*/

    /**
     * 考前冲刺包, 与课程页共用缓存 coursekqccb
     */
    public static String getKqccbInfo(String appEName) throws IOException {
        return http().getSprintPackageInfo(appEName, "coursekqccb");
    }

    public static String getUltimateQuestionInfo(String appEName, String isYTMJ, String vn, int userID) throws IOException {
        return http().getUltimateQuestionInfo(appEName, isYTMJ, vn, userID);
    }

    public static String getYhjfInfo(int userID, String appEName, String vn) throws IOException {
        // The third argument of getYhjfInfo is fixed at 0, and callers cannot set it.
        return http().getYhjfInfo(userID, appEName, 0, vn);
    }

    /*================================== 收藏、笔记 ==================================*/

    public static String getMyCollection(String appID, String appEName, String curPage, String eachPageNum,
                                         String queryTestInfo, String queryKnowledge, String guid, String cptID,
                                         String type) throws IOException {
        // All paging and query arguments arrive as strings and are passed on unchanged.
        return http().getMyCollection(appID, appEName, curPage, eachPageNum, queryTestInfo, queryKnowledge, guid,
                cptID, type);
    }

    public static String getMynote(String appID, String appEName, int curPage, String eachPageNum,
                                   String queryTestInfo, String queryKnowledge, String guid, String cptID,
                                   String type) throws IOException {
        // Unlike getMyCollection, curPage is an int here; the other arguments are strings passed
        // on unchanged.
        return http().getMynote(appID, appEName, curPage, eachPageNum, queryTestInfo, queryKnowledge, guid, cptID,
                type);
    }
}
