/*
 * Fetches how many questions of one chapter the user has done and how many were right, then writes
 * both counts into the matching item of the activity's chapter list. loadChapterProgress stores
 * the list position and the section id and sends request type 1. doInBackground calls getNum with
 * the logged-in user's app id and guid, and onSuccess updates the item at the stored position.
 * chapterPosition and requestParams are shared across these steps, so a second load that starts
 * before the first reply arrives makes that earlier reply update the newer position.
 */
package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.model.StatisticsTopicModel;
import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;
import com.allelia.yuekao.mvp.ui.adapter.ChapterListAdapter2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterExercisePresenter extends BaseHttpPresenter implements AnswerSheetContract.AnswerSheetHandler {
    private int chapterPosition;
    private Chaper_Exercise_level_Four mActivity;
    private StatisticsTopicModel model;
    private Map<String, Object> requestParams;
    private ChapterListAdapter2 adapter;

    public ChapterExercisePresenter(Chaper_Exercise_level_Four activity) {
        super(activity);
        mActivity = activity;
        model = new StatisticsTopicModel(mActivity);
    }

    public void loadChapterProgress(int position, int id) {
        mActivity.showLoading();
        requestParams = new HashMap<>();
        // The id is stored as a String because doInBackground casts params.get("id") to String.
        requestParams.put("id", id + "");
        chapterPosition = position;
        requestDataWithParams(1, requestParams);

    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws Exception {
        if (requestType == 1) {        //  获取做题总数和对题总数。
            String mExotericSectionID = (String) params.get("id");
            return httpUtils.getNum(model.getUserLoginInfo().getAppID(), model.getUserLoginInfo().getGuid(), mExotericSectionID);
        }
        return super.doInBackground(requestType, params);
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        if (result == null)
            return;
        switch (requestType) {
            case 1:
                mActivity.dismissLoading();
                // Gson parses every JSON number in an untyped Map as a Double. That is why status
                // and the counts are cast to double and truncated, for example 200.0 becomes 200.
                Map<String, Object> map = model.gson.fromJson((String) result, Map.class);
                List<Map<String, Object>> mapList = (List<Map<String, Object>>) map.get("data");
                int status = Double.valueOf((double) map.get("status")).intValue();
                if (status == 200) {
                    // Only the first entry of data is read. Its testCount becomes the done count
                    // and its RightCount the right count.
                    if (mapList != null && mapList.size() > 0) {
                        Map<String, Object> map1 = mapList.get(0);
                        int zong = Double.valueOf((double) map1.get("testCount")).intValue();
                        int dui = Double.valueOf((double) map1.get("RightCount")).intValue();
                        ((Chapter_Classa_List_Bean.ChildsBeanXX) mActivity.getRecyclerView().get(chapterPosition)).setDoneNum(zong);
                        ((Chapter_Classa_List_Bean.ChildsBeanXX) mActivity.getRecyclerView().get(chapterPosition)).setRightNum(dui);
                        mActivity.getChildList().notifyDataSetChanged();
                    } else {
                        // With no data, the counts are zeroed only if the cached "ZJLXRE" flag
                        // equals "true". The flag is removed first, so it affects at most one
                        // reply.
                        String iscache = model.cacheUtil.getString("ZJLXRE");     //  查看缓存中是否有数据。
                        model.cacheUtil.remove("ZJLXRE");
                        if (iscache != null && iscache.length() > 0 && iscache.equals("true")) {
                            ((Chapter_Classa_List_Bean.ChildsBeanXX) mActivity.getRecyclerView().get(chapterPosition)).setDoneNum(0);
                            ((Chapter_Classa_List_Bean.ChildsBeanXX) mActivity.getRecyclerView().get(chapterPosition)).setRightNum(0);
                            mActivity.getChildList().notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onIndexChanged(int position) {

    }

    @Override
    public void refresh() {
        // Re-sends type 1 with the last stored params, which are still null until
        // loadChapterProgress has run. The list is notified at once, before any reply arrives.
        requestDataWithParams(1, requestParams);
        mActivity.getChildList().notifyDataSetChanged();
    }

    @Override
    public void release() {

    }
}
