/*
 * Maps each backend operation to a fixed base URL, a path and an HTTP verb, then forwards the
 * caller's params map unchanged to commonGet, commonPost or commonDelete on the object
 * mHttpManager returns for that base URL. Every request method returns that Observable<String> as
 * is, so parsing the body and handling errors fall to whoever subscribes, for instance a
 * BaseObserver subclass. Apart from the mHttpManager reference the class keeps no state, so its
 * methods can be called in any order and any number of times. getJsonBody builds a JSON
 * RequestBody apart from the request methods.
 */
package com.allelia.yuekao.network;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonHttpUtils {

    /**
     * Taken from HttpManager.getInstance() once in the constructor and final afterwards; each
     * request method asks it for the API object of its own base URL, so one CommonHttpUtils can
     * reach every host below.
     */
    public final HttpManager mHttpManager;

    public CommonHttpUtils() {
        mHttpManager = HttpManager.getInstance();
    }

    /**
     * Despite the method name, this posts to the login-code path. As with every commonPost call in
     * this class, params travel in the URL query string, not a request body: a map {phone=123} is
     * sent as ?phone=123 after the path.
     */
    public Observable<String> requestCodeRegister(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/sendlogincode", params);
    }
    /**
     * Same base URL and verb as requestCodeRegister; only the path differs, so the server tells
     * the two code requests apart by path alone.
     */
    public Observable<String> requestCodeForgetPwd(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/sendcode", params);
    }
    /**
     * Uses GET, yet the params reach the server the same way as in the POST calls around it, as
     * query parameters.
     */
    public Observable<String> requestIsRegister(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonGet("/api/user/checkUser", params);
    }
    /**
     * Retrofit rejects a null params map, or a null key or value inside it, with an
     * IllegalArgumentException, so optional fields must be left out of the map rather than set to
     * null; this holds for every method here that passes params.
     */
    public Observable<String> requestLogin(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/userlogin", params);
    }
    /**
     * Posts to the code-login path, not to one named for registration.
     */
    public Observable<String> requestRegister(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/codelogin", params);
    }
    public Observable<String> requestResetPwd(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/restorePassword", params);
    }
    public Observable<String> touristLogin(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/touristLogin", params);
    }

    /**
     * The only call in this class to its base URL, and a GET, so the code being activated and any
     * other params are sent in the query string.
     */
    public Observable<String> rechargeCodeActivation(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://pay.service.example")
                .commonGet("/api/newvncode", params);
    }

    /**
     * This base URL string recurs in many later methods, down to errorTestFeedbackAddNews, mixed
     * in among other hosts, so find every copy by the string when it has to change.
     */
    public Observable<String> getActivityAndBanner(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/functionalManagement/getPublishmanagement", params);
    }
    public Observable<String> getAnnouncement(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/notify/get", params);
    }

    /**
     * Marks read with POST, while getAnnouncement reads with GET from the same base URL and path
     * prefix.
     */
    public Observable<String> setAnnouncementRead(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonPost("/api/notify/hit", params);
    }

    public Observable<String> getVersionApk(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/soft/version", params);
    }

    /**
     * Goes to the exam base URL even though the path lies under pay; getOrderNumber does the same.
     */
    public Observable<String> getPriceList(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/pay/getPriceList", params);
    }

    /**
     * Fetches with POST; simulationTestGetTests posts to a sibling path on the same base URL.
     */
    public Observable<String> simulationTestGetDefaultTests(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/simulationTest/getDefaultTests", params);
    }

    /**
     * Read side of addRecordPreviousVideo: same path prefix and base URL, GET here and POST there.
     */
    public Observable<String> getRecordPreviousVideo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/record_previous_video/get", params);
    }

    public Observable<String> versionTest(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/feedbacktest/versionTest", params);
    }

    public Observable<String> getOrderNumber(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/pay/getOrderNumber", params);
    }

    public Observable<String> getChapterTestExAddPyNight(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/exam/getChapterTestExAddPyNight", params);
    }

    /**
     * addUserFav, deleteUserFav, addUserNote, updateUserReply and updateUserReplys are the only
     * calls to this base URL, while the matching reads getMyCollecton, getMyNotes and
     * getMyWrongQuestion go to the exam base URL, so moving one host does not move the other.
     */
    public Observable<String> addUserFav(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://answer.service.example")
                .commonPost("/api/exam/addUserFav", params);
    }

    /**
     * Removes a favourite with POST rather than commonDelete, so the server receives a POST
     * carrying params in its query string.
     */
    public Observable<String> deleteUserFav(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://answer.service.example")
                .commonPost("/api/exam/deleteUserFav", params);
    }

    public Observable<String> addUserNote(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://answer.service.example")
                .commonPost("/api/exam/addUserNote", params);
    }

    public Observable<String> updateUserReply(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://answer.service.example")
                .commonPost("/api/exam/updateUserReply", params);
    }

    /**
     * Differs from updateUserReply only by the trailing s in its path; both post to the same base
     * URL.
     */
    public Observable<String> updateUserReplys(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://answer.service.example")
                .commonPost("/api/exam/updateUserReplys", params);
    }

    /**
     * Posts to the exam base URL, not to the one updateUserReply uses.
     */
    public Observable<String> resetTestReplyInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/exam/resetTestReplyInfo", params);
    }

    public Observable<String> getMyNotes(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/exam/getUserNoteTest", params);
    }

    public Observable<String> getMyCollecton(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/exam/getUserFav", params);
    }

    public Observable<String> getMyWrongQuestion(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/exam/getErrorTest", params);
    }

    public Observable<String> getFavOrErrorRankTest(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/testRank/getFavOrErrorRankTest", params);
    }

    public Observable<String> getSearchTestQuestions(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/searchTest/getTestByTestKeyApi", params);
    }

    /**
     * Posts to the same base URL as the knowledge calls that follow, not to the one
     * rechargeCodeActivation uses.
     */
    public Observable<String> vipOrder(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonPost("/api/vip/order", params);
    }
    public Observable<String> getCourseList(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/api/knowledge/getCourseList", params);
    }
    public Observable<String> knowledgeVideo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/api/knowledge/video", params);
    }
    public Observable<String> chapterMenuKnowledge(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/api/knowledge/chapterMenuKnowledge", params);
    }
    public Observable<String> getCourseBooks(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/api/knowledge/getBook", params);
    }
    /**
     * Unlike its neighbours on this base URL, the path lacks the /api prefix; it is sent exactly
     * as written.
     */
    public Observable<String> getChapterPPT(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/video/chapterPPT", params);
    }


    public Observable<String> getChapterMenuX(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/chapterMenu/getChapterMenuX", params);
    }
    public Observable<String> getQuestionAnswerCount(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/chapterMenu/getCptStatisticsTK", params);
    }
    public Observable<String> getQuestionAnswerLastTime(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/test/getpremenu", params);
    }
    /**
     * Sends a GET to a setIsRead path; questionFeedbackRead posts to a setIsRead path under a
     * different prefix on the same base URL.
     */
    public Observable<String> updateQuestionRead(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/feedbacktest/setIsRead", params);
    }
    /**
     * collectionRegister, collectionLogin, collectionVideoClick and setBtnBury are the only calls
     * whose base URL carries an explicit port; because the port is part of the string, the
     * resolved request keeps it, and changing it means editing all four.
     */
    public Observable<String> collectionRegister(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://stats.service.example:9570")
                .commonPost("/api/collection/regist", params);
    }
    public Observable<String> collectionLogin(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://stats.service.example:9570")
                .commonPost("/api/collection/login", params);
    }

    public Observable<String> collectionVideoClick(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://stats.service.example:9570")
                .commonPost("/api/collection/video/click", params);
    }

    /**
     * Unlike every other path here, this one has no leading slash. Under standard URL resolution a
     * path with a leading slash replaces the base URL's whole path, while one without it is
     * resolved against that path; with a base URL that has no path of its own, as here, both end
     * at the same URL.
     */
    public Observable<String> getVersionList(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("api/feedbacktest/versionList", params);
    }


    public Observable<String> setHeadInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/changeUserHead", params);
    }
    public Observable<String> getPersonalInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonGet("/api/user/getPersonalInfo", params);
    }
    public Observable<String> setPersonalInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonPost("/api/user/setPersonalInfo", params);
    }


    /**
     * Despite the get prefix, this posts to an Add path, and it is the only call to its base URL.
     */
    public Observable<String> getUserFeedback(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://community.service.example")
                .commonPost("/api/userfeedback/Add", params);
    }

    public Observable<String> getQuestionFeedbackList(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/errorTestFeedback/teacherFeedbackList", params);
    }
    public Observable<String> commitFeedbackAdopt(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/errorTestFeedback/addisadopt", params);
    }
    /**
     * Writes with POST, while getExamGuideInfo and getExamGuideDetailsInfo read from the same path
     * prefix with GET.
     */
    public Observable<String> setExamGuideRead(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/testInfoMenu/updateRedDot", params);
    }

    public Observable<String> getExamGuideInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/testInfoMenu/testInfoMenu", params);
    }

    public Observable<String> getExamGuideDetailsInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/testInfoMenu/testInfoHtml", params);
    }
    /**
     * Sent to the video base URL under /interview without /api, as are the interview calls further
     * down.
     */
    public Observable<String> getInterviewPrimarySubject(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/interview/childApps", params);
    }
    public Observable<String> getOverallBadge(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/redDot/getRedDog", params);
    }
    /**
     * Updates with GET on the prefix getOverallBadge reads from, so its params also land in the
     * query string.
     */
    public Observable<String> setOverallBadge(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/redDot/upRedDog", params);
    }
    /**
     * Posts to a path without /api on this base URL; inviteUserBonus reads from the base URL
     * shared with requestLogin.
     */
    public Observable<String> inviteUserCode(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonPost("/invitation/code", params);
    }

    public Observable<String> inviteUserBonus(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonGet("/api/user/bonus", params);
    }
    public Observable<String> getKsbClass(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/research/getKsbClass");
    }

    public Observable<String> getJobTypeAll(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/classes/getClassAll");
    }
    /**
     * Requests the same path as getKsbClass on the same base URL.
     */
    public Observable<String> getServiceState(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/research/getKsbClass", params);
    }

    /**
     * A setLastApp path called with GET, so the params are sent in the query string.
     */
    public Observable<String> pushNewSubject(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonGet("/api/user/setLastApp", params);
    }

    /**
     * Read side of addVideoCount: same path prefix, GET here and POST there.
     */
    public Observable<String> getVideoStudyNum(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/videocount/get", params);
    }

    public Observable<String> addVideoCount(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonPost("/api/videocount/add", params);
    }

    public Observable<String> shareSellInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/menu", params);
    }

    /**
     * Same port-bearing base URL as collectionRegister, so a port change must reach this line too.
     */
    public Observable<String> setBtnBury(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://stats.service.example:9570")
                .commonPost("/api/collection/userclick", params);
    }

    public Observable<String> getAppInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonGet("/api/app/getAppInfo", params);
    }

    /**
     * getMockRuleInfo and getMockConfigInfo both read with GET from sibling paths, while
     * getMockConfigQuestionType and mockSaveConfig use POST on the same base URL.
     */
    public Observable<String> getMockRuleInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/simulationTest/defaultConfig", params);
    }


    public Observable<String> getMockConfigInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/simulationTest/userConfig", params);
    }

    public Observable<String> getMockConfigQuestionType(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/simulationTest/getStyles", params);
    }

    public Observable<String> mockSaveConfig(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/simulationTest/setConfig", params);
    }

    /**
     * One of three commonDelete calls, with deleteInterviewCollect and
     * deleteQuestionSecretCollect; the DELETE carries params in its query string like the other
     * verbs, and the path is the bare /api/user.
     */
    public Observable<String> deleteUser(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://user.service.example")
                .commonDelete("/api/user", params);
    }

    public Observable<String> getAchievement(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/achievement/getAchievement", params);
    }

    /**
     * setInterviewCollect posts to /interview/collection, getInterviewCollectInfo reads that same
     * path with GET, and deleteInterviewCollect sends DELETE to the plural /interview/collections;
     * keep the singular and plural forms as they are.
     */
    public Observable<String> setInterviewCollect(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonPost("/interview/collection", params);
    }

    public Observable<String> deleteInterviewCollect(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonDelete("/interview/collections", params);
    }

    public Observable<String> getInterviewCollectInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/interview/collection", params);
    }


    /**
     * Fetches with POST, while getInterviewRuleInfo reads a subpath of the same path with GET.
     */
    public Observable<String> getInterviewInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonPost("/interview/simulation", params);
    }

    public Observable<String> getInterviewRuleInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example")
                .commonGet("/interview/simulation/processAndOutlinImg", params);
    }

    public Observable<String> addRecordPreviousVideo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/record_previous_video/add", params);
    }

    /**
     * The pocketaccess calls split by verb: the collection list is read with GET and deleted with
     * DELETE on collection/chapters, a single chapter is added with POST on collection/chapter,
     * and getBookList, getBook, getBooklast and setBooklast all use POST.
     */
    public Observable<String> getQuestionSecretCollect(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonGet("/api/pocketaccess/collection/chapters", params);
    }
    public Observable<String> getQuestionSecretInfo(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/pocketaccess/getBookList", params);
    }
    public Observable<String> getQuestionSecretContent(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/pocketaccess/getBook", params);
    }
    public Observable<String> setQuestionSecretCollect(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/pocketaccess/collection/chapter", params);
    }
    public Observable<String> deleteQuestionSecretCollect(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonDelete("/api/pocketaccess/collection/chapters", params);
    }
    public Observable<String> getQuestionSecretLastTime(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/pocketaccess/getBooklast", params);
    }
    public Observable<String> setQuestionSecretLastTime(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/pocketaccess/setBooklast", params);
    }

    /**
     * Uses the errorTestFeedback path prefix of getQuestionFeedbackList and commitFeedbackAdopt,
     * but on the base URL shared with getAnnouncement rather than the exam one.
     */
    public Observable<String> errorTestFeedbackAddNews(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://activity.service.example")
                .commonPost("/api/errorTestFeedback/AddNews", params);
    }


    /**
     * Wraps a JSON string in an OkHttp RequestBody, or returns null when json is null.
     */
    public RequestBody getJsonBody(String json) {
        // Starts as null so a null json gives back null rather than an empty body.
        RequestBody body = null;
        if (json != null) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The text is encoded in the UTF-8 charset named in the media type; for example
            // {"a":1} becomes a 7-byte body, while each non-ASCII character such as é takes 2 or
            // more bytes.
            body = RequestBody.create(mediaType, json);
        }
        return body;
    }


    /**
     * Posts to the setIsRead path under errorTestFeedback; updateQuestionRead reaches a setIsRead
     * path under feedbacktest with GET.
     */
    public Observable<String> questionFeedbackRead(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example")
                .commonPost("/api/errorTestFeedback/setIsRead", params);
    }

    /**
     * Sibling of simulationTestGetDefaultTests: same base URL, same verb, adjacent path.
     */
    public Observable<String> simulationTestGetTests(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example").commonPost("/api/simulationTest/getTests", params);
    }

    /**
     * Posts under the chapterMenu prefix that getChapterMenuX reads with GET.
     */
    public Observable<String> questionBankShare(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example").commonPost("/api/chapterMenu/shareChapter", params);
    }

    public Observable<String> browseRrecords(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://exam.service.example").commonPost("/api/modular/browseRrecords", params);
    }

    /**
     * Like every call here, each map value becomes a single query value through Retrofit's default
     * string conversion, which calls toString, so a List passed in params is sent as one value
     * such as [1, 2], not as repeated keys.
     */
    public Observable<String> batchDownload(Map<String, Object> params) {
        return mHttpManager.getApiInterfaces("https://video.service.example").commonGet("/api/video/batch/download", params);
    }

}
