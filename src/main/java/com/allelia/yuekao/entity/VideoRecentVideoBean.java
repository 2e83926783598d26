/*
 * Maps the recently-watched reply's data into a class that declares no fields, so none of its
 * values are kept.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

/** 最近观看的视频 {status, msg, data: {...}}. */
public class VideoRecentVideoBean implements Serializable {
    private RecentVideoDataBean data;

    public RecentVideoDataBean getData() {
        return data;
    }

    public static class RecentVideoDataBean implements Serializable {
    }
}
