/*
 * Loads one tab of the question list through a chain of requests. scheduleLoad waits 200 ms and
 * asks for accuracy statistics (type 2); that reply requests the last practice record (type 3),
 * and that reply requests the chapter menu (type 1). buildChapterList merges the statistics into
 * the chapter tree and splits it into the question bank, 历年真题 and 模拟试卷 groups. It reports the
 * record as State ONE and this tab's group as State TWO. A null result or an unsuccessful reply at
 * any step stops the chain without a callback.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.util.HomeListUtils;
import com.allelia.yuekao.util.CountDownCallback;
import com.allelia.yuekao.util.CountDownHelper;
import com.allelia.yuekao.util.ResponseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库列表: 依次请求正确率、上次记录与章节目录, 组装后按当前标签回调
 */

public class QuestionListModel extends BaseModel {
    private CallbackListener callback;
    private static final String logTag = "Question_BankModel_1=";
    /**
     * Tab name that picks which chapter group buildChapterList sends; only 题库, 历年真题 or 模拟试卷 lead
     * to a State TWO callback.
     */
    private String type = ""; // 当前标签
    /**
     * Once parseLastTime sets it, it is never null, because parseLastTime returns an empty bean
     * when no matching record exists.
     */
    private LastTime_RecordBean.DataBean.TestJsonBean testJson;//上次记录

    // 正确率数据
    private List<UserStasticsTopicBean.DataBean> statisticsData;

    public QuestionListModel(Activity hostActivity, CallbackListener callback, String type) {
        super(hostActivity);
        this.type = type;
        this.callback = callback;
    }

    /**
     * 数据加载, 200 毫秒后请求正确率
     */
   public void scheduleLoad() {
       // CountDownHelper is reached through getInstance, so the duration is set on that instance
       // just before starting it.
       CountDownHelper.getInstance().setDuration(200L);
       CountDownHelper.getInstance().start(new CountDownCallback() {
           @Override
           public void onFinish() {
               request(2);
           }

           @Override
           public void onTick(long l) {
           }
       });
    }

    /**
     * 网络请求
     * @param type 请求类型, 结果回调到 onSuccess() 中
     */
    @Override
    public Object doInBackground(int type) throws Exception {
        if (type == 1) {
            // 章节目录
            return httpUtils.getUpChapterBean(userInfo.getAppID());
        } else if (type == 2) {
            // 正确率
            return httpUtils.getUpRightNum(userInfo.getAppID(), userInfo.getGuid());
        } else if (type == 3) {
            // 上次记录
            params.clear();
            params.put("appID", userInfo.getAppID());
            params.put("guid", userInfo.getGuid());
            params.put("siginType", 1);
            params.put("clienttver", "Android");
            return httpUtils.getUpLastBean(params);
        } else if (type == 4) {
            // notify
            params.clear();
            params.put("appID", userInfo.getAppID());
            params.put("noticeType", "1,2,3");
            params.put("agentCode", 888);
            params.put("isAndroid", 2);
            params.put("vip", 1);
            params.put("vname", "试用版");
            params.put("isNew", 0);
            return httpUtils.getBannerBean(params);
        }
        return super.doInBackground(type);
    }

    /**
     * 解析请求结果, 正确率 -> 上次记录 -> 章节目录 依次请求
     *
     * @param type   请求类型
     * @param result 返回的数据
     * @throws Exception
     */
    @Override
    public void onSuccess(int type, Object result) throws Exception {
        // The base handler runs first for every request type.
        super.onSuccess(type, result);
        if (type == 1) {
            // 章节目录
            if (result != null) {
                String json = (String) result;
                if (ResponseParser.parseSuccess(json)) {
                    List<Chapter_Classa_List_Bean.ChildsBeanXX> childSchapter = parseChapterMenu(json);
                    // An empty chapter list ends the chain with no callback, not even State ONE.
                    if (!childSchapter.isEmpty()) {
                        buildChapterList(childSchapter);
                    }
                }
            }
        } else if (type == 2) {
            // 正确率
            if (result != null) {
                String json = (String) result;
                if (ResponseParser.parseSuccess(json)) {
                    // Statistics are stored before request(3) so they exist when the chapter reply
                    // is assembled.
                    statisticsData = parseStatistics(json);
                    request(3);
                }
            }
        } else if (type == 3) {
            // 上次记录
            if (result != null) {
                String json = (String) result;
                if (ResponseParser.parseSuccess(json)) {
                    testJson = parseLastTime(json);
                    // Chapters are requested only after the record is parsed, so State ONE carries
                    // this record.
                    request(1);
                }
            }
        } else if (type == 4) {
            // notify
            if (result != null) {
                String json = (String) result;
                if (ResponseParser.parseSuccess(json)) {
                    handleNotice(json);
                }
            }
        }
    }

    /**
     * 重新组装章节 json 数据
     *
     * @param childSchapter
     */
    private void buildChapterList(List<Chapter_Classa_List_Bean.ChildsBeanXX> childSchapter) {
        // The top-level chapters are wrapped in a synthetic root so that
        // HomeListUtils.fillStatistics can walk them as one tree; the children of the returned
        // root replace the list.
        Chapter_Classa_List_Bean.ChildsBeanXX root = new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", childSchapter, 0);
        Chapter_Classa_List_Bean.ChildsBeanXX rootX = HomeListUtils.fillStatistics(root, statisticsData);
        childSchapter = rootX.getChilds();

        List<Chapter_Classa_List_Bean.ChildsBeanXX> datajsonList = new ArrayList<>();
        // Both start as empty nodes, so a tab whose chapter is absent from the menu still gets a
        // non-null but empty node.
        Chapter_Classa_List_Bean.ChildsBeanXX datajsonList_past = new Chapter_Classa_List_Bean.ChildsBeanXX();
        Chapter_Classa_List_Bean.ChildsBeanXX datajsonList_mnks = new Chapter_Classa_List_Bean.ChildsBeanXX();
        for (int i=0;i<childSchapter.size();i++){
            String name = childSchapter.get(i).getName();
            // Names are matched exactly, and every other chapter goes to the question bank list.
            // Example: [A, 历年真题, B] gives bank list [A, B] and the 历年真题 node as the past group.
            if (name.equals("历年真题") || name.equals("模拟试卷")){
                //历年真题
                if (name.equals("历年真题")){
                    datajsonList_past = childSchapter.get(i);
                }else {//模拟试卷
                    datajsonList_mnks = childSchapter.get(i);
                }
            }else { //题库
                datajsonList.add(childSchapter.get(i));
            }
        }
        // The last record is reported before the chapter data, on every path that reaches this
        // method.
        callback.callback(CallbackListener.State.ONE,testJson);

        // Here type is the String tab field, not the int request type of doInBackground and
        // onSuccess. The 题库 tab receives a list, the other two a single node, and a tab matching
        // no case gets only State ONE.
        switch (type) {
            case "题库":
                callback.callback(CallbackListener.State.TWO, datajsonList);
                break;
            case "历年真题":
                callback.callback(CallbackListener.State.TWO, datajsonList_past);
                break;
            case "模拟试卷":
                callback.callback(CallbackListener.State.TWO, datajsonList_mnks);
                break;
        }
    }

    private void handleNotice(String jsonData) {
    }
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> parseChapterMenu(String jsonData) {
        Chapter_List_Bean chapterListBean = gson.fromJson(jsonData, Chapter_List_Bean.class);
        String chapterMenuJson = chapterListBean.getData().getChapterMenuJson();
        Chapter_Classa_List_Bean chapterClassaListBean = gson.fromJson(chapterMenuJson, Chapter_Classa_List_Bean.class);
        return chapterClassaListBean.getChilds();
    }
    private LastTime_RecordBean.DataBean.TestJsonBean parseLastTime(String jsonData) {
        LastTime_RecordBean lastTimeRecordBean = gson.fromJson(jsonData, LastTime_RecordBean.class);
        if (lastTimeRecordBean.getData() != null) {
            int appid = lastTimeRecordBean.getData().getAppID();
            if ((appid == (userInfo.getAppID()))) {
                return lastTimeRecordBean.getData().getTestJson();
            }
        }
        // An empty bean, not null, is returned when there is no data or its AppID differs from the
        // user's.
        return new LastTime_RecordBean.DataBean.TestJsonBean();
    }
    private List<UserStasticsTopicBean.DataBean> parseStatistics(String jsonData) {
        UserStasticsTopicBean userStasticsTopicBean = gson.fromJson(jsonData, UserStasticsTopicBean.class);
        // getData() must be non-null here; an empty statistics list is replaced by a new empty
        // list.
        if (!userStasticsTopicBean.getData().isEmpty()) {
            return userStasticsTopicBean.getData();
        }
        return new ArrayList<>();
    }

}
