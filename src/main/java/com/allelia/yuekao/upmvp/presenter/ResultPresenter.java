/*
 * Builds requests for the answer-result screen on an AnswerReviewModel. The constructor reads
 * cptID from the launching intent once and creates the model with the caller's callback;
 * onResultSelect then fills the model's shared params map and calls request. Action 1 uses request
 * code 1, action 2 uses code 3, and any other action sends nothing.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.content.Intent;

import com.allelia.yuekao.upmvp.contract.ResultContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.AnswerReviewModel;
import com.allelia.yuekao.upmvp.ui.activity.AnswerResultActivity;

/**
 * 描述: 试题结果界面的presenter
 */

public class ResultPresenter implements ResultContract.ResultSelectListener {
    private AnswerReviewModel model;
    /**
     * Read once in the constructor; a missing cptID gives -1, which both actions send as is.
     */
    private int cptId;
    private Intent intent;

    public ResultPresenter(AnswerResultActivity activity, CallbackListener callbackListener) {
        intent = activity.getIntent();
        cptId = intent.getIntExtra("cptID", -1);
        model = new AnswerReviewModel(activity, callbackListener);
    }

    @Override
    public void onResultSelect(int action) {
        switch (action) {
            case 1:
                // Clearing first stops keys such as bookID from a previous action 2 being sent
                // with action 1.
                model.params.clear();
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("cptID", cptId);
                model.params.put("appEName", model.userInfo.getAppEName());
                model.request(1);

                break;
            case 2:
                // chapterType and bookID are read at call time and default to 0 when absent.
                int chapterType = intent.getIntExtra("chapterType", 0);
                int bookID = intent.getIntExtra("bookID", 0);

                model.params.clear();
                model.params.put("appID", model.userInfo.getAppID());
                model.params.put("cptID", cptId);
                model.params.put("guid", model.userInfo.getGuid());
                model.params.put("chapterType", chapterType);
                model.params.put("bookID", bookID);
                model.request(3);

                break;
        }
    }

}
