/*
 * Maps the sprint play-credential reply to data.videoUrl, reusing the credential type of
 * VideoPlayerBean. Status and msg are not kept.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

/** 冲刺视频播放凭证 {status, msg, data: {videoUrl: {PlayAuth, VideoMeta}}}. */
public class VideoOtherPlayerBean implements Serializable {
    private VideoBean data;

    public VideoBean getData() {
        return data;
    }

    public static class VideoBean implements Serializable {
        private VideoPlayerBean.AliVideoBean videoUrl;

        public VideoPlayerBean.AliVideoBean getVideoUrl() {
            return videoUrl;
        }
    }
}
