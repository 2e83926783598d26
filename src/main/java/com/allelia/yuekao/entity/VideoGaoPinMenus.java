/*
 * Holds the high-frequency video list as status, msg and a list of Menus entries, each with an id,
 * a name and a client-side state. All fields have setters, so the list can be built or changed
 * after parsing as well as read.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 高频考点视频列表 {status, msg, data: [{id, videoName}]} (getMenus / getMenusTwo).
 * state is set by the player screen: 1 marks the video now playing.
 */
public class VideoGaoPinMenus implements Serializable {

    private int status;
    private String msg;
    private List<Menus> data;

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

    public List<Menus> getData() {
        return data;
    }

    public void setData(List<Menus> data) {
        this.data = data;
    }

    public static class Menus implements Serializable {

        private int id;
        private String videoName;
        /**
         * Absent from the reply, so it starts at 0 for every entry until setState marks one.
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
