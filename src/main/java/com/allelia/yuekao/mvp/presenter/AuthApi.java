/*
 * Groups the video screens' static calls (menus, play info and error reports) as thin forwards to
 * CommonHttpUtils. Each call builds a fresh CommonHttpUtils bound to the current top activity from
 * AppManager, so callers hold no state and nothing is shared between calls.
 */
package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.jess.arms.integration.AppManager;

import java.io.IOException;

/**
 * 视频页面用的静态请求方法(目录、播放凭证、纠错), 与 MistakeApi 相同:
 * 在子线程里同步请求, 返回响应原文, 网络或 HTTP 错误抛 IOException.
 */
public class AuthApi {

    /**
     * 高频考点冲刺课、名师圈题辅导课在视频接口里的 type
     */
    private static final int TYPE_GAOPIN = 2;
    private static final int TYPE_MINGSHI = 0;

    private AuthApi() {
    }

    /**
     * A new helper is created per request; the activity is looked up at call time, not cached.
     */
    private static CommonHttpUtils http() {
        return new CommonHttpUtils(AppManager.getAppManager().getTopActivity());
    }

    /*================================== 目录 ==================================*/

    /**
     * 论文指导视频目录
     */
    public static String getmissProblemMenu(String guid, int appID) throws IOException {
        return http().getmissProblemMenu(guid, appID);
    }

    /**
     * 高频考点(type 2) / 名师圈题(type 0) 视频目录
     */
    public static String getMenus(String guid, int appID, int type) throws IOException {
        // type is passed through unchanged; use TYPE_GAOPIN (2) or TYPE_MINGSHI (0) to match the
        // play-info calls below.
        return http().getMenus(guid, appID, type);
    }

    public static String getSpeakTeacherInfo(String guid, int appID) throws IOException {
        return http().getSpeakTeacherInfo(guid, appID);
    }

    /**
     * 考点精讲: 一个知识点章节下的视频
     */
    public static String getSpeakPointVideoInfo(String guid, int materialCptID, String appEName) throws IOException {
        // materialCptID selects the knowledge chapter whose videos are fetched, scoped by
        // appEName.
        return http().getSpeakPointVideoInfo(guid, materialCptID, appEName);
    }

    /*================================== 播放凭证 ==================================*/

    /**
     * 知识点视频
     */
    public static String getVideoPlayInfo(String guid, int knowledgeID, int appID) throws IOException {
        return http().getVideoPlayInfo(guid, knowledgeID, appID);
    }

    /**
     * id is an Integer handed through unchanged to the helper.
     */
    public static String getLunWenPlayVideoInfo(String guid, int appID, Integer id) throws IOException {
        return http().getLunWenPlayVideoInfo(guid, appID, id);
    }

    public static String getGaoPinPlayVideoInfo(String guid, int appID, Integer id, int userType, int userID,
                                                String videoName) throws IOException {
        // High-frequency and famous-teacher play info use the same request and differ only in the
        // type; this one sends 2.
        return http().getPlayVideoInfo(guid, appID, id, userType, TYPE_GAOPIN, userID, videoName);
    }

    public static String getMingShiPlayVideoInfo(String guid, int appID, Integer id, int userType, int userID,
                                                 String videoName) throws IOException {
        // Same request as getGaoPinPlayVideoInfo, but with type 0.
        return http().getPlayVideoInfo(guid, appID, id, userType, TYPE_MINGSHI, userID, videoName);
    }

    /*================================== 纠错 ==================================*/

    /**
     * 论文、高频、名师视频纠错
     */
    public static String setUseranKuiLW(String guid, String appID, int deviceType, String errorType,
                                        String feedbackContent, int feedbackType, String videoUrl,
                                        String chapterName, String feedbacks) throws IOException {
        // appID here is a String, unlike the int the fetch calls take; all arguments go to the
        // helper in the same order.
        return http().setUseranKuiLW(guid, appID, deviceType, errorType, feedbackContent, feedbackType, videoUrl,
                chapterName, feedbacks);
    }

    /**
     * 考点精讲视频纠错
     */
    public static String setUseranKuiKao(String guid, String appID, int bookID, int deviceType, int chapterID,
                                         String knowledgeID, String errorType, String feedbackContent,
                                         int feedbackType, String videoUrl, String chapterName, String bookName,
                                         String feedbacks) throws IOException {
        // The knowledge-point report adds the book, chapter and knowledge IDs and the book name to
        // the fields the other report sends.
        return http().setUseranKuiKao(guid, appID, bookID, deviceType, chapterID, knowledgeID, errorType,
                feedbackContent, feedbackType, videoUrl, chapterName, bookName, feedbacks);
    }
}
