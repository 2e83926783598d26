/*
 * Turns a subject's course list into AbaseBean rows, keeping only the courses whose function point
 * the subject has. Function points are read by serializing the FunctionPointBean data to a Gson
 * tree and looking up each course's point by field name. The shared singleton owns one Gson for
 * this.
 */
package com.allelia.yuekao.mvp.model.home;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.CourseInfoBean;
import com.allelia.yuekao.entity.FunctionPointBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 课程列表: 科目的课程中, 只列出功能点已对该科目开放的课程.
 */
public class CourseListModel {

    private static CourseListModel instance;

    private final Gson gson = new Gson();

    private CourseListModel() {
    }

    /**
     * Lazily creates the one shared instance; synchronized so that two threads cannot each create
     * one.
     */
    public static synchronized CourseListModel getInstance() {
        if (instance == null) {
            instance = new CourseListModel();
        }
        return instance;
    }

    /**
     * 生成课程列表(按课程的学习阶段 label 分组显示, courseType 1).
     *
     * @param courseCode     当前科目名(页面标题); the course list the server returns is already the
     *                       subject's, so it is not filtered by it again
     * @param isshowliveicon 科目有直播课时为 true, 课程用直播图标
     * @return 课程条目; 没有可显示的课程时为空列表
     */
    public ArrayList<AbaseBean> buildCourseList(FunctionPointBean functionPointBean, CourseInfoBean courseInfoBean,
                                                String courseCode, UserLoginBean.UserLoginInfo loginInfo,
                                                boolean isshowliveicon) {
        ArrayList<AbaseBean> courses = new ArrayList<>();
        // Missing function points or missing course data give an empty list, not null.
        if (functionPointBean == null || functionPointBean.getData() == null
                || courseInfoBean == null || courseInfoBean.getData() == null) {
            return courses;
        }
        // 科目开放的功能点, 以功能点名为键(与 FunctionPointBean 的字段同名)
        JsonObject points = gson.toJsonTree(functionPointBean.getData()).getAsJsonObject();
        // Rows keep the server's course order.
        for (CourseInfoBean.DataBean course : courseInfoBean.getData()) {
            String point = course.getFunctionPoint();
            // Gson leaves null fields out of the tree, so a course is skipped if its point is
            // absent from the subject's data or is not an object.
            if (point == null || !points.has(point) || !points.get(point).isJsonObject()) {
                continue;
            }
            JsonElement isVip = points.getAsJsonObject(point).get("isVip");
            AbaseBean bean = new AbaseBean();
            bean.setFunctionPoint(point);
            bean.setName(course.getName());
            bean.setTag(course.getTeacher());
            bean.setLabel(course.getLabel());
            bean.setPlayNum(course.getPlayNum());
            bean.setCourseType(1);
            bean.setResourceId(isshowliveicon ? R.mipmap.course_live_icon : R.mipmap.course_icon);
            bean.setTime(course.getOpentime());
            // A content of 0 gives false; any other value, such as 2, gives true.
            bean.setIscontent(course.getContent() != 0);
            // A missing isVip counts as not VIP.
            bean.setVip(isVip != null && isVip.getAsBoolean());
            courses.add(bean);
        }
        return courses;
    }
}
