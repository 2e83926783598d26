/*
 * Maps the chapter list of the error-analysis videos. Only data is kept, and its inner data list
 * holds one entry per chapter with just its chapterMenu text.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 易错解析视频目录 {status, msg, data: {data: [{chapterMenu}]}}. */
public class VideoErrorMenuBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The inner list is named data too, so reading it takes getData().getData().
         */
        private List<Datas> data;

        public List<Datas> getData() {
            return data;
        }

        public static class Datas implements Serializable {
            private String chapterMenu;

            public String getChapterMenu() {
                return chapterMenu;
            }
        }
    }
}
