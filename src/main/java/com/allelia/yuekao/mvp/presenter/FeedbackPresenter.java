package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.activity.AnswerQuestionFeedbackActivity;
import com.allelia.yuekao.util.AppInfoUtils;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 试题反馈: the error types the user picks from, and the report sent (1): the reply hands the whole
 * report text ("type;type;正确答案应选:…;text") to the screen's onResult.
 */
public class FeedbackPresenter extends BaseRxPresenter<AnswerQuestionFeedbackActivity> {

    public FeedbackPresenter(AnswerQuestionFeedbackActivity view) {
        super(view);
    }

    public List<String> getFeedbackTypes() {
        return Arrays.asList(view.getResources().getStringArray(R.array.AnswerFeedBackLabel));
    }

    /**
     * @param answer    the option the user says is right, or null
     * @param positions the picked error types, by index in getFeedbackTypes
     */
    public void submitFeedback(AnswerTestItemsBean testItem, String answer, String text, Set<Integer> positions) {
        List<String> types = getFeedbackTypes();
        StringBuilder feedbacks = new StringBuilder();
        JSONArray errorType = new JSONArray();
        for (Integer position : positions) {
            // The error types are sent from 1.
            errorType.put(position + 1);
            feedbacks.append(types.get(position)).append(";");
        }
        if (answer != null) {
            feedbacks.append("正确答案应选:").append(answer).append(";");
        }
        feedbacks.append(text);

        UserLoginBean.UserLoginInfo user = AppInfoUtils.getInstance(view).getUserInfo();
        Map<String, Object> params = params(null);
        params.put("guid", user.getGuid());
        params.put("appID", user.getAppID());
        params.put("cptID", testItem.getCptID());
        params.put("allTestID", testItem.getAllTestID());
        params.put("srcID", testItem.getSrcID());
        params.put("sbjID", testItem.getSbjID());
        params.put("styleID", testItem.getStyleID());
        params.put("errorType", errorType);
        params.put("rightAnswer", answer == null ? "" : answer);
        params.put("feedbackContent", text);
        params.put("feedbacks", feedbacks.toString());
        params.put("deviceType", 1);
        params.put("feedbackType", 0);
        String report = feedbacks.toString();
        send(1, api.errorTestFeedbackAddNews(params), data -> report);
    }
}
