/*
 * Models the course list reply for JSON reading: status and msg wrap a data list of DataBean
 * entries, one per course, each field with a getter and setter. Both classes are Serializable, so
 * a parsed reply or a single entry can travel as a Serializable extra.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 科目的课程列表 {status, msg, data: [{functionPoint, name, teacher, label, playNum, opentime,
 * content}]} (getCourseInfo). functionPoint is the function point that opens the course (as in
 * FunctionPointBean, e.g. SpeakPoint); label is the study stage it is listed under.
 */
public class CourseInfoBean implements Serializable {

    private int status;
    private String msg;
    /**
     * When the reply has no data field, this stays null, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so Gson can build it without an outer instance.
     */
    public static class DataBean implements Serializable {

        private String functionPoint;
        private String name;
        private String teacher;
        private String label;
        /**
         * playNum and opentime are held as strings, so any counting or date comparison has to
         * parse them first.
         */
        private String playNum;
        private String opentime;
        /**
         * content is a primitive int, so it reads 0 when the field is missing from the reply.
         */
        private int content;

        public String getFunctionPoint() {
            return functionPoint;
        }

        public void setFunctionPoint(String functionPoint) {
            this.functionPoint = functionPoint;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }
    }
}
