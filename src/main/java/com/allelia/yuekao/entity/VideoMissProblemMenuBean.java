/*
 * Maps a three-level video menu. Each top-level Menus entry is a group whose chapterMenu holds
 * VideoInfo sections, and each section's own chapterMenu holds the VideoInfo leaves that are the
 * videos.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 论文指导视频目录 {status, msg, data: [{name, chapterMenu: [{name, chapterMenu: [{id, name, type}]}]}]}; type 1 = 免费; state 1 = 正在播放. */
public class VideoMissProblemMenuBean implements Serializable {
    private List<Menus> data;

    public List<Menus> getData() {
        return data;
    }

    public static class Menus implements Serializable {
        private String name;
        private List<VideoInfo> chapterMenu;

        public String getName() {
            return name;
        }

        public List<VideoInfo> getChapterMenu() {
            return chapterMenu;
        }
    }

    /**
     * Used for both sections and videos, so when the reply leaves fields out, a section's id, type
     * and state read 0 and a video's chapterMenu is null.
     */
    public static class VideoInfo implements Serializable {
        private int id;
        private String name;
        private int type;
        private int state;
        private List<VideoInfo> chapterMenu;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<VideoInfo> getChapterMenu() {
            return chapterMenu;
        }
    }
}
