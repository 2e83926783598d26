/*
 * Maps the sprint video reply to data.result, a list whose entries carry only the video name plus
 * a client-side state.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 冲刺视频 {status, msg, data: {result: [{videoName}]}}. */
public class VideoSprintListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ResultItemBean> result;

        public List<ResultItemBean> getResult() {
            return result;
        }

        public static class ResultItemBean implements Serializable {
            private String videoName;
            /**
             * Not sent by the server. It is 0 after parsing until setState changes it.
             */
            private int state;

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
}
