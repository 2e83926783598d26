/*
 * Stores the server payloads for the video player screen. Each save method parses a JSON string
 * into its own field, and the getters turn those fields into what the screen uses: play info, a
 * course directory, a free-trial list and a teacher list. The method names do not follow the
 * payloads, so match them by the parsed type: saveVideoId fills the course directory,
 * saveTeacherId the free list, saveCourseId and saveSection the play data, and saveChapter the
 * teachers. Getters that dereference their field directly need the matching save call first.
 */
package com.allelia.yuekao.mvp.model;

import com.allelia.yuekao.entity.VideoFreeBean;
import com.allelia.yuekao.entity.VideoOtherPlayerBean;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayListKaoDian;
import com.allelia.yuekao.entity.VideoPlayerBean;
import com.allelia.yuekao.entity.VideoSpeekDetailsInfo;
import com.allelia.yuekao.entity.VideoTeacherBean;
import com.allelia.yuekao.mvp.contract.VideoPlayerContract;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：VideoPlayerActivity的数据源
 */
public class PlayerModel extends BaseModel implements VideoPlayerContract.VideoPlayerModel {
    private VideoPlayerBean playerBean;
    private VideoOtherPlayerBean otherPlayerBean;
    private VideoTeacherBean teacherBean;
    private VideoFreeBean freeBean;
    private VideoPlayListKaoDian kaoDianList;

    public PlayerModel(VideoPlayerActivity activity) {
        super(activity);
    }

    /**
     * 保存课程目录数据
     */
    @Override
    public void saveVideoId(String json) {
        kaoDianList = JsonUtil.fromJson(json, VideoPlayListKaoDian.class);
    }

    /**
     * 保存免费视频试听列表数据
     */
    @Override
    public void saveTeacherId(String json) {
        freeBean = JsonUtil.fromJson(json, VideoFreeBean.class);
    }

    /**
     * 保存视频播放数据
     */
    @Override
    public void saveCourseId(String json) {
        // A body without the PlayAuth text is ignored and the previous playerBean stays in place;
        // it remains null if no playable body has arrived.
        if (json.contains("PlayAuth")) {
            com.orhanobut.logger.Logger.d("---视频连接--");

            playerBean = JsonUtil.fromJson(json, VideoPlayerBean.class);
        }
    }

    /**
     * 保存其他视频的播放数据
     */
    @Override
    public void saveSection(String json) {
        // Applies the same PlayAuth filter as saveCourseId, but stores into otherPlayerBean.
        if (json.contains("PlayAuth")) {
            com.orhanobut.logger.Logger.d("--setOtherURLJson-视频连接--");
            otherPlayerBean = JsonUtil.fromJson(json, VideoOtherPlayerBean.class);
        }
    }

    /**
     * 保存教师列表数据
     */
    @Override
    public void saveChapter(String json) {
        teacherBean = JsonUtil.fromJson(json, VideoTeacherBean.class);
    }

    /**
     * 获取视频的播放信息
     */
    @Override
    public VideoPlayerBean getCurrentVideo() {
        return playerBean;
    }

    /**
     * 获取其他视频的播放信息
     */
    @Override
    public VideoPlayerBean.AliVideoBean getAliVideo() {
        // Checks for null at each level, so it returns null until saveSection has stored playable
        // data.
        if (otherPlayerBean != null) {
            VideoOtherPlayerBean.VideoBean data = otherPlayerBean.getData();
            if (data != null) {
                return data.getVideoUrl();
            }
        }
        return null;
    }

    /**
     * 获取课程目录列表
     */
    @Override
    public List<VideoPlayListBean> loadPlayList(String courseId, String courseName, int firstTeacherId) {
        List<VideoPlayListBean> videoPlayListBeans = new ArrayList<>();
        // kaoDianList must have been set by saveVideoId, because this line dereferences it
        // directly.
        VideoPlayListKaoDian.DataItem data = kaoDianList.getData();
        if (data != null) {
            List<VideoPlayListKaoDian.KnowledgeItem> knowledge = data.getKnowledge();
            if (knowledge != null && knowledge.size() > 0) {
                // Everything goes into a single entry that carries the whole knowledge list.
                videoPlayListBeans.add(new VideoPlayListBean(courseId, courseName, firstTeacherId, 0, knowledge));
            }
            // Returns an empty list when the knowledge list is empty, but null when data itself is
            // missing, so callers must handle both cases.
            return videoPlayListBeans;
        } else {
            return null;
        }
    }

    /**
     * 获取试听课程目录列表
     */
    @Override
    public List<VideoPlayListBean> getPlayList() {
        List<VideoPlayListBean> videoPlayListBeans = new ArrayList<>();
        VideoFreeBean.DataFree data = freeBean.getData();
        if (data != null) {
            List<VideoSpeekDetailsInfo.KnowledgeBeanData> freelist = data.getFreelist();
            if (freelist != null && freelist.size() > 0) {
                for (int i = 0; i < freelist.size(); i++) {
                    VideoSpeekDetailsInfo.KnowledgeBeanData knowledgeBeanData = freelist.get(i);
                    if (knowledgeBeanData != null) {
                        int teacherId = knowledgeBeanData.getBookID();
                        // The group name is the book name up to the first underscore, so
                        // "Wang_Chapter 1" gives "Wang"; a name without an underscore is used
                        // whole.
                        String teacherName = knowledgeBeanData.getBookName().split("_")[0];
                        // Each free item becomes its own entry with one child, so two items from
                        // the same book produce two separate entries.
                        List<VideoSpeekDetailsInfo.KnowledgeBeanData> freeItems = new ArrayList<>();
                        freeItems.add(knowledgeBeanData);
                        VideoPlayListBean videoPlayListBean = new VideoPlayListBean(teacherName);
                        videoPlayListBean.setParentID(teacherId);
                        videoPlayListBean.setChildFreeItems(freeItems);
                        videoPlayListBeans.add(videoPlayListBean);
                    }
                }
            }
        }
        return videoPlayListBeans;
    }

    /**
     * 获取教师列表
     */
    @Override
    public List<VideoTeacherBean.DataBean.TeacherItem> getTeacherList() {
        // teacherBean must have been set by saveChapter; a missing or empty teacher list comes
        // back as null.
        VideoTeacherBean.DataBean data = teacherBean.getData();
        if (data != null) {
            List<VideoTeacherBean.DataBean.TeacherItem> teacherList = data.getTeacherList();
            if (teacherList != null && teacherList.size() > 0) {
                return teacherList;
            }
        }
        return null;
    }

    /**
     * 查找knowledgeID 的 对象 对应索引，找不到时返回 0
     */
    @Override
    public int findKnowledgeIndex(List<VideoPlayListKaoDian.KnowledgeItem> knowledgeItems, int planKnowledgeID) {
        //查找当前所在课程在列表的位置
        if (knowledgeItems != null && knowledgeItems.size() > 0) {
            for (int i = 0; i < knowledgeItems.size(); i++) {
                if (planKnowledgeID == knowledgeItems.get(i).getKnowledgeID()) {
                    return i;
                }
            }
        }
        // A knowledge id that is not found, and an empty or null list, both return 0, which
        // callers cannot tell apart from a match at the first position.
        return 0;
    }

    /**
     * 是否收藏成功
     */
    @Override
    public boolean isFavorite(String json) {
        // A plain substring test on the raw response for the success text; any other response
        // counts as not added.
        if (json.contains("添加成功")) {
            return true;
        }
        return false;
    }


}
