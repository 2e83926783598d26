/*
 * Loads the user's answer data for one chapter, named by the CtpId intent extra, and hands it to
 * the Comprehensive_exercise screen. The constructor issues request 1, doInBackground fetches it
 * through MistakeApi, and onSuccess turns the JSON into question and answer lists with
 * AnswerSheetParser before calling showData.
 */
package com.allelia.yuekao.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.mvp.model.UserDataModel;
import com.allelia.yuekao.mvp.ui.activity.Comprehensive_exercise;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComprehensiveExercisePresenter extends BaseHttpPresenter2 {
    private Comprehensive_exercise exerciseActivity;
    private UserDataModel dataModel;
    private List<SelfAnswerBean> selfAnswers;
    private final int ctpId;
    List<SelfAnswerBean.UserAnswerInfo> userAnswerInfos;
    private PrefsHelper prefs;
    private Map<String, UserPyBean> userPyMap;

    public ComprehensiveExercisePresenter(Comprehensive_exercise activity) {
        super(activity);
        exerciseActivity = activity;
        dataModel = new UserDataModel(exerciseActivity);
        // A missing extra yields chapter ID 0, which is sent to the server unchanged.
        ctpId = exerciseActivity.getIntent().getIntExtra("CtpId", 0);
        selfAnswers = new ArrayList<>();
        userAnswerInfos = new ArrayList<>();
        userPyMap = new HashMap<>();
        exerciseActivity.setTitleVisibility(View.GONE);
        // Request 1 is the only request this presenter issues.
        refreshData(1);
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // prefs is assigned here on every background call, not in the constructor.
        prefs = PrefsHelper.getInstance(exerciseActivity);
        LoginManager manager = LoginManager.getInstance(exerciseActivity);
        UserLoginBean.UserLoginInfo loginInfo = manager.getLoginInfo();
        // The chapter ID read at construction is passed along with the fixed arguments shown
        // below.
        if (requestCode == 1) {
            //用户答案
            return MistakeApi.getUserMsdtData(loginInfo.getAppID(), ctpId, "1", "1", "0", loginInfo.getGuid(), "BetExam");
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        super.onSuccess(requestCode, result);
        if (result == null) {
            return;
        }
        if (requestCode == 1) {
            //用户题目
            Map<String, Object> userMsdtData = this.dataModel.gson.fromJson((String) result, Map.class);
            // The "data" object of the response feeds both parser calls below.
            Map<String, Object> data = (Map<String, Object>) userMsdtData.get("data");
            // The parser returns a map whose "answerData" entry holds the question list and whose
            // "userInfo" entry holds the user's answers.
            Map mapData = AnswerSheetParser.parseAnswers(data, exerciseActivity);
            Log.e("SUCCSSSSSSSESS", "" + mapData);
            List<SelfAnswerBean> answerData = (List<SelfAnswerBean>) mapData.get("answerData");

            //用户答案
            List<SelfAnswerBean.UserAnswerInfo> userInfo = (List<SelfAnswerBean.UserAnswerInfo>) mapData.get("userInfo");
            // The user's answers are merged with the same "data" object to produce the final
            // answer states shown on screen.
            List<SelfAnswerBean.UserAnswerInfo> userAnswerInfoList = AnswerSheetParser.updateAnswerStates(data, userInfo, exerciseActivity);


            // showData is given an empty map as its third argument.
            HashMap<String, UserPyBean> userPyHashMap = new HashMap<>();
            exerciseActivity.showData(answerData, userAnswerInfoList, userPyHashMap);
        }
    }
}
