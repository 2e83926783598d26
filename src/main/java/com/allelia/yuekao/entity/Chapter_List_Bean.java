package com.allelia.yuekao.entity;

/**
 * Reply of the chapter menu: {status, msg, data{ChapterMenuJson}}. ChapterMenuJson is itself a
 * JSON text (the tree, read a second time into Chapter_Classa_List_Bean).
 */
public class Chapter_List_Bean {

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

    public static class DataBean {

        private String ChapterMenuJson;

        public String getChapterMenuJson() {
            return ChapterMenuJson;
        }

        public void setChapterMenuJson(String chapterMenuJson) {
            ChapterMenuJson = chapterMenuJson;
        }
    }
}
