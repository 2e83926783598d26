/*
 * Parses feedback JSON into a FeedbackBean with the jsonParser inherited from BaseActivityModel,
 * and keeps the latest result in a field.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.mvp.model.BaseActivityModel;
import com.allelia.yuekao.upmvp.contract.ReportContract;
import com.allelia.yuekao.upmvp.model.bean.FeedbackBean;
import com.allelia.yuekao.upmvp.ui.activity.FeedbackActivity;

/**
 解析反馈数据
 FeedbackModel
 */

public class FeedbackModel extends BaseActivityModel implements ReportContract.ReportQuery {

    private FeedbackBean feedbackBean;

    public FeedbackModel(FeedbackActivity activity) {
        super(activity);
    }

    @Override
    public FeedbackBean queryFeedback(String jsonData) {
        // Each call replaces the stored bean and returns that same object.
        feedbackBean = jsonParser.fromJson(jsonData, FeedbackBean.class);
        return feedbackBean;
    }
}
