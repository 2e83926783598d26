/*
 * Turns answer-screen actions into requests on an AnswerModel. The constructor keeps the launching
 * activity's intent, builds the model with the caller's callback, and starts the first action
 * picked by the task text. onAnswerAction maps each action code to one request: it clears the
 * model's shared params map, refills it from the user info, the intent or the given question item,
 * and calls model.request with a matching code.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.upmvp.contract.AnswerContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.AnswerModel;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.util.DateUtil;

import java.util.ArrayList;

public class AnswerPresenter implements AnswerContract.AnswerItemListener {
    private static final String TAG = "AnswerPresenter=";
    private Intent intent;
    private AnswerModel model;


    /**
     * The intent and model are set before the switch because actions 1 and 6 read both; a task
     * text that matches no case sends nothing.
     */
    public AnswerPresenter(String taskText, Activity activity, CallbackListener callbackListener) {
        intent = activity.getIntent();

        model = new AnswerModel(activity, callbackListener);
        switch (taskText) {
            // Both texts start action 1, which reads only the intent, so passing null as the item
            // is allowed.
            case "题库":
            case "历年真题":
                onAnswerAction(1, null);
                break;
            case "试题更新":
                onAnswerAction(6, null);
                break;
            // Feedback sends no request: the item parcelled under "data" is wrapped in a
            // one-element list and handed straight to the callback as state FOUR; if the extra is
            // absent the list holds one null.
            case "试题反馈":
                AnswerTestItemsBean answerTestItemsBean = intent.getParcelableExtra("data");
                ArrayList<AnswerTestItemsBean> answerTestItemsBeen = new ArrayList<>();
                answerTestItemsBeen.add(answerTestItemsBean);
                callbackListener.callback(CallbackListener.State.FOUR, answerTestItemsBeen);
                break;
        }

    }

    /**
     * Actions 1 and 6 take values from the intent and ignore item; actions 2 to 5 and 7
     * dereference item, so it must be non-null for them. Other codes send nothing.
     */
    @Override
    public void onAnswerAction(int action, AnswerTestItemsBean item) {

        switch (action) {

            case 1:
                int cptID = intent.getIntExtra("cptID", 0);
                // Clearing first keeps keys from an earlier action, such as examHistoryID from
                // action 2, out of this request.
                model.params.clear();
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("cptID", cptID);
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("queryHistory", 1);
                model.params.put("queryTestInfo", 1);
                model.params.put("queryKnowledge", 0);
                model.params.put("isMobile", 1);
                model.request(1);
                break;

            // Keys here start with capitals, unlike the matching keys of other actions, and are
            // sent exactly as spelled; LastTime is the current date from DateUtil.
            case 7:
                model.params.clear();
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("CptID", item.getCptID());
                model.params.put("AllTestID", item.getAllTestID());
                model.params.put("childTableID", item.getChildTableID());
                model.params.put("LastTime", DateUtil.getCurrentDate());
                model.params.put("SiginName", 1);
                model.params.put("appEName", model.userInfo.getAppEName());
                model.request(7);
                break;

            case 2:
                String lastUserReply = item.getUserAnswer();
                model.params.clear();
                model.params.put("examHistoryID", item.getExamHistoryID());
                // childTableName falls back to type when styleType is null or empty: styleType ""
                // with type "X" sends "X".
                model.params.put("childTableName",
                        StringUtils.isEmpty(item.getStyleType()) ? item.getType() : item.getStyleType());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("guid", model.userInfo
                        .getGuid());
                model.params.put("allTestID", item.getAllTestID());
                model.params.put("childTableID", item.getChildTableID());
                model.params.put("cptID", item.getCptID());
                model.params.put("srcID", item.getSrcID());
                model.params.put("sbjID", item.getSbjID());
                model.params.put("styleID", item.getStyleID());
                model.params.put("lastUserReply", lastUserReply);
                model.params.put("score", item.getScore());
                // Full score when isRight is 0, otherwise 0.0: score 2.0 with isRight 0 sends 2.0,
                // with isRight 1 sends 0.0.
                model.params.put("lastUserScore", item.getIsRight() == 0 ? item.getScore() : 0.0);
                model.params.put("spendTime", 1);
                model.params.put("examType", 1);
                model.params.put("clientType", "client_android");
                model.params.put("clientver", "Android");
                model.params.put("testReply", item.getAnswer());
                model.params.put("userID", model.userInfo.getUserID());
                model.params.put("userName", model.userInfo.getUserPhone());
                model.request(2);
                break;
            case 5:
                model.params.clear();
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("cptID", item.getCptID());
                model.params.put("allTestID", item.getAllTestID());
                model.params.put("childTableID", item.getChildTableID());
                model.params.put("srcID", item.getSrcID());
                model.params.put("sbjID", item.getSbjID());
                model.params.put("styleID", item.getStyleID());

                // A null or empty note is sent as "" so noteContent always has a string value.
                model.params.put("noteContent", StringUtils.isEmpty(item.getUserNote()) ? "" : item
                        .getUserNote());
                model.params.put("childTableName",
                        StringUtils.isEmpty(item.getStyleType()) ? item.getType() : item.getStyleType());
                model.request(5);
                break;
            // Actions 3 and 4 share every param and differ only in the code passed to
            // model.request.
            case 3:
            case 4:
                model.params.clear();
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("cptID", item.getCptID());
                model.params.put("allTestID", item.getAllTestID());
                model.params.put("childTableID", item.getChildTableID());
                model.params.put("srcID", item.getSrcID());
                model.params.put("sbjID", item.getSbjID());
                model.params.put("styleID", item.getStyleID());
                model.params.put("childTableName",
                        StringUtils.isEmpty(item.getStyleType()) ? item.getType() : item.getStyleType());
                if (action == 3) {
                    model.request(3);
                } else {
                    model.request(4);
                }
                break;
            case 6:
                // A missing VersionID extra sends 0.
                int versionID = intent.getIntExtra("VersionID", 0);
                model.params.clear();
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("versionID", versionID);
                model.request(6);
                break;
        }
    }

}
