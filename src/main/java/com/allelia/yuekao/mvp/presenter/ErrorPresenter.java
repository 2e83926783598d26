/*
 * Loads the user's wrong-answer sheet into the Comprehensive_exercise screen. The constructor
 * reads the "CtpId", "Avtivity" and "postionwen" intent extras, sets the title and the starting
 * pager position, and immediately sends request type 1. doInBackground chooses the server call
 * from the "Avtivity" value. onSuccess uses AnswerSheetParser to turn the JSON reply into question
 * and user-answer lists, then passes them to showData.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.model.ExamAnswerModel;
import com.allelia.yuekao.mvp.ui.activity.Comprehensive_exercise;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.List;
import java.util.Map;

public class ErrorPresenter extends BaseHttpPresenter2 {

    private Comprehensive_exercise exerciseActivity;
    private ExamAnswerModel model;
    private final String activityType;
    private final int position;
    private int ctpId;

    public ErrorPresenter(Comprehensive_exercise activity) {
        super(activity);
        exerciseActivity = activity;
        model = new ExamAnswerModel(exerciseActivity);
        exerciseActivity.setTitleVisibility(View.GONE);
        exerciseActivity.setTitleContent("我的错题");
        Intent intent = exerciseActivity.getIntent();
        // ctpId and activityType are assigned before refreshData runs, because doInBackground
        // reads both.
        ctpId = intent.getIntExtra("CtpId",0);
        activityType = intent.getStringExtra("Avtivity");
        position = exerciseActivity.getIntent().getIntExtra("postionwen", 0);
        exerciseActivity.setCurrentPosition(position);
        refreshData(REQUEST_TYPE_1);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(exerciseActivity).getLoginInfo();
        // A switch on a String throws NullPointerException when activityType is null, which
        // happens when the intent has no "Avtivity" extra.
        switch (activityType) {
            case "ERROR":     //  请求用户的错误答案的汇总。
                if (requestType == REQUEST_TYPE_1) {
                    // The chapter id is sent as a one-element bracketed list, for example ctpId 12
                    // becomes "[12]".
                    return httpUtils.getUserTestError(loginInfo.getAppID() + "", loginInfo.getAppEName(), "0", "1",
                            "0", "0", loginInfo.getGuid(), "[" + ctpId + "]");
                }
                break;
            case "wenError":
                // For "wenError", the pager is moved back to the "postionwen" extra before the
                // request is sent. The request then uses the same fixed arguments that
                // MistakePagerPresenter sends for page 0.
                int intExtra = exerciseActivity.getIntent().getIntExtra("postionwen", 0);
                exerciseActivity.AnswerViewpager.setCurrentItem(intExtra);
                if (requestType == REQUEST_TYPE_1) {
                    exerciseActivity.setTitleContent("我的错题");
                    return httpUtils.getMyMisTakeData(loginInfo.getAppID() + "", loginInfo.getAppEName(),
                            "0", "50", "0", "0",
                            loginInfo.getGuid() + "", "-1", "0");
                }
                break;
        }
        // Any other activity type or request type falls through to the base hook, which returns
        // null.
        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        super.onSuccess(requestType, result);
        if (result == null)
            return;
        switch (requestType) {
            case REQUEST_TYPE_1:
                Map<String, Object> map = model.gson.fromJson((String) result, Map.class);
                // The same data object feeds both parseAnswers and updateAnswerStates, so both
                // lists come from one reply.
                Map<String, Object> _map = (Map<String, Object>) map.get("data");
                Log.e("SUCCSSSSSSSESS----", _map.get("examHistoryID") + "");
                Map<String, Object> answerMap = AnswerSheetParser.parseAnswers(_map, exerciseActivity);
                Log.e("SUCCSSSSSSSESS", "" + answerMap);
                List answerList = (List) answerMap.get("answerData");
                List userInfos = (List) answerMap.get("userInfo");
                List<SelfAnswerBean.UserAnswerInfo> list = AnswerSheetParser.updateAnswerStates(_map, userInfos, exerciseActivity);
                // Each user answer is replaced by whatever resetAnswer returns for it, before the
                // lists reach showData.
                for (int i = 0; i < list.size(); i++) {
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = list.get(i);
                    list.set(i, userAnswerInfo.resetAnswer(userAnswerInfo));
                }
                // showData gets the parsed question list and the reset answers, and the loading
                // view is dismissed only after that.
                exerciseActivity.showData(answerList, list, null);
                exerciseActivity.dismissLoading();
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int cause, Object result) {
        super.onFailure(requestType, cause, result);
    }
}
