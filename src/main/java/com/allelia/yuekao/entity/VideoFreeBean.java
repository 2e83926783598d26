/*
 * Maps the trial-video reply to data.freelist, whose entries reuse the knowledge-point type of
 * VideoSpeekDetailsInfo rather than a type of their own.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/** 试听视频 {status, msg, data: {freelist: [考点]}}. */
public class VideoFreeBean implements Serializable {
    private DataFree data;

    public DataFree getData() {
        return data;
    }

    public static class DataFree implements Serializable {
        private List<VideoSpeekDetailsInfo.KnowledgeBeanData> freelist;

        public List<VideoSpeekDetailsInfo.KnowledgeBeanData> getFreelist() {
            return freelist;
        }
    }
}
