/*
 * Keeps status, msg and a data object whose only field is the total count of entries.
 */
package com.allelia.yuekao.entity;

/**
 * 错题/收藏/笔记列表接口的回复, 这里只读总条数 data.count (每页 50 条, 由它算页数).
 */
public class MyErrorSubjectBean {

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
         * Defaults to 0 when absent. For example, 120 entries at 50 per page give 3 pages (50, 50
         * and 20).
         */
        private int count;

        public int getCount() {
            return count;
        }
    }
}
