/*
 * Sends a user's report about a test item and tells the listener when the server accepts it.
 * sendFeedback fills the params map inherited from BaseModel with the user, the item's IDs from
 * testItemsBean and the feedback text, then calls request(codeOne). The task manager then calls
 * doInBackground with code 1, which posts params through errorTestFeedbackAddNew, and onSuccess
 * reads the reply. On status 200 the listener gets State.ONE with the combined feedbacks text
 * still held in params.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.contract.FeedbackContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.presenter.FeedbackPresenter;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class AnswerFeedbackModel extends BaseModel implements FeedbackContract.FeedbackSender{

    private Activity activity;
    private FeedbackPresenter view;
    private AnswerTestItemsBean testItemsBean;
    private static final String logTag = "AnswerFeedbackModel==";
    private CallbackListener listener;
    /**
     * activity supplies the label resources; testItemsBean must be non-null before sendFeedback,
     * which reads its IDs.
     */
    public AnswerFeedbackModel(Activity activity, FeedbackPresenter view,AnswerTestItemsBean testItemsBean,CallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.testItemsBean = testItemsBean;
        this.listener=listener;
    }



    @Override
    public Object doInBackground(int requestCode) throws Exception {
        LogUtil.logDebug(logTag, "doInBackground: " + requestCode);
        switch (requestCode) {
            case codeOne:
                return httpUtils.errorTestFeedbackAddNew(params);
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) throws Exception {
        LogUtil.logDebug(logTag, requestCode + "===" + response);
        super.onSuccess(requestCode, response);
        String strResult = String.valueOf(response);
        // Replies of four characters or fewer count as empty; a null response becomes "null"
        // through String.valueOf and lands in the else branch.
        if (strResult.length() > 4) {
            switch (requestCode) {
                case codeOne:
                    Map<String, Object> map = gson.fromJson(strResult, Map.class);
                    // Gson reads JSON numbers in an untyped Map as Double, hence the double cast.
                    double status = (double) map.get("status");
                    if (status == 200) {
                        // Any other status ends here with no callback and no toast.
                        listener.callback(CallbackListener.State.ONE, params.get("feedbacks"));
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showShort("返回结果为空,请稍后重试");
        }
    }

    /**
     * 发送答题反馈
     *
     * @param feedbackType 反馈类型
     * @param answer       正确答案
     * @param description  问题描述
     */

    @Override
    public void sendFeedback(Set<Integer> feedbackType, String answer, String description) {
        String feedbacks = "";
        String[] stringArray = activity.getResources().getStringArray(R.array.AnswerFeedBackLabel);
        JSONArray array = new JSONArray();
        // Each chosen index picks its label and is sent 1-based: {0, 2} puts 1 and 3 in errorType
        // and gives feedbacks "label0;label2;". The order follows the set's own iteration order.
        for (Integer integer : feedbackType) {
            array.put(integer+1);
            feedbacks = feedbacks.concat(stringArray[integer]).concat(";");
        }
        // rightAnswer is always sent, as an empty string when no answer is given.
        if (answer != null) {
            feedbacks = feedbacks.concat("正确答案应选:").concat(answer).concat(";");
            params.put("rightAnswer", answer);
        }else {
            params.put("rightAnswer", "");
        }
        // With answer "B" and description "typo", the text ends "...正确答案应选:B;typo".
        feedbacks = feedbacks.concat(description);

        params.put("guid", userInfo.getGuid());
        params.put("appID", userInfo.getAppID());
        params.put("cptID", testItemsBean.getCptID());
        params.put("allTestID", testItemsBean.getAllTestID());
        params.put("srcID", testItemsBean.getSrcID());
        params.put("sbjID", testItemsBean.getSbjID());
        params.put("styleID", testItemsBean.getStyleID());
        params.put("errorType", array);      //错误类型
        params.put("feedbackContent", description);         //文本反馈
        params.put("feedbacks", feedbacks);         //整体反馈内容
        params.put("deviceType", 1);
        params.put("feedbackType", 0);

        request(codeOne);
    }
}
