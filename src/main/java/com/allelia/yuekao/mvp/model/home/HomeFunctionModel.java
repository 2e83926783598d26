/*
 * Builds the home tab's function grid from a subject's FunctionPointBean and records which
 * function points the user has paid for. buildFunctionList first hands the data to
 * savePermissions, which overwrites fpPermission in the login info held by LoginManager. It then
 * adds entries in a fixed order, gating each on its point being present and on the subject's group
 * lists in CourseTypeList. getFunctionState answers separately whether the subject has any
 * course-type point.
 */
package com.allelia.yuekao.mvp.model.home;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.FunctionPointBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * 首页功能区: 由功能点数据生成功能列表, 保存用户已开通的功能点, 判断课程是否显示.
 */
public class HomeFunctionModel {

    private static HomeFunctionModel instance;

    private final Gson gson = new Gson();

    private HomeFunctionModel() {
    }

    /**
     * Lazily creates the shared instance under the class lock.
     */
    public static synchronized HomeFunctionModel getInstance() {
        if (instance == null) {
            instance = new HomeFunctionModel();
        }
        return instance;
    }

    /**
     * 生成首页功能列表, 同时保存已开通的功能点.
     * Each entry carries the code HomePresenter opens it by. The first two entries are always
     * present; the others depend on the function points the subject has and on the subject's group
     * in CourseTypeList.
     */
    public ArrayList<AbaseBean> buildFunctionList(FunctionPointBean functionPointBean,
                                                  UserLoginBean.UserLoginInfo loginInfo, Activity activity) {
        ArrayList<AbaseBean> items = new ArrayList<>();
        // With no data the list is empty and savePermissions is not called, so the stored
        // fpPermission keeps its previous value.
        if (functionPointBean == null || functionPointBean.getData() == null) {
            return items;
        }
        FunctionPointBean.DataBean data = functionPointBean.getData();
        // Runs before any entry is built, so each grid build rewrites fpPermission from this
        // subject's data.
        savePermissions(data, activity);

        String appEName = loginInfo.getAppEName();
        // A null Chinese name becomes empty, so the 正高/副高 checks below can still call indexOf on
        // it.
        String appCName = loginInfo.getAppCName() == null ? "" : loginInfo.getAppCName();
        // The mock-exam and past-papers entries share the BaseTest VIP flag; a missing BaseTest
        // means not VIP.
        boolean baseTestVip = data.getBaseTest() != null && data.getBaseTest().isIsVip();

        items.add(item("BaseTest", "章节练习", R.mipmap.home_fan_zhangjielianxi, "精选试题 智能分析"));

        AbaseBean mock = item("mnkc", "模拟考场", R.mipmap.home_fan_monikaoshi, "模拟试题 随机模考");
        mock.setVip(baseTestVip);
        items.add(mock);

        if (data.getPaperVideo() != null) {
            items.add(item("PaperVideo", "论文指导", R.mipmap.home_fan_lunwenkecheng, "写作发表 名师指导"));
        }

        if (data.getSpeakPoint() != null) {
            items.add(item("SpeakPoint", "考点精讲", R.mipmap.course_icon, "名师精讲 考点串联"));
        }

        // Past papers appear only for subjects listed among the mixed course codes.
        if (CourseTypeList.getInstance().getMixedCourseCodes().indexOf(appEName) != -1) {
            AbaseBean oldExams = item("lnzt", "历年真题", R.mipmap.home_fan_linianzhenti, "考试真题 剖析考点");
            oldExams.setVip(baseTestVip);
            items.add(oldExams);
        }

        // 冲刺: 不是职称科目, 科目名不含正高、副高, 且有冲刺包或特训密卷; 两者都有时用冲刺包
        if (CourseTypeList.getInstance().getZcCourseCodes().indexOf(appEName) == -1
                && CourseTypeList.getInstance().getZcExamCodes().indexOf(appEName) == -1
                && appCName.indexOf("正高") == -1 && appCName.indexOf("副高") == -1) {
            // Example: a subject with both SprintPackage and BetExam gets a single entry, with
            // code SprintPackagekqccb and SprintPackage's VIP flag.
            if (data.getSprintPackage() != null) {
                AbaseBean sprint = item("SprintPackagekqccb", "考前冲刺包", R.mipmap.home_fan_chongcibao, "考前突击 抢分利器");
                sprint.setVip(data.getSprintPackage().isIsVip());
                items.add(sprint);
            } else if (data.getBetExam() != null) {
                AbaseBean betExam = item("SprintPackagetxmj", "特训密卷", R.mipmap.home_fan_chongcibao, "考前突击 抢分利器");
                betExam.setVip(data.getBetExam().isIsVip());
                items.add(betExam);
            }
        }

        if (data.getDefend() != null) {
            items.add(item("Defend", "面审答辩", R.mipmap.home_fan_mianshendabian, "提升技巧 对答如流"));
        }

        // 高级职称科目不显示考试指南
        if (CourseTypeList.getInstance().getGjzcCourseCodes().indexOf(appEName) == -1) {
            items.add(item("kszn", "考试指南", R.mipmap.home_fan_kaoshizhinan, "考试大纲 应试技巧"));
        }
        return items;
    }

    /**
     * 保存用户已开通的功能点: 把 isVip 为 true 的功能点名(如 SprintPackage、PaperVideo)用逗号连起来,
     * 存进登录信息的 fpPermission.
     */
    public void savePermissions(FunctionPointBean.DataBean data, Activity activity) {
        StringBuilder permissions = new StringBuilder();
        if (data != null) {
            // Gson omits null fields, so only the points the subject actually has are visited;
            // each key is the serialized field name.
            JsonObject points = gson.toJsonTree(data).getAsJsonObject();
            for (Map.Entry<String, JsonElement> point : points.entrySet()) {
                if (point.getValue().isJsonObject()) {
                    JsonElement isVip = point.getValue().getAsJsonObject().get("isVip");
                    // The comma goes before every name but the first: two VIP points give "A,B",
                    // one gives just its name, and none gives an empty string.
                    if (isVip != null && isVip.getAsBoolean()) {
                        if (permissions.length() > 0) {
                            permissions.append(',');
                        }
                        permissions.append(point.getKey());
                    }
                }
            }
        }
        // Null data still reaches this point and stores an empty string, which clears any earlier
        // permissions.
        LoginManager loginManager = LoginManager.getInstance(activity);
        UserLoginBean.UserLoginInfo loginInfo = loginManager.getLoginInfo();
        // The login info is read, changed and handed back through setLoginInfo, so that the rest
        // of its fields are kept alongside the new permission string.
        loginInfo.setFpPermission(permissions.toString());
        loginManager.setLoginInfo(loginInfo);
    }

    /**
     * 课程是否显示: 科目没有任何课程类功能点时返回 "0"(不显示), 否则返回 "1".
     *
     * @param courseType 当前科目名(页面标题)
     */
    public String getFunctionState(FunctionPointBean functionPointBean, String courseType,
                                   UserLoginBean.UserLoginInfo loginInfo) {
        if (functionPointBean == null || functionPointBean.getData() == null) {
            return "0";
        }
        FunctionPointBean.DataBean data = functionPointBean.getData();
        // Any one of these nine points being present is enough; their VIP flags are not checked.
        boolean hasCourse = data.getVideoCourse() != null || data.getSpeakPoint() != null
                || data.getSpeakError() != null || data.getSprintOldExam() != null
                || data.getZdaljjk() != null || data.getMsqtfdk() != null || data.getGpkdcck() != null
                || data.getYMLJPVideo() != null || data.getBetExam() != null;
        return hasCourse ? "1" : "0";
    }

    /**
     * Builds a grid entry without a VIP flag; callers set the flag where the point has one.
     */
    private static AbaseBean item(String functionPoint, String name, int resourceId, String tag) {
        AbaseBean bean = new AbaseBean();
        bean.setFunctionPoint(functionPoint);
        bean.setName(name);
        bean.setResourceId(resourceId);
        bean.setTag(tag);
        return bean;
    }
}
