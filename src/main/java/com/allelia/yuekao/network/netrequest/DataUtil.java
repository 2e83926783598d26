/*
 * Turns server JSON strings into display data for home and course screens and keeps the results in
 * PrefsHelper under keys given by the caller. Four methods return the stored string for their
 * field when it is non-empty; otherwise they parse the JSON, build a list through
 * HomeFunctionModel or CourseListModel, serialize it with Gson and store it. The VIP path also
 * picks one plan for a chosen category and copies its details into the login info held by
 * LoginManager. One shared instance is kept, and its activity is replaced on each getInstance
 * call.
 */
package com.allelia.yuekao.network.netrequest;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.CourseInfoBean;
import com.allelia.yuekao.entity.FunctionPointBean;
import com.allelia.yuekao.entity.SprintPackageInfoBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.mvp.model.home.CourseListModel;
import com.allelia.yuekao.mvp.model.home.HomeFunctionModel;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description:数据处理
 */
public class DataUtil {

    /**
     * Gson with default settings, used for every parse and serialization in this class.
     */
    public Gson mGson;

    public PrefsHelper mACache;

    private static DataUtil instance;

    /**
     * Replaced by each getInstance call and passed to LoginManager and the model builders.
     */
    public Activity mContext;

    private DataUtil(Activity context) {
        this.mContext = context;
        GsonBuilder builder = new GsonBuilder();
        mGson = builder.create();
        mACache = PrefsHelper.getInstance(mContext);
    }

    public static DataUtil getInstance(Activity context) {
        // Not synchronized. The first activity also fixes the context that PrefsHelper was
        // obtained with.
        if (instance == null) {

            instance = new DataUtil(context);
        }
        // Only mContext is swapped here; mACache stays the helper obtained in the constructor.
        instance.mContext = context;
        return instance;

    }

    /**
     * 拿到最终数据进行拼接给返回回去
     *
     * @param vnEname
     * @param result
     * @return
     */
    public String setVIPInfo(String vnEname, String result, String field) {
        // A non-empty cached value for field wins, so on that path result is not parsed and the
        // login info is not updated.
        if (mACache.getAsString(field) != null && mACache.getAsString(field).length() != 0) {
            return mACache.getAsString(field);
        } else {
            VipInfoBean vipInfoBean = mGson.fromJson(result, VipInfoBean.class);
            // Picks the plan matching vnEname, moves it to the front and copies its details into
            // the login info, then stores the JSON of the whole reordered response.
            String saveVipInfo = saveVipInfo(getOneData(vnEname, vipInfoBean), vipInfoBean);
            if (saveVipInfo != null && saveVipInfo.length() != 0) {
                mACache.put(field, saveVipInfo, 259200);
            }
            return saveVipInfo;
        }
    }

    /**
     * Moves vipAppBean to index 0 of the plan list by removing it and inserting it again, so the
     * chosen plan comes first in the returned JSON. It then copies the plan's app id, names,
     * version, order ids and end time into the stored login info. With a null bean nothing
     * changes, and the response is serialized as given.
     */
    public String saveVipInfo(VipInfoBean.DataBean.VipAppBean vipAppBean, VipInfoBean vipInfoBean) {
        if (vipAppBean != null) {
            vipInfoBean.getData().getVipApp().remove(vipAppBean);
            vipInfoBean.getData().getVipApp().add(0, vipAppBean);
            UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(mContext).getLoginInfo();
            loginInfo.setAppID(vipAppBean.getAppID());
            loginInfo.setAppEName(vipAppBean.getAppEName());
            loginInfo.setAppName(vipAppBean.getAppName());
            loginInfo.setAppCName(vipAppBean.getCName());
            loginInfo.setAppVn(vipAppBean.getAppVn());
            loginInfo.setOrderID(vipAppBean.getOrderID());
            loginInfo.setVnOrder(vipAppBean.getVnOrder());
            loginInfo.setAppVnName(vipAppBean.getAppVnName());
            loginInfo.setEndTime(vipAppBean.getEndTime());
            LoginManager.getInstance(mContext).setLoginInfo(loginInfo);
        }
        return mGson.toJson(vipInfoBean);
    }



    /**
     * 判断会员信息处理选中默认vip
     *
     * @return
     */
    public VipInfoBean.DataBean.VipAppBean getOneData(String vnEname, VipInfoBean vipInfoBean) {
        // Keeps the plans whose CName equals vnEname. A null or empty vnEname leaves this list
        // empty, so the method returns null.
        List<VipInfoBean.DataBean.VipAppBean> vipAppBeensCName = new ArrayList<>();
        List<VipInfoBean.DataBean.VipAppBean> vipAppBeensPremium = new ArrayList<>();
        if (vnEname != null && vnEname.length() != 0) {
            for ( VipInfoBean.DataBean.VipAppBean vipAppBean : vipInfoBean.getData().getVipApp()) {
                if (vnEname.equals(vipAppBean.getCName())) {
                    vipAppBeensCName.add(vipAppBean);
                }
            }
        }
        for (VipInfoBean.DataBean.VipAppBean vipAppBean : vipAppBeensCName) {
            // Among the matches, plans whose AppVnName is in the premium course type list are
            // saved as JSON into the login info's agreement classes. When none match, that field
            // keeps its previous value.
            if (CourseTypeList.getInstance().getPremiumCourseTypes()
                    .indexOf(vipAppBean.getAppVnName()) != -1) {
                vipAppBeensPremium.add(vipAppBean);
            }
        }

        if (!vipAppBeensPremium.isEmpty()) {
            UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(mContext).getLoginInfo();
            loginInfo.setAgreementClasses(mGson.toJson(vipAppBeensPremium));
            LoginManager.getInstance(mContext).setLoginInfo(loginInfo);
        }

        // With several matches, sorted by the bean's own ordering, the first one whose end time is
        // not expired is returned, and null if all are expired. A single match is returned even if
        // it has expired, and no match gives null. For example, if the first of two sorted matches
        // is expired and the second is not, the second is returned.
        if (vipAppBeensCName.size() > 1) {
            Collections.sort(vipAppBeensCName);
            for (VipInfoBean.DataBean.VipAppBean vipAppBeensC : vipAppBeensCName) {
                if (!DateUtils.isExpired(vipAppBeensC.getEndTime())) {
                    return vipAppBeensC;
                }
            }

        } else if (vipAppBeensCName.size() == 0) {
            return null;
        } else {
            return vipAppBeensCName.get(0);
        }


        return null;
    }




    public String getFinalHomeInfo(String result, UserLoginBean.UserLoginInfo loginInfo, String field) {

        // On a cache hit, result is still parsed and its permissions are saved, but the stored
        // list is returned instead of a rebuilt one.
        if (mACache.getAsString(field) != null && mACache.getAsString(field).length() != 0) {
            FunctionPointBean functionPointBean = mGson.fromJson(result, FunctionPointBean.class);
            FunctionPointBean.DataBean data = functionPointBean.getData();
            HomeFunctionModel.getInstance().savePermissions(data, mContext);
            return mACache.getAsString(field);
        } else {
            FunctionPointBean functionPointBean = mGson.fromJson(result, FunctionPointBean.class);
            ArrayList<AbaseBean> functionLists = HomeFunctionModel.getInstance().buildFunctionList(functionPointBean, loginInfo, mContext);
            // An empty or null built list returns an empty string and stores nothing, so the next
            // call builds the list again.
            String finalData = "";
            if (functionLists != null && !functionLists.isEmpty()){
                finalData = mGson.toJson(functionLists);
                mACache.put(field, finalData, 259200);
            }
            return finalData;
        }
    }


    /**
     * 判断课程是否有条目展示
     *
     * @param result
     * @return
     */
    public String isShowCourse(String result, UserLoginBean.UserLoginInfo loginInfo, String courseType, String field) {
        FunctionPointBean functionPointBean = mGson.fromJson(result, FunctionPointBean.class);
        // No cache is read or written here; the string comes straight from HomeFunctionModel for
        // the given courseType.
        String bean = HomeFunctionModel.getInstance().getFunctionState(functionPointBean, courseType, loginInfo);
        return bean;
    }

    /**
     * 获取最终课程列表数据
     *
     * @param functionPoint
     * @param courseInfo
     * @param field
     * @return
     */
    public String getFinalCourseInfo(String functionPoint, String courseInfo, String courseCode, UserLoginBean.UserLoginInfo loginInfo,
                                     String field, boolean isshowliveicon) {
        if (mACache.getAsString(field) != null && mACache.getAsString(field).length() != 0) {
            return mACache.getAsString(field);
        } else {
            FunctionPointBean functionPointBean = mGson.fromJson(functionPoint, FunctionPointBean.class);
            CourseInfoBean courseInfoBean = mGson.fromJson(courseInfo, CourseInfoBean.class);

            ArrayList<AbaseBean> functionList = CourseListModel.getInstance().buildCourseList(functionPointBean, courseInfoBean, courseCode, loginInfo, isshowliveicon);
            // An empty build returns the literal text "null" rather than a null reference, and
            // nothing is cached.
            if (functionList == null || functionList.isEmpty()) {
                return "null";
            } else {
                String json = mGson.toJson(functionList);
                mACache.put(field, json, 259200);
                return json;
            }
        }
    }


    /**
     * 加入考前加血包数据
     *
     * @param functionPoint
     * @param courseInfo
     * @param field
     * @return
     */
    public String getFinalDataTwo(String functionPoint, String courseInfo, String courseCode,
                                  UserLoginBean.UserLoginInfo loginInfo, String json, String field, boolean isshowliveicon) {
        // Works like getFinalCourseInfo, but also appends items taken from the sprint package
        // reply in json before the list is cached.
        if (mACache.getAsString(field) != null && mACache.getAsString(field).length() != 0) {
            return mACache.getAsString(field);
        } else {
            FunctionPointBean functionPointBean = mGson.fromJson(functionPoint, FunctionPointBean.class);
            CourseInfoBean courseInfoBean = mGson.fromJson(courseInfo, CourseInfoBean.class);
            ArrayList<AbaseBean> functionList = CourseListModel.getInstance().buildCourseList(functionPointBean, courseInfoBean, courseCode, loginInfo, isshowliveicon);
            SprintPackageInfoBean sprintPackageInfoBean = mGson.fromJson(json, SprintPackageInfoBean.class);
            // Items are added only when that reply has status 200 and a child list. Each child
            // with point 1 whose name matches one of three fixed entries adds one card: the card
            // has fixed text, image and function point, takes the child's open time, and has
            // iscontent set when content is non-zero.
            if (sprintPackageInfoBean != null && sprintPackageInfoBean.getStatus() == 200) {
                if (sprintPackageInfoBean.getData() != null
                        && sprintPackageInfoBean.getData().getChilds() != null)
                    for (SprintPackageInfoBean.DataBean.ChildsBean childsBean : sprintPackageInfoBean.getData().getChilds()) {
                        if (childsBean.getPoint() == 1) {
                            if ("冲刺加血包".equals(childsBean.getName())) {
                                AbaseBean livedomainbean = new AbaseBean();
                                livedomainbean.setName("冲刺加血包");
                                livedomainbean.setResourceId(R.mipmap.chong_cijiaxuebaobg);
                                livedomainbean.setTag("考前名医特训，紧抓考点，最后时刻极限冲刺");
                                livedomainbean.setLabel("提分加血阶段");
                                livedomainbean.setCourseType(1);
                                livedomainbean.setFunctionPoint("jmdc");
                                livedomainbean.setTime(childsBean.getOpentime());
                                livedomainbean.setIscontent(childsBean.getContent() != 0);
                                functionList.add(livedomainbean);
                            }
                            if ("秒夺60分秘笈".equals(childsBean.getName())) {
                                AbaseBean livedomainbean = new AbaseBean();
                                livedomainbean.setName("秒夺60分秘笈");
                                livedomainbean.setResourceId(R.mipmap.miaoduomiji);
                                livedomainbean.setTag("名师精编考试秘笈，争分夺秒抢下60分");
                                livedomainbean.setCourseType(1);
                                livedomainbean.setLabel("提分加血阶段");
                                livedomainbean.setFunctionPoint("sjxc");
                                livedomainbean.setTime(childsBean.getOpentime());
                                livedomainbean.setIscontent(childsBean.getContent() != 0);
                                functionList.add(livedomainbean);
                            }
                            if ("二模终极圈题卷".equals(childsBean.getName())) {
                                AbaseBean livedomainbean = new AbaseBean();
                                livedomainbean.setFunctionPoint("yhjf");
                                livedomainbean.setName("二模终极圈题卷");
                                livedomainbean.setResourceId(R.mipmap.ermozhongjiquantijuan);
                                livedomainbean.setTag("二模终极圈题卷，摸透考点避开陷阱，稳定通关！");
                                livedomainbean.setLabel("提分加血阶段");
                                livedomainbean.setCourseType(1);
                                livedomainbean.setTime(childsBean.getOpentime());
                                livedomainbean.setIscontent(childsBean.getContent() != 0);
                                functionList.add(livedomainbean);
                            }
                        }
                    }
            }
            // As in getFinalCourseInfo, an empty result becomes the text "null" and is not cached.
            if (functionList == null || functionList.isEmpty()) {
                return "null";
            } else {
                String json1 = mGson.toJson(functionList);
                mACache.put(field, json1, 259200);
                return json1;
            }
        }

    }

    /**
     * Joins the AppVn of every plan whose AppEName equals appEName, with a comma before each
     * value. For example, versions 1 and 2 give ",1,2", and no match gives an empty string;
     * nothing is cached.
     */
    public String getYhjfVN(String result,String appEName) {
        VipInfoBean vipInfoBean = mGson.fromJson(result, VipInfoBean.class);
        List<VipInfoBean.DataBean.VipAppBean> vipApp = vipInfoBean.getData().getVipApp();
        String appnames = "";
        for (int i = 0; i < vipApp.size(); i++) {
            if (appEName.equals(vipApp.get(i).getAppEName())){
                appnames += "," + vipApp.get(i).getAppVn();
            }
        }
        return appnames;
    }



}
