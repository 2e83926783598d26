package com.allelia.yuekao.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 科目分组配置: 哪些科目(appEName)、哪些版本(AppVnName)要按专门的方式处理.
 * 每个分组都是一个列表, 调用方用 indexOf 判断某个科目或版本在不在组里.
 * The back end's own lists are not part of this source: each group a screen branches on holds a
 * subject (or version) of the back end's stand-in, so that its branch runs; the course and
 * exclusive-class groups stay empty.
 */
public class CourseTypeList {

    private static CourseTypeList instance;

    /** 有课程的科目: 首页菜单改为题库加课程 */
    private final List<String> allCourseCodes = Collections.emptyList();
    /** 有人机对话的科目: 模拟考场多一项"人机对话" */
    private final List<String> dialogCourseCodes = Arrays.asList("HSZY_ZYSW");
    /** 专属班的版本名 */
    private final List<String> exclusiveCourseTypes = Collections.emptyList();
    /** 高级职称科目: 不显示考试指南 */
    private final List<String> gjzcCourseCodes = Arrays.asList("HSZY_SJNL");
    /** 混合科目: 显示历年真题 */
    private final List<String> mixedCourseCodes = Arrays.asList("HSZY_ZYSW");
    /** 需要签专属保障协议的版本名 */
    private final List<String> premiumCourseTypes = Arrays.asList("VIP班");
    /** 职称课程科目 */
    private final List<String> zcCourseCodes = Arrays.asList("HSZY_SJNL");
    /** 职称考试科目 */
    private final List<String> zcExamCodes = Arrays.asList("HSZY_SJNL");

    private CourseTypeList() {
    }

    public static synchronized CourseTypeList getInstance() {
        if (instance == null) {
            instance = new CourseTypeList();
        }
        return instance;
    }

    public List<String> getAllCourseCodes() {
        return allCourseCodes;
    }

    public List<String> getDialogCourseCodes() {
        return dialogCourseCodes;
    }

    public List<String> getExclusiveCourseTypes() {
        return exclusiveCourseTypes;
    }

    public List<String> getGjzcCourseCodes() {
        return gjzcCourseCodes;
    }

    public List<String> getMixedCourseCodes() {
        return mixedCourseCodes;
    }

    public List<String> getPremiumCourseTypes() {
        return premiumCourseTypes;
    }

    public List<String> getZcCourseCodes() {
        return zcCourseCodes;
    }

    public List<String> getZcExamCodes() {
        return zcExamCodes;
    }
}
