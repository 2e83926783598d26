/*
 * Holds one chapter's key-case videos as status, msg and a list of DataItem entries. Both levels
 * have setters, so entries can be changed after parsing.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 重点案例视频列表 {status, msg, data: [{id, videoName, videoType}]} (getZDALMenusList).
 * videoType 0 is free to watch; any other value needs the course.
 */
public class VideoZDALListBean implements Serializable {

    private int status;
    private String msg;
    private List<DataItem> data;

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

    public List<DataItem> getData() {
        return data;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public static class DataItem implements Serializable {

        private int id;
        private String videoName;
        /**
         * An int code, not a boolean, so a check must compare with 0; any value other than 0 means
         * the course is needed, not just 1.
         */
        private int videoType;
        /**
         * Not in the reply. It starts at 0 for each entry, only setState changes it, and it is
         * separate from videoType.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
