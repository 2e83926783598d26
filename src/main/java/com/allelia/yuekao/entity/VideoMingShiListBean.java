/*
 * Maps the tutoring-video reply to its data list only; status and msg are not kept.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 名师圈题辅导课视频 {status, msg, data: [{id, videoName}]}; state 1 = 正在播放. */
public class VideoMingShiListBean implements Serializable {
    private List<MingShiDataBean> data;

    public List<MingShiDataBean> getData() {
        return data;
    }

    public static class MingShiDataBean implements Serializable {
        private int id;
        private String videoName;
        /**
         * Not sent by the server. Parsed entries start at 0, and only setState changes it.
         */
        private int state;

        public int getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
