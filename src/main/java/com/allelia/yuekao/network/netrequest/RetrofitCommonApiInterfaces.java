/*
 * Declares the Retrofit endpoints the app's network layer calls; Retrofit.create builds the
 * implementation from these annotations. Every method takes its target address as the first @Url
 * argument, so one interface serves whatever host and path the caller passes. The remaining
 * arguments become query parameters, a query map, headers or a serialized body. Call methods run
 * only when the caller executes or enqueues them, while Observable methods need an RxJava call
 * adapter and send nothing until subscribed. Methods typed with a bean rely on a registered
 * converter, ResponseBody methods hand back the raw payload, and several endpoints appear in both
 * forms or as overloads.
 */
package com.allelia.yuekao.network.netrequest;

import com.allelia.yuekao.entity.AgreementInfoBean;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.entity.SprintPackageInfoBean;
import com.allelia.yuekao.entity.SystemInformationBean;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.entity.fPointOpenBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * RetroFit 框架请求接口
 */
public interface RetrofitCommonApiInterfaces {
    /**
     * 通用 GET 请求，参数以查询字符串形式传递
     */
    @GET
    Call<ResponseBody> commonGet(@Url String url,
                                 @QueryMap Map<String, Object> cptlog);

    /**
     * 验证码登录
     */
    @POST
    Call<ResponseBody> postUserCodeLogin(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取验证码
     */
    @POST
    Call<ResponseBody> getUserCode(@Url String url, @Body Map<String, Object> map);

    /**
     * 登录
     */
    @POST
    Call<ResponseBody> postUserLogin(@Url String url, @Body Map<String, Object> map);

    /**
     * 自动登录
     */
    @POST
    Call<UserLoginBean> postUserLoginAuto(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取个人信息
     */
    @GET
    Call<ResponseBody> getPersonalInfo(@Url String url, @Query("guid") String guid);

    /**
     * 获取个人信息
     */
    @GET
    Call<ResponseBody> getPersonalInfo(@Url String url, @Query("userID") int userID, @Query("guid") String guid);

    /**
     * 设置个人信息
     */
    @POST
    Call<ResponseBody> setPersonalInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * Each map entry becomes one query parameter, with its value turned into text by the string
     * converter (toString by default). Retrofit rejects a null key or value with an
     * IllegalArgumentException when the request is built, so callers must leave absent entries out
     * rather than store nulls.
     */
    @GET
    Call<ResponseBody> getBannerBean(@Url String url, @QueryMap Map<String, Object> cptlog);

    /**
     * Uses the same query-map rules as getBannerBean. An empty map sends url unchanged, and
     * parameters already in url's own query string are kept, with the map's entries appended after
     * them.
     */
    @GET
    Call<ResponseBody> getRed_Dot(@Url String url, @QueryMap Map<String, Object> cptlog);

    /**
     * Returns the raw body, which the caller parses itself. The caller must close it, or read it
     * fully with string(), so the connection is released.
     */
    @GET
    Call<ResponseBody> getSystem_message(@Url String url, @QueryMap Map<String, Object> cptlog);

    /**
     * The only argument is url, so any filtering has to be written into the url string. A relative
     * url is resolved against the Retrofit base URL, and an absolute one is used as given.
     */
    @GET
    Call<ResponseBody> getOccupationInfo(@Url String url);

    /**
     * Has the same url-only shape as getOccupationInfo and returns the raw body; getServiceState
     * instead receives a TypeJobBean through the converter.
     */
    @GET
    Call<ResponseBody> getTypeJobInfo(@Url String url);

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription issues a new
     * request. The body is deserialized into TypeJobBean, and HTTP or parse failures reach the
     * subscriber through onError instead of a return value.
     */
    @GET
    Observable<TypeJobBean> getServiceState(@Url String url);

    //---------------------------------------获取用户所有职业类型--------------------------------------
    @GET
    Call<ResponseBody> getTypeJobAll(@Url String url, @Query("KsbClassID") String classID);

    /**
     * The map is serialized by the converter as the request body rather than the query string, so
     * nested values can be carried. A null map is rejected when the request is built, and how null
     * entries are written depends on the converter.
     */
    @POST
    Call<ResponseBody> setPyData(@Url String url, @Body Map<String, Object> map);

    /**
     * appID is a primitive int, so it is always sent, 0 included; String query values are left out
     * of the URL when null.
     */
    @GET
    Call<ResponseBody> getUpChapterBean(@Url String url, @Query("appID") int appID);

    /**
     * 获取微信登录信息
     */
    @GET
    Call<ResponseBody> wxLogin(@Url String url, @Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * Sends its map as the serialized POST body, following the same rules as setPyData.
     */
    @POST
    Call<ResponseBody> resetTest(@Url String url, @Body Map<String, Object> map);

    /**
     * Has the same single int appID query as getUpChapterBean.
     */
    @GET
    Call<ResponseBody> getAppInfo(@Url String url, @Query("appID") int appID);

    /**
     * Sent as a GET with five values in the query string; any String that is null is omitted
     * rather than sent empty. The Java parameter group goes out under the key groups.
     */
    @GET
    Call<ResponseBody> setUserContent(@Url String url, @Query("appID") String appID, @Query("agentCode") String agentCode, @Query("withPoint") String withPoint, @Query("guid") String guid, @Query("groups") String group);

    /**
     * Takes only an int appID, so the request always carries appID.
     */
    @GET
    Call<ResponseBody> getCourseInfo(@Url String url, @Query("appID") int appID);

    /**
     * 微信绑定
     */
    @POST
    Call<ResponseBody> wxBind(@Url String url, @Query("guid") String guid, @Query("openID") String openID);

    //-------------------公用的上传方法---------------------------
    @POST
    Call<ResponseBody> commonPost(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * appID and versionID are ints and always present; guid is dropped from the URL when null.
     */
    @GET
    Call<ResponseBody> setUpTest_QuestionsRead(@Url String url, @Query("appID") int appID, @Query("guid") String guid, @Query("versionID") int versionID);

    /**
     * The pair of int appID and String guid is the same key shape used by the next two methods.
     */
    @GET
    Call<ResponseBody> getUpLogBean(@Url String url, @Query("appID") int appID, @Query("guid") String guid);

    /**
     * Has the same appID and guid query pair as getUpLogBean.
     */
    @GET
    Call<ResponseBody> getUpUserStasticsTopicBean(@Url String url, @Query("appID") int appID, @Query("guid") String guid);

    /**
     * Has the same appID and guid query pair as getUpLogBean.
     */
    @GET
    Call<ResponseBody> getTest_ReplyBean(@Url String url, @Query("appID") int appID, @Query("guid") String guid);

    /**
     * Both values are strings, so either one may be left out of the query if null.
     */
    @GET
    Call<ResponseBody> getUpksLogBean(@Url String url, @Query("guid") String guid, @Query("appEName") String appEName);

    /**
     * The caller provides a prebuilt RequestBody together with a Content-Type header. Retrofit
     * applies a Content-Type header parameter as the body's media type, overriding the one the
     * RequestBody was created with, and a malformed value fails when the request is built.
     */
    @POST
    Call<ResponseBody> getUpLastBean(@Url String url, @Header("Content-Type") String header, @Body RequestBody map);

    /**
     * Mixes String and int parameters; vip and appID always appear, while guid and appEName drop
     * out when null.
     */
    @GET
    Call<ResponseBody> getExamGuideInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("appEName") String appEName, @Query("vip") int vip);

    /**
     * Raw-body form of getSprintPackageInfoTwo with the same appEName parameter. The caller parses
     * the response here, while the Observable form delivers a SprintPackageInfoBean.
     */
    @GET
    Call<ResponseBody> getSprintPackageInfo(@Url String url, @Query("appEName") String appEName);

    /**
     * Cold Observable that issues one request per subscription and converts the body into
     * SprintPackageInfoBean.
     */
    @GET
    Observable<SprintPackageInfoBean> getSprintPackageInfoTwo(@Url String url, @Query("appEName") String appEName);

    /**
     * The converter must map the response into fPointOpenBean; if the payload does not fit, the
     * error arrives through onError.
     */
    @GET(value = "")
    Observable<fPointOpenBean> getThreeContent(@Url String url, @Query("appEName") String appEName);

    /**
     * The guid and int appID pair is shared with the two menu methods that follow.
     */
    @GET
    Call<ResponseBody> getSpeakPointVideoNotice(@Url String url, @Query("guid") String guid, @Query("appID") int appID);

    /**
     * Has the same parameters as getSpeakPointVideoNotice.
     */
    @GET
    Call<ResponseBody> getSpeakPointVideoMenuOne(@Url String url, @Query("guid") String guid, @Query("appID") int appID);

    /**
     * Adds an int bookID to the guid and appID pair, so a child menu is requested under one book.
     */
    @GET
    Call<ResponseBody> getSpeakPointVideoNextMenu(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("bookID") int bookID);

    @POST
    Call<ResponseBody> getSpeakPointVideoInfo(@Url String url, @Query("guid") String guid, @Query("MaterialCptID") int MaterialCptID, @Query("appEName") String appEName);

    /**
     * Posts its map as the serialized body.
     */
    @POST
    Call<ResponseBody> commitUserPy(@Url String url, @Body Map<String, Object> map);

    /**
     * @param url
     * @param appID
     * @param guid      GUID
     * @param options
     * @param agentCode 机构码
     */
    @GET
    Call<ResponseBody> getSubjectInfo(@Url String url, @Query("appID") int appID, @Query("guid") String guid, @Query("options") int options, @Query("agentCode") String agentCode);

    /**
     * moduleNew is an int here and is always sent; postChapterNewList sends a parameter of the
     * same name as a String.
     */
    @GET
    Call<ResponseBody> getMsdtDataNum(@Url String url, @Query("appID") int appID, @Query("guid") String guid, @Query("moduleNew") int moduleNew);


    /**
     * Sends its map as the body of the POST.
     */
    @POST
    Call<ResponseBody> getUserMistake(@Url String url, @Body Map<String, Object> map);

    /**
     * Follows the same header and RequestBody rules as getUpLastBean: the header value becomes the
     * body's media type.
     */
    @POST
    Call<ResponseBody> setHead(@Url String url, @Header("Content-Type") String header, @Body RequestBody map);

    /**
     * Sends its map as the serialized POST body.
     */
    @POST
    Call<ResponseBody> getClickBuried(@Url String url, @Body Map<String, Object> map);

    /**
     * Sends its map as the serialized POST body.
     */
    @POST
    Call<ResponseBody> setSystemNewsRead(@Url String url, @Body Map<String, Object> map);

    /**
     * Sent as a GET whose whole parameter set comes from the map, so the query-map null rules of
     * getBannerBean apply.
     */
    @GET
    Call<ResponseBody> setUpKs_guideRead(@Url String url, @QueryMap Map<String, Object> cptlog);

    /**
     * Sends its map as a POST body, whereas getRed_Dot sends its map as query parameters.
     */
    @POST
    Call<ResponseBody> setRed_Dot(@Url String url, @Body Map<String, Object> map);

    /**
     * All thirteen values travel in the URL query string, so a long feedbackContent or feedbacks
     * lengthens the URL itself. Retrofit percent-encodes the Strings and omits any that are null,
     * while bookID, deviceType, chapterID and feedbackType are ints and always present.
     */
    @POST
    Call<ResponseBody> setUseranKui(@Url String url,
                                    @Query("guid") String guid,
                                    @Query("appID") String appID,
                                    @Query("bookID") int bookID,
                                    @Query("deviceType") int deviceType,
                                    @Query("chapterID") int chapterID,
                                    @Query("knowledgeID") String knowledgeID,
                                    @Query("errorType") String errorType,
                                    @Query("feedbackContent") String feedbackContent,
                                    @Query("feedbackType") int feedbackType,
                                    @Query("videoUrl") String videoUrl,
                                    @Query("chapterName") String chapterName,
                                    @Query("bookName") String bookName,
                                    @Query("feedbacks") String feedbacks);

    /**
     * A shorter form of setUseranKui without bookID, chapterID, knowledgeID and bookName. The
     * remaining keys and encoding rules are the same.
     */
    @POST
    Call<ResponseBody> setUseranKuiLw(@Url String url,
                                      @Query("guid") String guid,
                                      @Query("appID") String appID,
                                      @Query("deviceType") int deviceType,
                                      @Query("errorType") String errorType,
                                      @Query("feedbackContent") String feedbackContent,
                                      @Query("feedbackType") int feedbackType,
                                      @Query("videoUrl") String videoUrl,
                                      @Query("chapterName") String chapterName,
                                      @Query("feedbacks") String feedbacks);

    /**
     * Takes only the appEName query value.
     */
    @GET
    Call<ResponseBody> getKqccbInfo(@Url String url, @Query("appEName") String appEName);

    /**
     * Sends its map as the serialized POST body.
     */
    @POST
    Call<ResponseBody> getUserTopic(@Url String url, @Body Map<String, Object> map);

    //查看章节
    @GET
    Call<ResponseBody> getExamGuideChildInfo(@Url String url, @Query("appEName") String appEName, @Query("lastMenuID") String lastMenuID);

    /**
     * Adds guid to the appEName and lastMenuID pair that getExamGuideChildInfo sends.
     */
    @GET
    Call<ResponseBody> getksdetaildata(@Url String url, @Query("guid") String guid, @Query("appEName") String appEName, @Query("lastMenuID") String lastMenuID);


    //--------------------------------------用户错题练习----------------------------------------------

    @POST
    Call<ResponseBody> getUserErrorTest(@Url String url,
                                        @Query("appID") String appID,
                                        @Query("appEName") String appEName,
                                        @Query("curPage") String curPage,
                                        @Query("eachPageNum") String eachPageNum,
                                        @Query("queryTestInfo") String queryTestInfo,
                                        @Query("queryKnowledge") String queryKnowledge,
                                        @Query("guid") String guid,
                                        @Query("cptID") String cptID);

    /**
     * Paging uses curPage and eachPageNum, both passed as Strings, so the caller formats the
     * numbers. A null for either one leaves that key out of the request.
     */
    @POST
    Call<ResponseBody> getUserNoteTest(@Url String url,
                                       @Query("appID") String appID,
                                       @Query("curPage") String curPage,
                                       @Query("cptID") String cptID,
                                       @Query("guid") String guid,
                                       @Query("eachPageNum") String eachPageNum);

    /**
     * Sends its map as the serialized POST body.
     */
    @POST
    Call<ResponseBody> getUserNote(@Url String url, @Body Map<String, Object> map);

    /**
     * Names one question with the same nine String keys that the query form of getUserCollection
     * takes; SetUserNote takes those keys plus noteContent. A null value drops its key from the
     * query.
     */
    @POST
    Call<ResponseBody> deleteUserNote(@Url String url,
                                      @Query("appID") String appID,
                                      @Query("cptID") String cptID,
                                      @Query("allTestID") String allTestID,
                                      @Query("childTableID") String childTableID,
                                      @Query("childTableName") String childTableName,
                                      @Query("srcID") String srcID,
                                      @Query("sbjID") String sbjID,
                                      @Query("styleID") String styleID,
                                      @Query("guid") String guid);

    /**
     * Sends the key AppVn with a capital A, and query keys are sent exactly as written.
     */
    @GET
    Call<ResponseBody> UserVipInfo(@Url String url, @Query("appEName") String appEName, @Query("guid") String guid, @Query("AppVn") String AppVn);


    /**
     * Sends its map as the POST body.
     */
    @POST
    Call<ResponseBody> getUserAnswerCollection(@Url String url, @Body Map<String, Object> map);

    /**
     * Sends its map as the POST body.
     */
    @POST
    Call<ResponseBody> getAccept(@Url String url, @Body Map<String, Object> map);

    /**
     * Overloaded with the getUsetRightNum that takes a String appID and guid only. Java picks this
     * version when an int appID and a third cptIDs argument are passed.
     */
    @GET
    Call<ResponseBody> getUsetRightNum(@Url String url,
                                       @Query("appID") int appID,
                                       @Query("guid") String guid,
                                       @Query("cptIDs") String cptIDs);

    /**
     * Body-map overload of getUserCollection. Passing a Map selects this version; passing the
     * individual Strings selects the query form.
     */
    @POST
    Call<ResponseBody> getUserCollection(@Url String url, @Body Map<String, Object> map);

    /**
     * Query-parameter overload that sends the same nine-key question identity as deleteUserNote,
     * with an empty POST body.
     */
    @POST
    Call<ResponseBody> getUserCollection(@Url String url,
                                         @Query("appID") String appID,
                                         @Query("cptID") String cptID,
                                         @Query("allTestID") String allTestID,
                                         @Query("childTableID") String childTableID,
                                         @Query("childTableName") String childTableName,
                                         @Query("srcID") String srcID,
                                         @Query("sbjID") String sbjID,
                                         @Query("styleID") String styleID,
                                         @Query("guid") String guid);

    /**
     * Takes the same nine-key question identity plus noteContent, so the note text is carried in
     * the URL query rather than in a body.
     */
    @POST
    Call<ResponseBody> SetUserNote(@Url String url,
                                   @Query("appID") String appID,
                                   @Query("cptID") String cptID,
                                   @Query("allTestID") String allTestID,
                                   @Query("childTableID") String childTableID,
                                   @Query("childTableName") String childTableName,
                                   @Query("srcID") String srcID,
                                   @Query("sbjID") String sbjID,
                                   @Query("styleID") String styleID,
                                   @Query("noteContent") String noteContent,
                                   @Query("guid") String guid);

    /**
     * Takes no parameters besides url and returns the raw body.
     */
    @GET
    Call<ResponseBody> UserItembank(@Url String url);

    /**
     * Observable<ResponseBody> still delivers the unparsed body, so the subscriber must read and
     * close it just as with a Call.
     */
    @GET
    Observable<ResponseBody> UserItembankTwo(@Url String url);

    /**
     * Sends its map as the POST body.
     */
    @POST
    Call<ResponseBody> getReadTeadNews(@Url String url, @Body Map<String, Object> map);

    /**
     * The result is converted into AstatusBean, and the int vn goes out under the key vn.
     */
    @GET
    Observable<AstatusBean> getUserAgreement(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("vn") int vn);

    /**
     * The Java parameter vn is sent under the key appVn, unlike getUserAgreement, which sends it
     * as vn.
     */
    @GET
    Observable<AstatusBean> pushUserClass(@Url String url, @Query("appID") int appID, @Query("appVn") int vn, @Query("guid") String guid);

    /**
     * Has the same signature and appVn mapping as pushUserClass.
     */
    @GET
    Observable<AstatusBean> updateUserSubject(@Url String url, @Query("appID") int appID, @Query("appVn") int vn, @Query("guid") String guid);

    /**
     * Has the same signature and appVn mapping as pushUserClass.
     */
    @GET
    Observable<AstatusBean> pushNewSubject(@Url String url, @Query("appID") int appID, @Query("appVn") int vn, @Query("guid") String guid);


    /*===========================================自动登录接口=================================================*/
    @POST
    Observable<UserLoginBean> automaticLogin(@Url String url, @Body Map<String, Object> map);


    /*======================================协议信息接口===============================================*/
    @GET
    Observable<AgreementInfoBean> getAlreadyAgreementInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("vn") int vn);

    /**
     * Same request as getAlreadyAgreementInfo without guid, so it can be called with no user
     * identity.
     */
    @GET
    Observable<AgreementInfoBean> getNoWriteAgreementInfo(@Url String url, @Query("appID") int appID, @Query("vn") int vn);

    /**
     * A POST whose name and id travel as query parameters with an empty body; null Strings are
     * omitted.
     */
    @POST
    Observable<AstatusBean> postUserAgreement(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("vn") int vn, @Query("name") String name, @Query("id") String id);

    /**
     * extData goes into the URL query string and is percent-encoded, so its full text becomes part
     * of the address.
     */
    @POST
    Observable<AstatusBean> postAgreementData(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("vn") int vn, @Query("extData") String extData);

    /**
     * hideGuidance is an int and always sent; the request carries no body.
     */
    @POST
    Call<ResponseBody> getFreeVideoInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("hideGuidance") int hideGuidance);

    /**
     * Sends its map as the serialized POST body.
     */
    @POST
    Call<ResponseBody> getUserMsdtAnswer(@Url String url, @Body Map<String, Object> map);

    /**
     * The guid-only request is converted into VipInfoBean; getVipInfo sends the same single query
     * and returns the raw body.
     */
    @GET
    Observable<VipInfoBean> getUserBuyClasses(@Url String url, @Query("guid") String guid);

    /**
     * 获取播放地址
     *
     * @param url
     * @param guid
     * @param knowledgeID
     * @param appID
     * @param videoType
     * @param version
     */
    @GET
    Call<ResponseBody> getVideoPlayInfo(@Url String url, @Query("guid") String guid, @Query("knowledgeID") int knowledgeID, @Query("appID") int appID, @Query("videoType") int videoType, @Query("version") int version);

    /**
     * 获取用户最近播放的视频记录接口
     */
    @GET
    Call<ResponseBody> getUserRecentVideo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("option") int option);


    /**
     * Read side of the appID and guid pair that postUserTime writes.
     */
    @GET
    Call<ResponseBody> getUserTime(@Url String url, @Query("appID") int appID, @Query("guid") String guid);

    /**
     * Sends examTime as a String query value with an empty POST body; a null examTime leaves the
     * key out.
     */
    @POST
    Call<ResponseBody> postUserTime(@Url String url, @Query("appID") int appID, @Query("guid") String guid, @Query("examTime") String examTime);

    /**
     * 获取播放地址
     *
     * @param url
     * @param guid
     * @param appID
     * @param version
     * @param videoName
     */
    @GET
    Call<ResponseBody> getCCBPlayVideoInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("version") int version, @Query("videoName") String videoName);

    /**
     * Sent as a GET carrying the keys SiginName and CptID with capitals, exactly as written.
     */
    @GET
    Call<ResponseBody> SetCreateBrowseRrecords(@Url String url, @Query("guid") String guid, @Query("appID") String appID, @Query("SiginName") String SiginName, @Query("appEName") String appEName, @Query("CptID") String CptID);

    /**
     * Uses AllTestID and LastTime with a leading capital, unlike the lowercase allTestID in the
     * note methods; the server sees each key exactly as spelled here.
     */
    @POST
    Call<ResponseBody> SetBrowseRrecords(@Url String url, @Query("guid") String guid, @Query("appID") String appID, @Query("AllTestID") String AllTestID, @Query("childTableID") String childTableID, @Query("LastTime") String LastTime, @Query("SiginName") String SiginName, @Query("appEName") String appEName, @Query("CptID") String CptID, @Query("chapterType") String chapterType);

    /**
     * KsbClassID is an int here, while getTypeJobAll sends a key of the same name as a String.
     */
    @GET
    Call<ResponseBody> getRegisterExaminationInfo(@Url String url, @Query("KsbClassID") int KsbClassID);

    /**
     * Sends its map as the POST body, and the result is converted into AstatusBean.
     */
    @POST
    Observable<AstatusBean> getRegisterCode(@Url String url, @Body Map<String, Object> map);

    /**
     * The userName and agentCode query pair is shared with getCheckUser, which returns the raw
     * body.
     */
    @GET
    Observable<AstatusBean> getPhoneIsRegister(@Url String url, @Query("userName") String userName, @Query("agentCode") String agentCode);

    /**
     * Raw-body counterpart of getPhoneIsRegister with the same two keys.
     */
    @GET
    Call<ResponseBody> getCheckUser(@Url String url, @Query("userName") String userName, @Query("agentCode") String agentCode);

    /**
     * Sends its map as the POST body, and the result is converted into AstatusBean.
     */
    @POST
    Observable<AstatusBean> resettingPwd(@Url String url, @Body Map<String, Object> map);


    /**
     * withPoint is an int here and always sent, whereas setUserContent sends a key of the same
     * name as a String; the Java parameter group is sent as groups.
     */
    @GET
    Call<ResponseBody> getFpPermission(@Url String url, @Query("appID") int appID, @Query("guid") String guid, @Query("agentCode") String agentCode, @Query("withPoint") int withPoint, @Query("groups") String group);

    /**
     * The four values are converted into a SystemInformationBean; the ints channelID, appID and
     * vip are always present.
     */
    @GET
    Observable<SystemInformationBean> getSystemInfo(@Url String url, @Query("appID") int appID, @Query("channelID") int channelID, @Query("guid") String guid, @Query("vip") int vip);

    /**
     * All four values are Strings, so each one is sent only when not null.
     */
    @GET
    Call<ResponseBody> getUserLookAnswer(@Url String url, @Query("guid") String guid, @Query("appID") String appID, @Query("cptID") String cptID, @Query("appEName") String appEName);

    /**
     * This overload of getUsetRightNum has two String parameters and no cptIDs; it is selected by
     * argument count and by the String appID.
     */
    @GET
    Call<ResponseBody> getUsetRightNum(@Url String url, @Query("appID") String appID, @Query("guid") String guid);


    /**
     * isYTMJ and vn are Strings here, while getYhjfInfo sends isYTMJ as an int.
     */
    @GET
    Call<ResponseBody> getUltimateQuestionInfo(@Url String url, @Query("appEName") String appEName, @Query("isYTMJ") String isYTMJ, @Query("vn") String vn, @Query("userID") int userID);

    /**
     * @param url
     * @param guid
     * @param appID
     * @param allTestID
     * @param childTableID
     * @param version
     * @param videoName
     */
    @GET
    Call<ResponseBody> getZhenTiPlayVideoInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("AllTestID") int allTestID, @Query("ChildTableID") int childTableID, @Query("version") int version, @Query("videoName") String videoName);

    /**
     * 获取要播放的视频
     *
     * @param url
     * @param guid
     * @param appID
     * @param allTestID
     * @param childTableID
     * @param version
     * @param videoName
     */
    @GET
    Call<ResponseBody> getErrorPlayVideoInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("AllTestID") int allTestID, @Query("ChildTableID") int childTableID, @Query("version") int version, @Query("videoName") String videoName);

    /**
     * Identifies the video by a single int id instead of the AllTestID and ChildTableID pair used
     * by the two methods above.
     */
    @GET
    Call<ResponseBody> getLunWenPlayVideoInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("id") int id, @Query("version") int version);

    /**
     * isYTMJ is an int and always present, while vn stays a String and may be omitted when null.
     */
    @GET
    Call<ResponseBody> getYhjfInfo(@Url String url, @Query("userID") int userID, @Query("appEName") String appEName, @Query("isYTMJ") int isYTMJ, @Query("vn") String vn);

    /**
     * Converts the response into Chapter_List_Bean using only appEName.
     */
    @GET(value = "")
    Observable<Chapter_List_Bean> getSimulationInfoOld(@Url String url, @Query("appEName") String appEName);

    /**
     * Same result type as getSimulationInfoOld, plus an int moduleNew that is always sent.
     */
    @GET(value = "")
    Observable<Chapter_List_Bean> getSimulationInfoNew(@Url String url, @Query("appEName") String appEName, @Query("moduleNew") int moduleNew);

    /**
     * Sent as a GET; moduleNew is a String here, so a null value drops it, unlike the int form in
     * getSimulationInfoNew.
     */
    @GET
    Call<ResponseBody> postChapterNewList(@Url String url, @Query("appEName") String appEName, @Query("moduleNew") String moduleNew);

    /**
     * Only a String appID is sent, and it is omitted entirely if null.
     */
    @GET
    Call<ResponseBody> postChapterOldList(@Url String url, @Query("appID") String appID);

    /**
     * Uses the guid and int appID pair.
     */
    @GET
    Call<ResponseBody> getUserHeadData(@Url String url, @Query("guid") String guid, @Query("appID") int appID);


    /**
     * Uses the guid and int appID pair; its chapter values feed getRealexamList.
     */
    @GET
    Call<ResponseBody> getRealexamMenu(@Url String url, @Query("guid") String guid, @Query("appID") int appID);

    /**
     * isVideo is an int and always present; chapter is omitted when null.
     */
    @GET
    Call<ResponseBody> getRealexamList(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("chapter") String chapter, @Query("isVideo") int isVideo);

    /*============================获取抢分数据=======================*/
    @GET
    Call<ResponseBody> getSprintMenu(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("menuType") int menuType);

    /**
     * chapterID is a String and goes out under the key chapterID.
     */
    @GET
    Call<ResponseBody> getSprintList(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("chapterID") String chapterID);


    /**
     * A POST with only query values, so the request body is empty.
     */
    @POST
    Call<ResponseBody> getSpeakTeacherInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID);

    /**
     * The same guid and appID pair is sent by getmissProblemMenu.
     */
    @GET
    Call<ResponseBody> getErrorMissProblemMenu(@Url String url, @Query("guid") String guid, @Query("appID") int appID);

    /**
     * Sends the key ChapterMenu with a capital C.
     */
    @GET
    Call<ResponseBody> getErrorMissProblemList(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("ChapterMenu") String ChapterMenu);


    /**
     * The Java parameter aggtCode is sent under the key agentCode.
     */
    @GET
    Call<ResponseBody> getLunWenPrice(@Url String url, @Query("appID") int appID, @Query("agentCode") String aggtCode, @Query("userID") int userID);

    /**
     * All seventeen values go into the query with an empty body. score is a float converted with
     * toString, so 2.5f becomes "2.5" and 3f becomes "3.0"; the int keys are always present.
     */
    @POST
    Call<ResponseBody> postCommitAnswer(@Url String url,
                                        @Query("examHistoryID") String examHistoryID,
                                        @Query("appID") int appID,
                                        @Query("userID") int userID,
                                        @Query("cptID") String cptID,
                                        @Query("allTestID") int allTestID,
                                        @Query("childTableID") int childTableID,
                                        @Query("childTableName") String childTableName,
                                        @Query("srcID") int srcID,
                                        @Query("sbjID") int sbjID,
                                        @Query("styleID") int styleID,
                                        @Query("lastUserReply") String lastUserReply,
                                        @Query("score") float score,
                                        @Query("lastUserScore") String lastUserScore,
                                        @Query("userName") String userName,
                                        @Query("guid") String guid,
                                        @Query("spendTime") String spendTime,
                                        @Query("examType") int examType);

    /**
     * Raw-body form of getMenusTwo, with the same guid, appID and type keys.
     */
    @POST
    Call<ResponseBody> getMenus(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("type") int type);

    /**
     * Issues one request per subscription and converts the body into VideoGaoPinMenus.
     */
    @POST
    Observable<VideoGaoPinMenus> getMenusTwo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("type") int type);

    /**
     * Identifies the user by an int userID, where getMenus uses guid.
     */
    @POST
    Call<ResponseBody> getZDALMenus(@Url String url, @Query("userID") int userID, @Query("appID") int appID, @Query("type") int type);

    /**
     * Observable form of getZDALMenus that converts the body into VideoZDALMenuBean.
     */
    @POST
    Observable<VideoZDALMenuBean> getZDALMenusTwo(@Url String url, @Query("userID") int userID, @Query("appID") int appID, @Query("type") int type);

    /**
     * Adds a String chapters to the guid, appID and type keys and returns the raw body.
     */
    @POST
    Call<ResponseBody> getZDALMenusList(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("type") int type, @Query("chapters") String chapters);

    /**
     * Observable form of getZDALMenusList that converts the body into VideoZDALListBean.
     */
    @POST
    Observable<VideoZDALListBean> getZDALMenusListTwo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("type") int type, @Query("chapters") String chapters);

    /**
     * Uses the int appID and guid pair.
     */
    @GET
    Call<ResponseBody> getFunctionPointInfo(@Url String url, @Query("appID") int appID, @Query("guid") String guid);

    /**
     * Raw-body request with guid only, matching the query of getUserBuyClasses.
     */
    @GET
    Call<ResponseBody> getVipInfo(@Url String url, @Query("guid") String guid);

    /**
     * Sends its map as the serialized POST body.
     */
    @POST
    Call<ResponseBody> getWeiXinPay(@Url String url, @Body Map<String, Object> map);

    /**
     * package is a Java keyword, so the parameter is named packageStr while the query key stays
     * package. The seven values are Strings, and agentNo is sent as AgentNo.
     */
    @GET
    Call<ResponseBody> getWeiXinSign(@Url String url, @Query("appid") String appid, @Query("noncestr") String noncestr, @Query("package") String packageStr, @Query("partnerid") String partnerid, @Query("prepayid") String prepayid, @Query("timestamp") String timestamp, @Query("AgentNo") String agentNo);

    /**
     * Eight values follow url; all are ints except guid and videoName, so only those two can drop
     * out when null.
     */
    @POST
    Call<ResponseBody> getPlayVideoInfo(@Url String url, @Query("guid") String guid, @Query("appID") int appID, @Query("id") int id, @Query("userType") int userType, @Query("type") int type, @Query("userID") int userID, @Query("videoName") String videoName, @Query("src") int src);

    /**
     * Sends the same guid and appID pair as getErrorMissProblemMenu.
     */
    @GET
    Call<ResponseBody> getmissProblemMenu(@Url String url, @Query("guid") String guid, @Query("appID") int appID);
}
