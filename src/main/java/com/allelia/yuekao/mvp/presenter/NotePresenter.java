/*
 * Loads the user's notes as an answer sheet into the Comprehensive_exercise screen. The
 * constructor reads the "CtpId", "Avtivity" and "postionwen" intent extras, sets the title and the
 * starting pager position, and immediately sends request type 1. doInBackground picks the notes
 * call from the "Avtivity" value. onSuccess runs the reply through AnswerSheetParser, resets each
 * user answer and hands both lists to showData.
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

public class NotePresenter extends BaseHttpPresenter2 {

    private Comprehensive_exercise exerciseActivity;
    private ExamAnswerModel model;
    private final String activityType;
    private final int position;
    private int ctpId;

    public NotePresenter(Comprehensive_exercise activity) {
        super(activity);
        exerciseActivity = activity;
        model = new ExamAnswerModel(exerciseActivity);
        exerciseActivity.setTitleVisibility(View.GONE);
        exerciseActivity.setTitleContent("我的笔记");
        Intent intent = exerciseActivity.getIntent();
        // ctpId and activityType are assigned before refreshData, because doInBackground reads
        // both.
        ctpId = intent.getIntExtra("CtpId", 0);
        activityType = intent.getStringExtra("Avtivity");
        position = exerciseActivity.getIntent().getIntExtra("postionwen", 0);
        exerciseActivity.setCurrentPosition(position);
        refreshData(REQUEST_TYPE_1);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(exerciseActivity).getLoginInfo();
        // equals is called on activityType, so a missing "Avtivity" extra throws
        // NullPointerException here. For "Note", the notes are fetched for ctpId.
        if (activityType.equals("Note")) {   //  获取用户的笔记列表。
            if (requestType == REQUEST_TYPE_1) {
                return httpUtils.AnswerUserNote(loginInfo.getAppID() + "", "0",
                        ctpId + "", loginInfo.getGuid(), "1");
            }
        } else if (activityType.equals("wenNote")) {
            // The title change goes through runOnUiThread, so the view is updated on the main
            // thread.
            exerciseActivity.runOnUiThread(() -> exerciseActivity.setTitleContent("我的笔记"));
            // The page position is re-read from the intent and handed to the pager on the main
            // thread; the request is sent without waiting for it.
            int intExtra = exerciseActivity.getIntent().getIntExtra("postionwen", 0);
            exerciseActivity.runOnUiThread(() -> exerciseActivity.AnswerViewpager.setCurrentItem(intExtra));
            // The "wenNote" call passes the page as the int 0 with "50" after it, whereas the
            // "Note" call passes only the app id, ctpId and guid.
            if (requestType == REQUEST_TYPE_1) {
                return httpUtils.getMynote(loginInfo.getAppID() + "", loginInfo.getAppEName(),
                        0, "50",
                        "0", "0",
                        loginInfo.getGuid(), "-1", "0");
            }
        }
        // An unmatched activity type or request type falls through to the base hook, which returns
        // null.
        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object result) throws Exception {
        // The base hook is empty. A null result then returns before anything is parsed.
        super.onSuccess(requestType, result);
        if (result == null)
            return;
        switch (requestType) {
            case REQUEST_TYPE_1:
                Map<String, Object> map = model.gson.fromJson((String) result, Map.class);
                // One data object feeds both parseAnswers and updateAnswerStates, so the question
                // list and the answer states come from the same reply.
                Map<String, Object> _map = (Map<String, Object>) map.get("data");
                Map<String, Object> answerMap = AnswerSheetParser.parseAnswers(_map, exerciseActivity);
                Log.e("SUCCSSSSSSSESS", "" + answerMap);
                List answerList = (List) answerMap.get("answerData");
                List userInfos = (List) answerMap.get("userInfo");
                List<SelfAnswerBean.UserAnswerInfo> list = AnswerSheetParser.updateAnswerStates(_map, userInfos, exerciseActivity);
                // Each answer is swapped for the value resetAnswer returns for it, before showData
                // receives the list.
                for (int i = 0; i < list.size(); i++) {
                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = list.get(i);
                    list.set(i, userAnswerInfo.resetAnswer(userAnswerInfo));
                }
                exerciseActivity.showData(answerList, list, null);
                exerciseActivity.dismissLoading();
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int cause, Object result) {
        super.onFailure(requestType, cause, result);
        // After the empty base hook, the failure's request type and result are logged.
        Log.e("SUCCSSSSSSSESS", requestType + "------" + result);
    }

}
