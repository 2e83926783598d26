/*
 * Holds question statistics parsed by loadTopicStats; getTopicStats returns null until that method
 * runs, and each load replaces the previous result.
 */
package com.allelia.yuekao.mvp.model;

import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;

public class StatisticsTopicModel extends BaseModel {
    private UserStasticsTopicBean topicStats;

    public StatisticsTopicModel(Chaper_Exercise_level_Four activity) {
        super(activity);
    }

    public UserStasticsTopicBean getTopicStats() {
        return topicStats;
    }

    /**
     * 加载试题统计数据
     */
    public void loadTopicStats(String json) {
        topicStats = JsonUtil.fromJson(json, UserStasticsTopicBean.class);
    }
}
