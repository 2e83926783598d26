/*
 * Holds the chapter list of the key-case videos as status, msg and a data object wrapping a list
 * of DataItemBean entries. Every level has setters as well as getters.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 重点案例视频目录 {status, msg, data: {data: [{chapterMenu}]}} (getZDALMenus). chapterMenu is
 * the chapter name, sent back as "Chapter" to list that chapter's videos.
 */
public class VideoZDALMenuBean implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The inner list is also named data, so callers reach the chapters through
         * getData().getData().
         */
        private List<DataItemBean> data;

        public List<DataItemBean> getData() {
            return data;
        }

        public void setData(List<DataItemBean> data) {
            this.data = data;
        }
    }

    /**
     * Declared at the top level of the class, not inside DataBean, so it is referred to as
     * VideoZDALMenuBean.DataItemBean.
     */
    public static class DataItemBean implements Serializable {

        private String chapterMenu;

        public String getChapterMenu() {
            return chapterMenu;
        }

        public void setChapterMenu(String chapterMenu) {
            this.chapterMenu = chapterMenu;
        }
    }
}
