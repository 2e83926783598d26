/*
 * Loads and manages one chapter's answer results for Look_Answer_Activity, with the chapter ID,
 * query type, book and position taken from the launching intent. restoreChapterMenu picks the
 * requests. With query type 1, it first commits the userpydata payload when present (code 2), and
 * a successful commit reloads the results (code 1). Otherwise it loads the results and the
 * per-answer counts (code 4) together. The confirm button in showResetDialog sends code 3, which
 * on success marks the reset in preferences and returns the position to the caller.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.model.ExamAnswerModel;
import com.allelia.yuekao.mvp.ui.activity.Look_Answer_Activity;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.AnswerSheetParser;

import java.util.Map;

public class LookAnswerPresenter extends BaseHttpPresenter2 implements AnswerSheetContract.AnswerSheetHandler {
    private static final String TAG = "LookAnswerPresenter=";
    private final String userPyData;

    private ExamAnswerModel model;
    private Look_Answer_Activity activity;
    private int type = 0;
    private int queryType,position = 0;
    int bookId,chapterType;

    private final int cptId;

    public LookAnswerPresenter(Look_Answer_Activity activity) {
        super(activity);
        this.activity = activity;
        model = new ExamAnswerModel(this.activity);
        this.activity.setTitleContent("本章答题情况");
        Intent intent = this.activity.getIntent();
        userPyData = intent.getStringExtra("userpydata");
        type = intent.getIntExtra("type",0);
        queryType = intent.getIntExtra("types",0);
        bookId = intent.getIntExtra("bookID",0);
        chapterType = intent.getIntExtra("chapterType",0);
        position = intent.getIntExtra("position",0);
        cptId = intent.getIntExtra("cptid",0);
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        switch (requestType) {
            case 1:
                return httpUtils.getLookUserAnswer(
                        model.getUserLoginInfo().getGuid(),
                        model.getUserLoginInfo().getAppID() + "",
                        cptId + "",
                        model.getUserLoginInfo().getAppEName());
            case 2:
                return httpUtils.CommitUserPy(model.getGuid2(),
                        model.getAppId() + "",
                        userPyData,
                        "0",
                        cptId + "");
            case 3:
                return httpUtils.resetTest(model.getAppId(),
                        cptId,
                        model.getGuid2(),
                        chapterType,
                        bookId);
            case 4:
                return httpUtils.getUserTopic(model.getAppId() + "", cptId + "", "1", "1", "0", model.getGuid2() + "", 1);
        }

        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object response) throws Exception {
        LogUtil.logDebug(TAG, requestType + ":===:" + response);
        super.onSuccess(requestType, response);
        if (response == null) return;
        switch (requestType) {
            case 1:
                // Only code 1 closes the loading dialog.
                activity.dismissLoadingDialog();
                model.parseLookAnswer((String) response);
                LookAnswerBean lookAnswerBean = model.getLookAnswer();
                activity.showScore(lookAnswerBean);
                break;
            case 2:
                model.parseCommitPy((String) response);
                refreshData(1);
                break;
            case 3:
                // Gson parses the status number as Double, hence the cast before comparing it with
                // STATUS_OK; a reply without status is ignored.
                Map map = model.gson.fromJson((String) response,Map.class);
                if (map.containsKey("status")) {
                    int status = Double.valueOf(((Double) map.get("status"))).intValue();
                    if (status == STATUS_OK) {
                        // ZJLXRE is saved as "true", and the launching screen gets result code 300
                        // with the same position it passed in before this screen closes.
                        PrefsHelper.getInstance(activity).saveString("ZJLXRE","true");
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        activity.setResult(300,intent);
                        activity.finish();
                    }
                }
                break;
            case 4:
                // Only the data field of the topic reply is counted, and the resulting map goes
                // straight to the activity.
                Map<String, Integer> rec_count = AnswerSheetParser.countAnswerStats((Map<String, Object>) model.gson.fromJson((String) response,Map.class).get("data"));
                activity.showRecordCounts(rec_count);
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int statusCode, Object errorData) {
        super.onFailure(requestType, statusCode, errorData);
        LogUtil.logDebug(TAG, requestType + "===" + statusCode);
    }

    @Override
    public void restoreChapterMenu() {
        if (queryType == 1) {
            // Whitespace-only userpydata counts as absent, so nothing is committed and only the
            // results are fetched.
            if (userPyData == null || userPyData.trim().length() <= 0) {
                refreshData(1);
            } else {
                refreshData(2);
            }
        } else {
            refreshData(1);
            refreshData(4);
        }
    }

    @Override
    public void showResetDialog() {
        new CommonDialog(activity)
                .setTitle("重做本章将会清除你的答题记录")
                .setMessage("本章错题也将被清除,但是收藏和笔记仍旧保留")
                .setConfirm("确定 ", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshData(3);
                    }
                })
                .show();
    }

    @Override
    public void onIndexChanged(int position) {

    }
}
