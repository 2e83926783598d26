/*
 * Fetches the user's per-topic exercise statistics as soon as it is created and appends them to
 * the exercise activity's own topic list. The constructor queues request 3; doInBackground calls
 * the network with the app id, the model's second guid and the value 1. onSuccess parses the reply
 * into the model, copies its data into a local list, then adds that list to the activity's list.
 */
package com.allelia.yuekao.mvp.presenter;

import android.util.Log;

import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.mvp.model.StatisticsTopicModel;
import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;

import java.util.ArrayList;
import java.util.List;

public class ExerciseStatsPresenter extends BaseHttpPresenter2 {
    private Chaper_Exercise_level_Four exerciseActivity;
    private StatisticsTopicModel statisticsModel;
    private List<UserStasticsTopicBean.DataBean> topicList;

    public ExerciseStatsPresenter(Chaper_Exercise_level_Four activity){
        super(activity);
        exerciseActivity = activity;
        statisticsModel = new StatisticsTopicModel(activity);
        topicList = new ArrayList<>();

        // The request starts during construction, so the activity's topicList must already exist
        // when this presenter is created.
        refreshData(3);
        Log.e("TAGDATADTADA", "1111111111111");
    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        if (requestId == 3) {
            Log.e("TAGDATADTADA", "222222222222222");
            return httpUtils.getUserMsdtNum(statisticsModel.getUserLoginInfo().getAppID(), statisticsModel.getGuid2(), 1);
        }
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) throws Exception {
        // The base handler runs first, before the null check.
        super.onSuccess(requestId, result);
        if(result == null){
            return;
        }
        if (requestId == 3) {
            statisticsModel.loadTopicStats((String) result);
            UserStasticsTopicBean topicStats = statisticsModel.getTopicStats();
            // Clearing the local list leaves the activity's list alone; each successful result is
            // appended to whatever the activity already holds.
            topicList.clear();
            topicList.addAll(topicStats.getData());
            Log.e("asydgasfafs", topicList.toString());
            Log.e("TAGDATADTADA", "3333333333333333333");
            exerciseActivity.topicList.addAll(topicList);
        }
    }
}
