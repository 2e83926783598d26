/*
 * Maps the past-exam video reply. data.test is the list of video entries itself, each with its
 * question ids, whether it is free and its name; only data is kept.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 真题视频 {status, msg, data: {test: [{allTestID, childTableID, isFree, videoName}]}}; isFree 0 = 需购买. */
public class VideoRealexamListBean implements Serializable {
    private Dataean data;

    public Dataean getData() {
        return data;
    }

    public static class Dataean implements Serializable {
        /**
         * Unlike the error-analysis list, there is no styleItems level here: the test key maps
         * straight to the list.
         */
        private List<StyleItemsBean> test;

        public List<StyleItemsBean> getTest() {
            return test;
        }

        public static class StyleItemsBean implements Serializable {
            private int allTestID;
            private int childTableID;
            private int isFree;
            private String videoName;
            /**
             * Client-side only. It is not in the reply, stays 0 after parsing and changes only
             * through setState.
             */
            private int state;

            public int getAllTestID() {
                return allTestID;
            }

            public int getChildTableID() {
                return childTableID;
            }

            public int getIsFree() {
                return isFree;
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
}
