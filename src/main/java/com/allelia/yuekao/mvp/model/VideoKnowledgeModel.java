/*
 * Holds two beans parsed from JSON, a knowledge menu and a recent-video record, each filled by its
 * own load method. getBooks and getRecentVideoData check every level for null and return null when
 * a bean or its data is missing. getKnowledge returns the parsed bean as it is, which is null
 * before loading.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.VideoRecentVideoBean;
import com.allelia.yuekao.entity.VideoSpeekKnowledgeBean;
import com.allelia.yuekao.mvp.contract.KnowledgeContract;

import java.util.List;

public class VideoKnowledgeModel extends BaseModel implements KnowledgeContract.KnowledgeModel {

    private VideoSpeekKnowledgeBean speekKnowledge;

    private VideoRecentVideoBean recentVideo;

    public VideoKnowledgeModel(Activity act) {
        super(act);
    }

    @Override
    public void loadKnowledge(String klgmenu) {
        speekKnowledge = JsonUtil.fromJson(klgmenu, VideoSpeekKnowledgeBean.class);
    }

    @Override
    public void loadRecentVideo(String recentVideo) {
        // The parameter shares the field's name, so this. is needed to store the parsed bean in
        // the field.
        this.recentVideo = JsonUtil.fromJson(recentVideo, VideoRecentVideoBean.class);
    }


    @Override
    public VideoSpeekKnowledgeBean getKnowledge() {
        return speekKnowledge;
    }

    @Override
    public List<VideoSpeekKnowledgeBean.VideoBookBeanData> getBooks() {
        if (speekKnowledge != null) {
            VideoSpeekKnowledgeBean.VideoBookData data = speekKnowledge.getData();
            if (data != null) {
                return data.getBooks();
            }
        }
        return null;
    }

    @Override
    public VideoRecentVideoBean.RecentVideoDataBean getRecentVideoData() {
        if (recentVideo != null) {
            VideoRecentVideoBean.RecentVideoDataBean recentVideoData = recentVideo.getData();
            if (recentVideoData != null) {
                return recentVideoData;
            }
        }
        return null;
    }
}
