/*
 * Maps the error-analysis video reply: data holds a test object whose styleItems list gives one
 * entry per video, with its question ids, whether it may be tried and its name. Only data is kept;
 * status and msg are not mapped.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 易错解析视频 {status, msg, data: {test: {styleItems: [{allTestID, childTableID, canYouTry, videoName}]}}}; canYouTry 0 = 需购买. */
public class VideoErrorListBean implements Serializable {
    private Dataean data;

    public Dataean getData() {
        return data;
    }

    /**
     * Each nested class implements Serializable, so the whole tree serializes with the outer bean.
     */
    public static class Dataean implements Serializable {
        private TestBean test;

        public TestBean getTest() {
            return test;
        }

        public static class TestBean implements Serializable {
            private List<StyleItemsBean> styleItems;

            public List<StyleItemsBean> getStyleItems() {
                return styleItems;
            }

            public static class StyleItemsBean implements Serializable {
                private int allTestID;
                private int childTableID;
                private int canYouTry;
                private String videoName;
                /**
                 * Not part of the reply. It stays 0 after parsing and is changed only through
                 * setState, the only setter in this tree.
                 */
                private int state;

                public int getAllTestID() {
                    return allTestID;
                }

                public int getChildTableID() {
                    return childTableID;
                }

                public int getCanYouTry() {
                    return canYouTry;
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
}
