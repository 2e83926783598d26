/*
 * Maps each backend endpoint to one method that chooses a host constant and a path, then builds a
 * parameter map with params or takes the caller's map. The String methods go through get or post,
 * which pass the map through query and block in execute. The Observable methods go through getBean
 * or postBean, which parse the body with Gson once subscribed. Six reads go through cachedGet,
 * which returns JSON stored in PrefsHelper under a caller key before making any request. Every
 * host comes from HttpManager's shared, cached interfaces, so all instances share one client.
 */
package com.allelia.yuekao.network.netrequest;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.allelia.yuekao.entity.AgreementInfoBean;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.entity.SprintPackageInfoBean;
import com.allelia.yuekao.entity.SystemInformationBean;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;
import com.allelia.yuekao.entity.fPointOpenBean;
import com.allelia.yuekao.network.CommonApiInterfaces;
import com.allelia.yuekao.network.HttpManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.ResponseParser;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 接口请求工具: 每个方法对应一个后台接口, 参数都以查询参数发送.
 * 返回 String 的方法同步执行(在 AsyncTaskManager 的子线程里调用), 返回原始 JSON, 网络或 HTTP 错误抛 IOException;
 * 返回 Observable 的方法由调用者订阅和切换线程.
 */
public class CommonHttpUtils {

    /**
     * Every host ends in .service.example, so HttpManager's server redirect covers all of them.
     * STATS_HOST carries its own port, which the redirect also replaces.
     */
    private static final String USER_HOST = "https://user.service.example";
    private static final String PAY_HOST = "https://pay.service.example";
    private static final String ACTIVITY_HOST = "https://activity.service.example";
    private static final String EXAM_HOST = "https://exam.service.example";
    private static final String ANSWER_HOST = "https://answer.service.example";
    private static final String COMMUNITY_HOST = "https://community.service.example";
    private static final String VIDEO_HOST = "https://video.service.example";
    private static final String STATS_HOST = "https://stats.service.example:9570";

    /**
     * Sent as agentCode by requestIsRegister, getPhoneIsRegister and getSubjectInfo; setVIPContent
     * takes its agentCode from the caller.
     */
    private static final String AGENT_CODE = "888";
    /**
     * 缓存数据的有效期(秒), 与 DataUtil 相同
     */
    private static final int CACHE_SECONDS = 259200;

    /**
     * Used only by cachedGet to reach PrefsHelper; the collection methods take a separate Activity
     * for their toasts.
     */
    private final Activity activity;
    /**
     * HttpManager is a singleton, so separate CommonHttpUtils instances share one client and one
     * interface cache.
     */
    private final HttpManager mHttpManager;
    /**
     * Gson instances are thread-safe, so the Rx map lambdas and the worker-thread query conversion
     * can share this one.
     */
    private final Gson gson = new Gson();

    /**
     * Cheap to create: the HttpManager singleton is built on its first use and reused after that.
     */
    public CommonHttpUtils(Activity activity) {
        this.activity = activity;
        mHttpManager = HttpManager.getInstance();
    }

    /*================================== 登录注册 ==================================*/

    /**
     * 账号密码登录
     *
     * @param userID   手机号
     * @param userPass MD5 后的密码
     */
    public String requestLogin(String userID, String userPass) throws IOException {
        // Both values are sent as given; hashing the password is the caller's job.
        return post(USER_HOST, "/api/user/userlogin", params("userID", userID, "userPass", userPass));
    }

    /**
     * 手机号是否已注册: 200 已注册, 201 未注册
     */
    public String requestIsRegister(String userName) throws IOException {
        // Same path and parameters as getPhoneIsRegister; this one blocks and returns raw JSON,
        // while the other returns a parsed AstatusBean.
        return get(USER_HOST, "/api/user/checkUser", params("userName", userName, "agentCode", AGENT_CODE));
    }

    /**
     * 发送登录(注册)验证码
     *
     * @param operation 如 "regist"
     * @param validate  图形验证的结果
     */
    public String requestCodeRegister(String userName, String operation, int appID, String validate) throws IOException {
        // Same parameters as getRegisterCode, but posted to sendlogincode instead of sendcode; the
        // path alone separates the two code requests.
        return post(USER_HOST, "/api/user/sendlogincode",
                params("userName", userName, "operation", operation, "appID", appID, "validate", validate));
    }

    /**
     * 验证码登录(新用户同时注册并设置密码)
     *
     * @param userPass MD5 后的密码
     */
    public String requestCodeLogin(String userName, String code, String userPass) throws IOException {
        // If userPass is null, query drops it, and the request carries only userName and code.
        return post(USER_HOST, "/api/user/codelogin", params("userName", userName, "code", code, "userPass", userPass));
    }

    public String collectionLogin(Map<String, Object> map) throws IOException {
        // The caller's map still passes through query, so null values vanish and object values
        // become JSON text.
        return post(STATS_HOST, "/api/collection/login", map);
    }

    public String collectionRegist(Map<String, Object> map) throws IOException {
        // Goes to the same stats host and port as collectionLogin and setBuried.
        return post(STATS_HOST, "/api/collection/regist", map);
    }

    /*================================== 找回密码 ==================================*/

    public Observable<AstatusBean> getPhoneIsRegister(String userName) {
        // Nothing is sent until someone subscribes; a body Gson cannot parse arrives in onError as
        // a Gson exception from the map step.
        return getBean(USER_HOST, "/api/user/checkUser",
                params("userName", userName, "agentCode", AGENT_CODE), AstatusBean.class);
    }

    public Observable<AstatusBean> getRegisterCode(String userName, String operation, int appID, String validate) {
        // appID is an Integer and passes through query unchanged as a Number.
        return postBean(USER_HOST, "/api/user/sendcode",
                params("userName", userName, "operation", operation, "appID", appID, "validate", validate),
                AstatusBean.class);
    }

    /**
     * 重置密码
     *
     * @param userPass MD5 后的新密码
     */
    public Observable<AstatusBean> resettingPwd(String userPass, String userName, String code) {
        // The parameter order here is userPass, userName, code, which differs from the other user
        // calls.
        return postBean(USER_HOST, "/api/user/restorePassword",
                params("userPass", userPass, "userName", userName, "code", code), AstatusBean.class);
    }

    /*================================== 个人信息 ==================================*/

    public String getPersonalInfo(String guid) throws IOException {
        // The one-argument form sends only guid.
        return get(USER_HOST, "/api/user/getPersonalInfo", params("guid", guid));
    }

    public String getPersonalInfo(int userID, String guid) throws IOException {
        // Same path as the one-argument overload, with userID added ahead of guid.
        return get(USER_HOST, "/api/user/getPersonalInfo", params("userID", userID, "guid", guid));
    }

    public String setPersonalInfo(Map<String, Object> map) throws IOException {
        // A Date value in the map is sent as text in the form yyyy-MM-dd'T'HH:mm:ss; for example,
        // 1 May 1990 at midnight becomes 1990-05-01T00:00:00.
        return post(USER_HOST, "/api/user/setPersonalInfo", map);
    }

    /**
     * 设置头像
     *
     * @param headID 内置头像序号
     */
    public String setHead(int appID, String guid, int userID, int headID) throws IOException {
        // The headID argument is sent under the key UserHeadID.
        return post(USER_HOST, "/api/user/changeUserHead",
                params("appID", appID, "guid", guid, "userID", userID, "UserHeadID", headID));
    }

    public String userFeedback(Map<String, Object> map) throws IOException {
        // The only call to COMMUNITY_HOST.
        return post(COMMUNITY_HOST, "/api/userfeedback/Add", map);
    }

    public String getUserTime(int appID, String guid) throws IOException {
        return get(USER_HOST, "/api/user/getExamTime", params("appID", appID, "guid", guid));
    }

    public String postUserTime(int appID, String guid, String examTime) throws IOException {
        // The write side of getUserTime: the same appID and guid, plus examTime as text.
        return post(USER_HOST, "/api/user/setExamTime", params("appID", appID, "guid", guid, "examTime", examTime));
    }

    /*================================== 选择科目 ==================================*/

    public String getRegisterExaminationInfo(int KsbClassID) throws IOException {
        // Same path as getOccupationInfo and getTypeJobAll. Only this call filters by KsbClassID,
        // and only getTypeJobAll is cached.
        return get(ACTIVITY_HOST, "/api/classes/getClassAll", params("KsbClassID", KsbClassID));
    }

    /**
     * 所有职业类型(科目)
     */
    public String getOccupationInfo() throws IOException {
        // params() with no arguments gives an empty map, so the request has no query parameters of
        // its own.
        return get(ACTIVITY_HOST, "/api/classes/getClassAll", params());
    }

    public String getSubjectInfo(int appID, String guid, int options) throws IOException {
        // options is sent as a number, and AGENT_CODE is appended after the caller's values.
        return get(ACTIVITY_HOST, "/api/app/getSubjectInfo",
                params("appID", appID, "guid", guid, "options", options, "agentCode", AGENT_CODE));
    }

    public String getAppInfo(int appID) throws IOException {
        return get(ACTIVITY_HOST, "/api/app/getAppInfo", params("appID", appID));
    }

    /**
     * 考试大类(职业类型)树, 有缓存时直接返回缓存
     */
    public String getTypeJobInfo(String cacheKey) throws IOException {
        // The cache stores raw JSON under whatever key it is given, so this key must differ from
        // getTypeJobAll's. If the two shared a key, each call would return the other's response.
        return cachedGet(cacheKey, ACTIVITY_HOST, "/api/research/getKsbClass", params());
    }

    /**
     * 所有考试类型(科目), 供搜索; 有缓存时直接返回缓存
     */
    public String getTypeJobAll(String cacheKey) throws IOException {
        // Cached like getTypeJobInfo, but for the getClassAll path that getOccupationInfo reads
        // without a cache.
        return cachedGet(cacheKey, ACTIVITY_HOST, "/api/classes/getClassAll", params());
    }

    /**
     * 提交用户当前科目
     */
    public String pushNewSubject(int appID, int appVn, String guid) throws IOException {
        // Blocking form of the setLastApp call. pushUserClass and updateUserSubject send the same
        // three parameters to the same path and return a parsed AstatusBean.
        return get(USER_HOST, "/api/user/setLastApp", params("appID", appID, "appVn", appVn, "guid", guid));
    }

    public Observable<AstatusBean> pushUserClass(int appID, int appVn, String guid) {
        return getBean(USER_HOST, "/api/user/setLastApp",
                params("appID", appID, "appVn", appVn, "guid", guid), AstatusBean.class);
    }

    public Observable<AstatusBean> updateUserSubject(int appID, int appVn, String guid) {
        // Identical request to pushUserClass.
        return getBean(USER_HOST, "/api/user/setLastApp",
                params("appID", appID, "appVn", appVn, "guid", guid), AstatusBean.class);
    }

    /*================================== 系统消息、红点 ==================================*/

    public String getSystem_messages(Map<String, Object> map) throws IOException {
        // Same path as getSystemInfo; here the caller supplies the whole map and gets raw JSON
        // back.
        return get(ACTIVITY_HOST, "/api/notify/get", map);
    }

    public Observable<SystemInformationBean> getSystemInfo(int appID, int channelID, String guid, int vip) {
        return getBean(ACTIVITY_HOST, "/api/notify/get",
                params("appID", appID, "channelID", channelID, "guid", guid, "vip", vip), SystemInformationBean.class);
    }

    public String setSystemNewsRead(Map<String, Object> map) throws IOException {
        // Posted to notify/hit, which is the write counterpart of notify/get.
        return post(ACTIVITY_HOST, "/api/notify/hit", map);
    }

    public String getRed_dotBean(Map<String, Object> map) throws IOException {
        return get(ACTIVITY_HOST, "/api/redDot/getRedDog", map);
    }

    public String setRed_Dot(Map<String, Object> map) throws IOException {
        // Sent with GET like getRed_dotBean, though it goes to the upRedDog path.
        return get(ACTIVITY_HOST, "/api/redDot/upRedDog", map);
    }

    public String getBannerBean(Map<String, Object> map) throws IOException {
        return get(ACTIVITY_HOST, "/api/functionalManagement/getPublishmanagement", map);
    }

    public Observable<TypeJobBean> getServiceState() {
        // Same path as getTypeJobInfo, but with no cache and parsed into a TypeJobBean.
        return getBean(ACTIVITY_HOST, "/api/research/getKsbClass", params(), TypeJobBean.class);
    }

    public String setBuried(Map<String, Object> map) throws IOException {
        // Click tracking goes to STATS_HOST alongside the collection login and register calls.
        return post(STATS_HOST, "/api/collection/userclick", map);
    }

    /*================================== 题库章节 ==================================*/

    /**
     * 章节目录, data.ChapterMenuJson 为目录 JSON
     */
    public String getUpChapterBean(int appID) throws IOException {
        // The same getChapterMenuX path also serves getUserChapterList, getUserChapterNewLists,
        // getSimulationExamInfo and getChapterMenuX; only the parameter set differs.
        return get(EXAM_HOST, "/api/chapterMenu/getChapterMenuX", params("appID", appID));
    }

    public String getUserChapterList(String appID) throws IOException {
        // appID is a String here and an int in getUpChapterBean; query forwards either one
        // unchanged.
        return get(EXAM_HOST, "/api/chapterMenu/getChapterMenuX", params("appID", appID));
    }

    public String getUserChapterNewLists(String appEName, String moduleNew) throws IOException {
        // Selects the menu by appEName and moduleNew instead of appID.
        return get(EXAM_HOST, "/api/chapterMenu/getChapterMenuX", params("appEName", appEName, "moduleNew", moduleNew));
    }

    public Observable<Chapter_List_Bean> getSimulationExamInfo(String appEName, int moduleNew) {
        // moduleNew is an int here but a String in getUserChapterNewLists.
        return getBean(EXAM_HOST, "/api/chapterMenu/getChapterMenuX",
                params("appEName", appEName, "moduleNew", moduleNew), Chapter_List_Bean.class);
    }

    /**
     * 各章节做题数、正确数
     */
    public String getUpRightNum(int appID, String guid) throws IOException {
        return get(EXAM_HOST, "/api/chapterMenu/getCptStatisticsTK", params("appID", appID, "guid", guid));
    }

    public String getRightNum(String appID, String guid) throws IOException {
        // Same request as getUpRightNum, except that appID is a String.
        return get(EXAM_HOST, "/api/chapterMenu/getCptStatisticsTK", params("appID", appID, "guid", guid));
    }

    public String getNum(int appID, String guid, String cptIDs) throws IOException {
        // Adds cptIDs to the getCptStatisticsTK parameters.
        return get(EXAM_HOST, "/api/chapterMenu/getCptStatisticsTK", params("appID", appID, "guid", guid, "cptIDs", cptIDs));
    }

    /**
     * 上次做题位置
     */
    public String getUpLastBean(Map<String, Object> map) throws IOException {
        // Sent as POST, although it is a read.
        return post(EXAM_HOST, "/api/test/getpremenu", map);
    }

    public String testUserItembank() throws IOException {
        // Sends no parameters at all.
        return get(EXAM_HOST, "/api/chapterMenu/userItembank", params());
    }

    public String getUserMsdtNum(int appID, String guid, int moduleNew) throws IOException {
        return get(EXAM_HOST, "/api/chapterMenu/getMsdtNum", params("appID", appID, "guid", guid, "moduleNew", moduleNew));
    }

    /**
     * 章节页头部统计: 做题数、正确数、收藏数、笔记数、预测分
     */
    public String getZhangHeadData(String guid, int appID) throws IOException {
        return get(EXAM_HOST, "/api/chapterMenu/getUserHeadData", params("guid", guid, "appID", appID));
    }

    /**
     * 某模块(如 BetExam)一章的试题和用户答案
     */
    public String getUserMsdtData(int appID, int cptID, String queryHistory, String queryTestInfo,
                                  String queryKnowledge, String guid, String modular) throws IOException {
        // A null flag is left out of the query rather than sent empty.
        return post(EXAM_HOST, "/api/exam/getUserMsdtAnswer",
                params("appID", appID, "cptID", cptID, "queryHistory", queryHistory, "queryTestInfo", queryTestInfo,
                        "queryKnowledge", queryKnowledge, "guid", guid, "modular", modular));
    }

    /**
     * 终极题(isYTMJ 标志)的章节目录
     */
    public String getUltimateQuestionInfo(String appEName, String isYTMJ, String vn, int userID) throws IOException {
        // isYTMJ is a String here and an int in getYhjfInfo.
        return get(EXAM_HOST, "/api/chapterMenu/getUltimateQuestion",
                params("appEName", appEName, "isYTMJ", isYTMJ, "vn", vn, "userID", userID));
    }

    /**
     * 冲刺包 yhjf 的章节目录, data.ChapterMenuJson 为目录 JSON
     */
    public String getYhjfInfo(int userID, String appEName, int isYTMJ, String vn) throws IOException {
        return get(EXAM_HOST, "/api/chapterMenu/getYhjfMenu",
                params("userID", userID, "appEName", appEName, "isYTMJ", isYTMJ, "vn", vn));
    }

    /**
     * 用户购买的版本信息, status 200 为 VIP
     */
    public String judgeUserVipInfo(String appEName, String guid, String AppVn) throws IOException {
        // guid and AppVn are sent exactly as passed; note the capital A in the AppVn key.
        return get(USER_HOST, "/api/user/vipInfo", params("appEName", appEName, "guid", guid, "AppVn", AppVn));
    }

    /**
     * 用户可用的功能点
     */
    public String setVIPContent(String appID, String agentCode, String withPoint, String guid, String groups) throws IOException {
        // Every argument is a String, including appID, and each one is sent under its own name.
        return get(USER_HOST, "/api/user/fpPermission",
                params("appID", appID, "agentCode", agentCode, "withPoint", withPoint, "guid", guid, "groups", groups));
    }

    /*================================== 做题 ==================================*/

    public String getChapterTestExAddPyNight(Map<String, Object> map) throws IOException {
        // Map form of the getChapterTestExAddPyNight request.
        return post(EXAM_HOST, "/api/exam/getChapterTestExAddPyNight", map);
    }

    public String getUserTopic(String appID, String cptID, String queryHistory, String queryTestInfo,
                               String queryKnowledge, String guid, int isMobile) throws IOException {
        // isMobile is an int here.
        return post(EXAM_HOST, "/api/exam/getChapterTestExAddPyNight",
                params("appID", appID, "cptID", cptID, "queryHistory", queryHistory, "queryTestInfo", queryTestInfo,
                        "queryKnowledge", queryKnowledge, "guid", guid, "isMobile", isMobile));
    }

    public String getUserTopicNew(String appID, String cptID, String queryHistory, String queryTestInfo,
                                  String queryKnowledge, String guid, String chapterID, String bookID,
                                  String isMobile) throws IOException {
        // Adds chapterID and bookID, and takes isMobile as a String.
        return post(EXAM_HOST, "/api/exam/getChapterTestExAddPyNight",
                params("appID", appID, "cptID", cptID, "queryHistory", queryHistory, "queryTestInfo", queryTestInfo,
                        "queryKnowledge", queryKnowledge, "guid", guid, "chapterID", chapterID, "bookID", bookID,
                        "isMobile", isMobile));
    }

    public String updateUserReply(Map<String, Object> map) throws IOException {
        // ANSWER_HOST handles answer writes and favourites; reads of those lists go to EXAM_HOST.
        return post(ANSWER_HOST, "/api/exam/updateUserReply", map);
    }

    public String updateUserReplys(Map<String, Object> map) throws IOException {
        // Same host as updateUserReply, but the updateUserReplys path.
        return post(ANSWER_HOST, "/api/exam/updateUserReplys", map);
    }

    /**
     * 提交一道题的答案
     */
    public String commitUserAnswerData(String examHistoryID, int appID, int userID, String cptID, int allTestID,
                                       int childTableID, String childTableName, int srcID, int sbjID, int styleID,
                                       String lastUserReply, float score, String lastUserScore, String userName,
                                       String guid, String spendTime, int examType) throws IOException {
        // Seventeen pairs in a fixed order. score is a float and goes to query as a Number, while
        // lastUserScore is a String.
        Map<String, Object> map = params("examHistoryID", examHistoryID, "appID", appID, "userID", userID,
                "cptID", cptID, "allTestID", allTestID, "childTableID", childTableID,
                "childTableName", childTableName, "srcID", srcID, "sbjID", sbjID, "styleID", styleID,
                "lastUserReply", lastUserReply, "score", score, "lastUserScore", lastUserScore,
                "userName", userName, "guid", guid, "spendTime", spendTime, "examType", examType);
        // Same endpoint as updateUserReply, with the map built from typed arguments.
        return post(ANSWER_HOST, "/api/exam/updateUserReply", map);
    }

    public String addUserFav(Map<String, Object> map) throws IOException {
        // Unlike UserCollection, this map form shows no toast on failure.
        return post(ANSWER_HOST, "/api/exam/addUserFav", map);
    }

    public String deleteUserFav(Map<String, Object> map) throws IOException {
        // Map form of userDleCollection, with no toast.
        return post(ANSWER_HOST, "/api/exam/deleteUserFav", map);
    }

    /**
     * 收藏试题, 失败时提示后台返回的信息
     */
    public String UserCollection(String appID, String cptID, String allTestID, String childTableID,
                                 String childTableName, String srcID, String sbjID, String styleID, String guid,
                                 Activity context) throws IOException {
        // Runs on the caller's worker thread; the toast is moved to the UI thread inside
        // showFailure.
        String result = post(ANSWER_HOST, "/api/exam/addUserFav",
                collectionParams(appID, cptID, allTestID, childTableID, childTableName, srcID, sbjID, styleID, guid));
        // The raw response is returned whether or not a toast was shown, so the caller can still
        // handle the failure.
        showFailure(context, result);
        return result;
    }

    /**
     * 取消收藏, 失败时提示后台返回的信息
     */
    public String userDleCollection(String appID, String cptID, String allTestID, String childTableID,
                                    String childTableName, String srcID, String sbjID, String styleID, String guid,
                                    Activity context) throws IOException {
        // Uses the same collectionParams keys as UserCollection; only the path differs.
        String result = post(ANSWER_HOST, "/api/exam/deleteUserFav",
                collectionParams(appID, cptID, allTestID, childTableID, childTableName, srcID, sbjID, styleID, guid));
        showFailure(context, result);
        return result;
    }

    public String addUserNote(Map<String, Object> map) throws IOException {
        return post(ANSWER_HOST, "/api/exam/addUserNote", map);
    }

    public String versionTest(Map<String, Object> map) throws IOException {
        // A GET on the feedbacktest path, unlike the writes nearby.
        return get(EXAM_HOST, "/api/feedbacktest/versionTest", map);
    }

    /**
     * 记录浏览到的题
     */
    public String upLastData(Map<String, Object> map) throws IOException {
        // Same path as BrowseRrecords, with the caller's map.
        return post(EXAM_HOST, "/api/modular/browseRrecords", map);
    }

    public String BrowseRrecords(String guid, String appID, String AllTestID, String childTableID, String LastTime,
                                 String SiginName, String appEName, String CptID, String chapterType) throws IOException {
        // Note the key spellings SiginName and CptID; CreatenetData reads the record back with the
        // same keys.
        return post(EXAM_HOST, "/api/modular/browseRrecords",
                params("guid", guid, "appID", appID, "AllTestID", AllTestID, "childTableID", childTableID,
                        "LastTime", LastTime, "SiginName", SiginName, "appEName", appEName, "CptID", CptID,
                        "chapterType", chapterType));
    }

    /**
     * 读取上次浏览到的题
     */
    public String CreatenetData(String guid, String appID, String SiginName, String appEName, String CptID) throws IOException {
        // Sends guid, appID, SiginName, appEName and CptID, a subset of the keys BrowseRrecords
        // writes.
        return get(EXAM_HOST, "/api/modular/getBrowseRrecords",
                params("guid", guid, "appID", appID, "SiginName", SiginName, "appEName", appEName, "CptID", CptID));
    }

    /**
     * 章节成绩
     */
    public String getAchievement(Map<String, Object> map) throws IOException {
        return get(EXAM_HOST, "/api/achievement/getAchievement", map);
    }

    public String getLookUserAnswer(String guid, String appID, String cptID, String appEName) throws IOException {
        // Same path as getAchievement, with the four keys built here.
        return get(EXAM_HOST, "/api/achievement/getAchievement",
                params("guid", guid, "appID", appID, "cptID", cptID, "appEName", appEName));
    }

    /**
     * 重做本章
     */
    public String resetTestReplyInfo(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/exam/resetTestReplyInfo", map);
    }

    public String resetTest(int appID, int cptID, String guid, int chapterType, int bookID) throws IOException {
        // The typed-argument form of resetTestReplyInfo; chapterType and bookID are ints.
        return post(EXAM_HOST, "/api/exam/resetTestReplyInfo",
                params("appID", appID, "cptID", cptID, "guid", guid, "chapterType", chapterType, "bookID", bookID));
    }

    /**
     * 提交主观题评分
     */
    public String setPyData(int appID, String guid, String pyJson) throws IOException {
        // pyJson is sent as text; a caller that holds a JSONObject should pass its toString.
        return post(EXAM_HOST, "/api/exam/setPyData", params("appID", appID, "guid", guid, "pyJson", pyJson));
    }

    public String CommitUserPy(String guid, String appID, String pyJson, String type, String cptID) throws IOException {
        // Goes to commitUserPy rather than setPyData, and adds type and cptID.
        return post(EXAM_HOST, "/api/exam/commitUserPy",
                params("guid", guid, "appID", appID, "pyJson", pyJson, "type", type, "cptID", cptID));
    }

    /**
     * 试题纠错
     */
    public String errorTestFeedbackAddNew(Map<String, Object> map) throws IOException {
        // Posts to ACTIVITY_HOST, while the feedback list, adopt and read calls below use
        // EXAM_HOST.
        return post(ACTIVITY_HOST, "/api/errorTestFeedback/AddNews", map);
    }

    /*================================== 模拟考试 ==================================*/

    public String simulationTestGetTests(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/simulationTest/getTests", map);
    }

    public String simulationTestGetDefaultTests(Map<String, Object> map) throws IOException {
        // Same host and map form as simulationTestGetTests; only the path differs.
        return post(EXAM_HOST, "/api/simulationTest/getDefaultTests", map);
    }

    /**
     * 模拟考场的预设规则, data.newData 为规则列表 JSON
     */
    public String defaultConfig(Map<String, Object> map) throws IOException {
        return get(EXAM_HOST, "/api/simulationTest/defaultConfig", map);
    }

    /**
     * 用户保存的模拟考场配置, data.arrConfigs
     */
    public String userConfig(Map<String, Object> map) throws IOException {
        return get(EXAM_HOST, "/api/simulationTest/userConfig", map);
    }

    /**
     * 章节目录, data.ChapterMenuJson 为目录 JSON
     */
    public String getChapterMenuX(Map<String, Object> map) throws IOException {
        // The map form of the chapter-menu read shared by getUpChapterBean and its variants.
        return get(EXAM_HOST, "/api/chapterMenu/getChapterMenuX", map);
    }

    /**
     * 所选章节的题型与题数
     */
    public String simulationTestGetStyles(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/simulationTest/getStyles", map);
    }

    /**
     * 保存模拟考场配置
     */
    public String simulationTestSetConfig(Map<String, Object> map) throws IOException {
        // A write paired with userConfig, which reads the saved configuration.
        return post(EXAM_HOST, "/api/simulationTest/setConfig", map);
    }

    /*================================== 错题、收藏、笔记、搜索 ==================================*/

    public String getMyMisTakeData(String appID, String appEName, String curPage, String eachPageNum,
                                   String queryTestInfo, String queryKnowledge, String guid, String cptID,
                                   String type) throws IOException {
        // curPage and eachPageNum are strings; pagedParams adds them in a fixed order together
        // with type.
        return post(EXAM_HOST, "/api/exam/getErrorTest", pagedParams(appID, appEName, curPage, eachPageNum,
                queryTestInfo, queryKnowledge, guid, cptID, type));
    }

    public String getUserTestError(String appID, String appEName, String curPage, String eachPageNum,
                                   String queryTestInfo, String queryKnowledge, String guid, String cptID) throws IOException {
        // type is passed as null, which query drops, so the request has no type key at all.
        return post(EXAM_HOST, "/api/exam/getErrorTest", pagedParams(appID, appEName, curPage, eachPageNum,
                queryTestInfo, queryKnowledge, guid, cptID, null));
    }

    public String getMyCollection(String appID, String appEName, String curPage, String eachPageNum,
                                  String queryTestInfo, String queryKnowledge, String guid, String cptID,
                                  String type) throws IOException {
        // Same nine pagedParams keys as getMyMisTakeData, sent to getUserFav.
        return post(EXAM_HOST, "/api/exam/getUserFav", pagedParams(appID, appEName, curPage, eachPageNum,
                queryTestInfo, queryKnowledge, guid, cptID, type));
    }

    public String AnswerUserCollection(String appID, String userID, String appEName, String curPage, String userName,
                                       String guid, String cptID, String queryTestInfo) throws IOException {
        // Builds its own keys, adding userID and userName and leaving out eachPageNum and
        // queryKnowledge.
        return post(EXAM_HOST, "/api/exam/getUserFav",
                params("appID", appID, "userID", userID, "appEName", appEName, "curPage", curPage,
                        "userName", userName, "guid", guid, "cptID", cptID, "queryTestInfo", queryTestInfo));
    }

    public String getMynote(String appID, String appEName, int curPage, String eachPageNum, String queryTestInfo,
                            String queryKnowledge, String guid, String cptID, String type) throws IOException {
        // curPage arrives as an int and is turned into text to fit pagedParams; for example, 3
        // becomes "3".
        return post(EXAM_HOST, "/api/exam/getUserNoteTest", pagedParams(appID, appEName, String.valueOf(curPage),
                eachPageNum, queryTestInfo, queryKnowledge, guid, cptID, type));
    }

    public String AnswerUserNote(String appID, String curPage, String cptID, String guid, String eachPageNum) throws IOException {
        // Sends only five keys, with no appEName or type.
        return post(EXAM_HOST, "/api/exam/getUserNoteTest",
                params("appID", appID, "curPage", curPage, "cptID", cptID, "guid", guid, "eachPageNum", eachPageNum));
    }

    /**
     * 我的错题
     */
    public String getErrorTest(Map<String, Object> map) throws IOException {
        // Map forms of the three list reads; the caller sets the paging keys itself.
        return post(EXAM_HOST, "/api/exam/getErrorTest", map);
    }

    /**
     * 我的收藏
     */
    public String getUserFav(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/exam/getUserFav", map);
    }

    /**
     * 我的笔记
     */
    public String getUserNoteTest(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/exam/getUserNoteTest", map);
    }

    /**
     * 易错试题 / 热点试题
     */
    public String getFavOrErrorRankTest(Map<String, Object> map) throws IOException {
        // One endpoint for both rankings; the caller's map tells them apart.
        return post(EXAM_HOST, "/api/testRank/getFavOrErrorRankTest", map);
    }

    /**
     * 按关键字查找试题
     */
    public String getTestByTestKeyApi(Map<String, Object> map) throws IOException {
        // The keyword and paging values come entirely from the caller's map.
        return post(EXAM_HOST, "/api/searchTest/getTestByTestKeyApi", map);
    }

    /*================================== 试题反馈、更新日志、考试指南 ==================================*/

    public String getTest_ReplyBean(int appID, String guid) throws IOException {
        // A GET on EXAM_HOST, whereas new feedback is posted to ACTIVITY_HOST.
        return get(EXAM_HOST, "/api/errorTestFeedback/teacherFeedbackList", params("appID", appID, "guid", guid));
    }

    /**
     * 采纳 / 不采纳老师的回复
     */
    public String setAccept(Map<String, Object> map) throws IOException {
        // Whether the reply is adopted is set by a value in the caller's map.
        return post(EXAM_HOST, "/api/errorTestFeedback/addisadopt", map);
    }

    /**
     * 老师回复设为已读
     */
    public String getReadTeadNews(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/errorTestFeedback/setIsRead", map);
    }

    /**
     * 试题更新列表
     */
    public String getUpLogBean(int appID, String guid) throws IOException {
        // This path has no leading slash, unlike the others.
        return get(EXAM_HOST, "api/feedbacktest/versionList", params("appID", appID, "guid", guid));
    }

    public String setUpTest_QuestionsRead(int appID, String guid, int versionID) throws IOException {
        // versionID picks the update entry to mark as read.
        return get(EXAM_HOST, "/api/feedbacktest/setIsRead", params("appID", appID, "guid", guid, "versionID", versionID));
    }

    /**
     * 指南更新列表
     */
    public String getUpKaoLogBean(String guid, String appEName) throws IOException {
        // Keyed by appEName, not appID.
        return get(EXAM_HOST, "/api/testInfoMenu/updateList", params("guid", guid, "appEName", appEName));
    }

    public String setUpKs_guideRead(Map<String, Object> map) throws IOException {
        return post(EXAM_HOST, "/api/testInfoMenu/updateRedDot", map);
    }

    /**
     * 指南章节内容(HTML)
     */
    public String getKsDetailData(String guid, String appEName, String lastMenuID) throws IOException {
        // lastMenuID chooses the chapter; the body returned is HTML.
        return get(EXAM_HOST, "/api/testInfoMenu/testInfoHtml",
                params("guid", guid, "appEName", appEName, "lastMenuID", lastMenuID));
    }

    public String getExamGuideInfo(String guid, int appID, String appEName, int vip) throws IOException {
        // vip is sent as a number, together with appID and appEName.
        return get(EXAM_HOST, "/api/testInfoMenu/testInfoMenu",
                params("guid", guid, "appID", appID, "appEName", appEName, "vip", vip));
    }

    /*================================== 首页功能、课程、协议 ==================================*/

    /**
     * 功能点信息, 有缓存时直接返回缓存
     */
    public String getFunctionPointInfo(int appID, String guid, String cacheKey) throws IOException {
        // The cache ignores appID and guid, so the key must encode them. If two users shared one
        // key, the second would get the first user's stored response for up to three days.
        return cachedGet(cacheKey, ACTIVITY_HOST, "/api/functionPoint/getFunctionPoint", params("appID", appID, "guid", guid));
    }

    /**
     * 用户购买的科目版本, 有缓存时直接返回缓存
     */
    public String getVipInfo(String guid, String cacheKey) throws IOException {
        // Cached per key as well, so the key must carry the guid for the same reason.
        return cachedGet(cacheKey, PAY_HOST, "/api/vip/getVipInfo", params("guid", guid));
    }

    /**
     * 课程信息, 有缓存时直接返回缓存
     */
    public String getCourseInfo(int appID, String cacheKey) throws IOException {
        // Only appID is sent; the cached copy is reused for as long as the key's entry lasts.
        return cachedGet(cacheKey, VIDEO_HOST, "/api/knowledge/getCourseList", params("appID", appID));
    }

    /**
     * 冲刺包信息, 有缓存时直接返回缓存
     */
    public String getSprintPackageInfo(String appEName, String cacheKey) throws IOException {
        // Cached String form of getSprintPackageInfoTwo's endpoint.
        return cachedGet(cacheKey, ACTIVITY_HOST, "/api/functionPoint/sprintPackage", params("appEName", appEName));
    }

    public Observable<SprintPackageInfoBean> getSprintPackageInfoTwo(String appEName) {
        // Never cached: each subscription makes a new request.
        return getBean(ACTIVITY_HOST, "/api/functionPoint/sprintPackage", params("appEName", appEName),
                SprintPackageInfoBean.class);
    }

    public Observable<fPointOpenBean> getThreeContent(String appEName) {
        // Same host and appEName parameter as the sprint package, but the threeContent path.
        return getBean(ACTIVITY_HOST, "/api/functionPoint/threeContent", params("appEName", appEName),
                fPointOpenBean.class);
    }

    /**
     * 查询用户是否已签协议: 201 为未签
     */
    public Observable<AstatusBean> getUserAgreement(String guid, int appID, int vn) {
        // All agreement calls go to PAY_HOST with guid (where needed), appID and vn.
        return getBean(PAY_HOST, "/api/agreement/check", params("guid", guid, "appID", appID, "vn", vn),
                AstatusBean.class);
    }

    public Observable<AgreementInfoBean> getAlreadyAgreementInfo(String guid, int appID, int vn) {
        return getBean(PAY_HOST, "/api/agreement/signed", params("guid", guid, "appID", appID, "vn", vn),
                AgreementInfoBean.class);
    }

    public Observable<AgreementInfoBean> getNoWriteAgreementInfo(int appID, int vn) {
        // Needs no guid: it fetches the template rather than a signed copy.
        return getBean(PAY_HOST, "/api/agreement/template", params("appID", appID, "vn", vn), AgreementInfoBean.class);
    }

    public Observable<AstatusBean> postUserAgreement(String guid, int appID, int vn, String name, String id) {
        // name and id are sent as plain query text, like every other parameter here.
        return postBean(PAY_HOST, "/api/agreement/sign",
                params("guid", guid, "appID", appID, "vn", vn, "name", name, "id", id), AstatusBean.class);
    }

    public Observable<AstatusBean> postAgreementData(String guid, int appID, int vn, String extData) {
        // extData is sent as text exactly as given.
        return postBean(PAY_HOST, "/api/agreement/extData",
                params("guid", guid, "appID", appID, "vn", vn, "extData", extData), AstatusBean.class);
    }

    /*================================== 视频 ==================================*/

    public String getFreeVideoInfo(String guid, int appID) throws IOException {
        // A read sent as POST, like getSpeakTeacherInfo.
        return post(VIDEO_HOST, "/api/video/free", params("guid", guid, "appID", appID));
    }

    public String getSpeakTeacherInfo(String guid, int appID) throws IOException {
        return post(VIDEO_HOST, "/api/video/teachers", params("guid", guid, "appID", appID));
    }

    /**
     * 考点精讲: 教材列表
     */
    public String getSpeakPointVideoMenuOne(String guid, int appID) throws IOException {
        // The first level of the lecture menu; getSpeakPointVideoNextMenu goes one level down by
        // bookID.
        return get(VIDEO_HOST, "/api/knowledge/getBook", params("guid", guid, "appID", appID));
    }

    /**
     * 考点精讲: 教材下的章节和知识点
     */
    public String getSpeakPointVideoNextMenu(String guid, int appID, int bookID) throws IOException {
        return get(VIDEO_HOST, "/api/knowledge/chapterMenuKnowledge", params("guid", guid, "appID", appID, "bookID", bookID));
    }

    /**
     * 知识点视频的播放凭证
     */
    public String getVideoPlayInfo(String guid, int knowledgeID, int appID) throws IOException {
        // knowledgeID picks the video whose play credential is returned.
        return get(VIDEO_HOST, "/api/knowledge/video", params("guid", guid, "knowledgeID", knowledgeID, "appID", appID));
    }

    /**
     * 最近播放的视频
     */
    public String getUserRecentVideo(String guid, int appID, int option) throws IOException {
        // Goes to EXAM_HOST, not VIDEO_HOST.
        return get(EXAM_HOST, "/api/record_previous_video/get", params("guid", guid, "appID", appID, "option", option));
    }

    public String getZhenTiPlayVideoInfo(String guid, int appID, int AllTestID, int ChildTableID, String videoName) throws IOException {
        // getErrorPlayVideoInfo sends the same key set to a different path.
        return get(VIDEO_HOST, "/api/video/zhenti/play", params("guid", guid, "appID", appID, "AllTestID", AllTestID,
                "ChildTableID", ChildTableID, "videoName", videoName));
    }

    public String getErrorPlayVideoInfo(String guid, int appID, int AllTestID, int ChildTableID, String videoName) throws IOException {
        return get(VIDEO_HOST, "/api/video/error/play", params("guid", guid, "appID", appID, "AllTestID", AllTestID,
                "ChildTableID", ChildTableID, "videoName", videoName));
    }

    public String getZDALPlayVideoInfo(String guid, int appID, int id, int type, int userID, String videoName) throws IOException {
        // Sent as POST, while the zhenti and error play requests use GET.
        return post(VIDEO_HOST, "/api/video/zdal/play", params("guid", guid, "appID", appID, "id", id, "type", type,
                "userID", userID, "videoName", videoName));
    }

    public String getCCBPlayVideoInfo(String guid, int appID, String videoName) throws IOException {
        // Needs only guid, appID and videoName.
        return get(VIDEO_HOST, "/api/video/ccb/play", params("guid", guid, "appID", appID, "videoName", videoName));
    }

    /**
     * 视频纠错
     */
    public String setUseranKuiLW(String guid, String appID, int deviceType, String errorType, String feedbackContent,
                                 int feedbackType, String videoUrl, String chapterName, String feedbacks) throws IOException {
        // deviceType and feedbackType are ints; the other values are sent as strings.
        return post(VIDEO_HOST, "/api/video/feedback", params("guid", guid, "appID", appID, "deviceType", deviceType,
                "errorType", errorType, "feedbackContent", feedbackContent, "feedbackType", feedbackType,
                "videoUrl", videoUrl, "chapterName", chapterName, "feedbacks", feedbacks));
    }

    /**
     * 考点精讲视频纠错
     */
    public String setUseranKuiKao(String guid, String appID, int bookID, int deviceType, int chapterID,
                                  String knowledgeID, String errorType, String feedbackContent, int feedbackType,
                                  String videoUrl, String chapterName, String bookName, String feedbacks) throws IOException {
        // The knowledge-point form of video feedback, with book, chapter and knowledge IDs added.
        return post(VIDEO_HOST, "/api/knowledge/feedback", params("guid", guid, "appID", appID, "bookID", bookID,
                "deviceType", deviceType, "chapterID", chapterID, "knowledgeID", knowledgeID, "errorType", errorType,
                "feedbackContent", feedbackContent, "feedbackType", feedbackType, "videoUrl", videoUrl,
                "chapterName", chapterName, "bookName", bookName, "feedbacks", feedbacks));
    }

    /**
     * 考点精讲: 一个知识点章节(MaterialCptID)下的视频
     */
    public String getSpeakPointVideoInfo(String guid, int MaterialCptID, String appEName) throws IOException {
        // The MaterialCptID key keeps its capitals as written.
        return post(VIDEO_HOST, "/api/knowledge/chapterVideo",
                params("guid", guid, "MaterialCptID", MaterialCptID, "appEName", appEName));
    }

    /**
     * 论文指导视频目录
     */
    public String getmissProblemMenu(String guid, int appID) throws IOException {
        return get(VIDEO_HOST, "/api/video/lunwen/menu", params("guid", guid, "appID", appID));
    }

    public String getLunWenPlayVideoInfo(String guid, int appID, int id) throws IOException {
        // id selects the entry from getmissProblemMenu.
        return get(VIDEO_HOST, "/api/video/lunwen/play", params("guid", guid, "appID", appID, "id", id));
    }

    /**
     * 高频考点(type 2) / 名师圈题(type 0) 视频目录
     */
    public String getMenus(String guid, int appID, int type) throws IOException {
        // Sent as POST; getMenusTwo posts the same request and parses it into VideoGaoPinMenus.
        return post(VIDEO_HOST, "/api/video/gaopin/menu", params("guid", guid, "appID", appID, "type", type));
    }

    /**
     * 高频考点 / 名师圈题视频的播放凭证
     */
    public String getPlayVideoInfo(String guid, int appID, int id, int userType, int type, int userID,
                                   String videoName) throws IOException {
        // userType is sent alongside type and userID.
        return post(VIDEO_HOST, "/api/video/gaopin/play", params("guid", guid, "appID", appID, "id", id,
                "userType", userType, "type", type, "userID", userID, "videoName", videoName));
    }

    public String getErrorMissProblemMenu(String guid, int appID) throws IOException {
        return get(VIDEO_HOST, "/api/video/error/menu", params("guid", guid, "appID", appID));
    }

    public String getErrorMissProblemList(String guid, int appID, String ChapterMenu) throws IOException {
        // Sends ChapterMenu with a capital C.
        return get(VIDEO_HOST, "/api/video/error/list", params("guid", guid, "appID", appID, "ChapterMenu", ChapterMenu));
    }

    public String getRealexamMenu(String guid, int appID) throws IOException {
        return get(VIDEO_HOST, "/api/video/realexam/menu", params("guid", guid, "appID", appID));
    }

    public String getRealexamList(String guid, int appID, String chapter) throws IOException {
        // The chapter key here is lowercase chapter.
        return get(VIDEO_HOST, "/api/video/realexam/list", params("guid", guid, "appID", appID, "chapter", chapter));
    }

    public String getSprintMenu(String guid, int appID) throws IOException {
        return get(VIDEO_HOST, "/api/video/sprint/menu", params("guid", guid, "appID", appID));
    }

    public String getSprintList(String guid, int appID, String chapterID) throws IOException {
        // This one uses chapterID.
        return get(VIDEO_HOST, "/api/video/sprint/list", params("guid", guid, "appID", appID, "chapterID", chapterID));
    }

    public String getMenusFirst(int userID, int appID, int type) throws IOException {
        // With type 1, this is the same request that getZDALMenusTwo sends.
        return post(VIDEO_HOST, "/api/video/zdal/menu", params("userID", userID, "appID", appID, "type", type));
    }

    public Observable<VideoZDALMenuBean> getZDALMenusTwo(int userID, int appID) {
        // type is fixed at 1, so this method always reads one menu kind.
        return postBean(VIDEO_HOST, "/api/video/zdal/menu", params("userID", userID, "appID", appID, "type", 1),
                VideoZDALMenuBean.class);
    }

    public String getZDALMenusList(String guid, int appID, int type, String chapters) throws IOException {
        // type comes from the caller here, while getZDALMenusListTwo fixes it at 1.
        return post(VIDEO_HOST, "/api/video/zdal/list",
                params("guid", guid, "appID", appID, "type", type, "chapters", chapters));
    }

    public Observable<VideoZDALListBean> getZDALMenusListTwo(String guid, int appID, String chapters) {
        // The parsed form, with type fixed at 1.
        return postBean(VIDEO_HOST, "/api/video/zdal/list",
                params("guid", guid, "appID", appID, "type", 1, "chapters", chapters), VideoZDALListBean.class);
    }

    /**
     * 高频考点视频目录
     *
     * @param type 0 高频考点, 2 高频考点串讲
     */
    public Observable<VideoGaoPinMenus> getMenusTwo(String guid, int appID, int type) {
        // Same request as getMenus, parsed into VideoGaoPinMenus.
        return postBean(VIDEO_HOST, "/api/video/gaopin/menu", params("guid", guid, "appID", appID, "type", type),
                VideoGaoPinMenus.class);
    }

    /*================================== 请求 ==================================*/

    private CommonApiInterfaces api(String host) {
        // After the first call for a host this is a map lookup, because HttpManager caches one
        // interface per host.
        return mHttpManager.getApiInterfaces(host);
    }

    private String get(String host, String path, Map<String, Object> map) throws IOException {
        // query runs on the calling thread before execute blocks.
        return execute(api(host).commonGet(path, query(map)));
    }

    private String post(String host, String path, Map<String, Object> map) throws IOException {
        // Same as get but through commonPost; the parameters still go through query.
        return execute(api(host).commonPost(path, query(map)));
    }

    private <T> Observable<T> getBean(String host, String path, Map<String, Object> map, Class<T> type) {
        // The request starts only on subscription. Gson parsing happens in map, so HTTP errors,
        // network errors and parse errors all arrive in onError.
        return api(host).commonGet(path, query(map)).map(json -> gson.fromJson(json, type));
    }

    private <T> Observable<T> postBean(String host, String path, Map<String, Object> map, Class<T> type) {
        // The POST counterpart of getBean.
        return api(host).commonPost(path, query(map)).map(json -> gson.fromJson(json, type));
    }

    /**
     * 在当前线程执行请求, 返回响应原文
     */
    private String execute(Observable<String> call) throws IOException {
        try {
            // Waits on the current thread for the single response body, so this must not run on
            // the main thread.
            return call.blockingFirst();
        } catch (retrofit2.HttpException e) {
            // A non-2xx response becomes an IOException whose message reads like "HTTP 404 Not
            // Found", with the original exception kept as the cause.
            throw new IOException("HTTP " + e.code() + " " + e.message(), e);
        } catch (RuntimeException e) {
            // blockingFirst 把受检异常(网络错误)包在 RuntimeException 里
            if (e.getCause() instanceof IOException) {
                // Restores the IOException that blockingFirst wrapped, so callers see the declared
                // checked exception.
                throw (IOException) e.getCause();
            }
            // Any other runtime failure is rethrown as it is.
            throw e;
        }
    }

    /**
     * 有缓存时返回缓存; 否则请求, 成功(status 200)的结果按 cacheKey 缓存
     */
    private String cachedGet(String cacheKey, String host, String path, Map<String, Object> map) throws IOException {
        // Created from the Activity each time; the stored values live in PrefsHelper, not in this
        // object.
        PrefsHelper cache = PrefsHelper.getInstance(activity);
        String cached = cache.getAsString(cacheKey);
        // An empty stored string counts as missing, so it causes a new request instead of being
        // returned.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        String result = get(host, path, map);
        // Only responses that parse as successful are stored; a failure is returned but not kept,
        // so the next call tries the network again.
        if (ResponseParser.parseSuccess(result)) {
            // 259200 seconds is three days (259200 / 86400); within that time, a second call with
            // the same key skips the request.
            cache.put(cacheKey, result, CACHE_SECONDS);
        }
        return result;
    }

    private void showFailure(Activity context, String result) {
        // A null context or a successful response needs no toast.
        if (context == null || ResponseParser.parseSuccess(result)) {
            return;
        }
        String msg;
        try {
            // optString gives an empty string when there is no msg key, and the check below then
            // skips the toast.
            msg = new JSONObject(result).optString("msg");
        } catch (Exception e) {
            // A body that is not a JSON object is ignored silently; the caller still gets it back.
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            // These methods run on a worker thread, and a Toast needs the UI thread.
            context.runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * 转成查询参数: 去掉值为 null 的参数(Retrofit 不接受), 日期转成日期时间文本, 数组、集合、对象转成 JSON 文本
     */
    private Map<String, Object> query(Map<String, Object> map) {
        // A LinkedHashMap keeps the callers' parameter order when the map is iterated.
        Map<String, Object> query = new LinkedHashMap<>();
        if (map == null) {
            // A null map gives an empty query rather than an error.
            return query;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // A null key or value is skipped, so params("a", null) sends nothing for a.
            if (entry.getKey() == null || value == null) {
                continue;
            }
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                    || value instanceof Character) {
                // Strings, numbers, booleans and chars are passed through for Retrofit to turn
                // into text.
                query.put(entry.getKey(), value);
            } else if (value instanceof Date) {
                // 日期按后台的日期时间格式发送, 如 1990-05-01T00:00:00
                query.put(entry.getKey(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(value));
            } else if (value instanceof JSONObject || value instanceof JSONArray) {
                // toString gives the JSON text; Gson would write the object's internal fields
                // instead.
                query.put(entry.getKey(), value.toString());
            } else {
                // Anything else becomes Gson JSON; for example, a List of 1 and 2 becomes "[1,2]".
                query.put(entry.getKey(), gson.toJson(value));
            }
        }
        return query;
    }

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Reads the arguments as key-value pairs; a trailing key with no value is ignored, so
        // params("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Each key must be a String, or the cast fails. A repeated key keeps its first
            // position but takes the later value, and null values stay here until query removes
            // them.
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> collectionParams(String appID, String cptID, String allTestID,
                                                        String childTableID, String childTableName, String srcID,
                                                        String sbjID, String styleID, String guid) {
        // Shared by UserCollection and userDleCollection, so adding and removing a favourite send
        // the same nine keys.
        return params("appID", appID, "cptID", cptID, "allTestID", allTestID, "childTableID", childTableID,
                "childTableName", childTableName, "srcID", srcID, "sbjID", sbjID, "styleID", styleID, "guid", guid);
    }

    private static Map<String, Object> pagedParams(String appID, String appEName, String curPage, String eachPageNum,
                                                   String queryTestInfo, String queryKnowledge, String guid,
                                                   String cptID, String type) {
        // Shared by the mistake, favourite and note list reads, so all of them send the same nine
        // keys in the same order.
        return params("appID", appID, "appEName", appEName, "curPage", curPage, "eachPageNum", eachPageNum,
                "queryTestInfo", queryTestInfo, "queryKnowledge", queryKnowledge, "guid", guid, "cptID", cptID,
                "type", type);
    }
}
