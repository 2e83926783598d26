/*
 * Holds the exam-date reply as status, msg and a data object that keeps the date as text.
 */
package com.allelia.yuekao.entity;

/**
 * 用户设置的考试日期(getUserTime 的回复): data.examTime, 形如 "2025-05-20 00:00:00"; status 200 表示已设置.
 */
public class QuestionTimeBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A plain string, not a parsed date, so callers must parse the yyyy-MM-dd HH:mm:ss form
         * themselves.
         */
        private String examTime;

        public String getExamTime() {
            return examTime;
        }
    }
}
