/*
 * Runs one of five answer-list requests chosen by an integer tag and turns the JSON reply into a
 * map for the listener. doInBackground picks the httpUtils call for the tag, using the inherited
 * params. onSuccess later gets the same tag with the raw reply, checks its status and parses the
 * data object into an AnswerDataBean. It reports State.ONE with the built map, or State.TWO when
 * the reply is rejected; onFailure also reports State.TWO.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;

import com.allelia.yuekao.upmvp.contract.SettingsContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerDataBean;
import com.allelia.yuekao.upmvp.util.AnswerUtil;
import com.allelia.yuekao.upmvp.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 答案列表
 */
public class AnswerListModel extends BaseModel implements SettingsContract.SettingsMarker {

    private CallbackListener listener;
    private static final String TAG = "WgzxAnswerListModel=";

    public AnswerListModel(Activity activity, CallbackListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * @param tag 本次请求的标志
     */
    @Override
    public Object doInBackground(int tag) throws Exception {

        // Tags 1 to 5 each map to one request and any other tag goes to the base class, so a new
        // request needs a case here and one in onSuccess.
        switch (tag) {

            case 1:
                return httpUtils.getTestByTestKeyApi(params);
            case 2:
                return httpUtils.getFavOrErrorRankTest(params);
            case 3:
                return httpUtils.getErrorTest(params);
            case 4:
                return httpUtils.getUserFav(params);
            case 5:
                return httpUtils.getUserNoteTest(params);
            default:
                return super.doInBackground(tag);
        }
    }

    @Override
    public void onSuccess(int tag, Object data) throws Exception {
        LogUtil.logDebug(TAG, tag + "===" + data);
        // String.valueOf turns a null reply into "null", whose length is 4, so it takes the
        // State.TWO branch below and never reaches Gson.
        String result = String.valueOf(data);
        if (result.length() > 4) {
            Map map = gson.fromJson(result, Map.class);
            // With Gson's default settings, an untyped JSON number read into a Map becomes a
            // Double, hence the cast; a status of 200.0 becomes 200.
            final int status = ((Double) map.get("status")).intValue();
            if (status != 200) {
                listener.callback(CallbackListener.State.TWO, null);
                return;
            }
            // The data object is written back to JSON so it can be read again as a typed
            // AnswerDataBean.
            String result2 = gson.toJson(map.get("data"));
            // For a tag outside 1 to 5 no case matches, and the listener gets no callback at all.
            switch (tag) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5: {
                    AnswerDataBean bean = gson.fromJson(result2, AnswerDataBean.class);
                    int count = bean.getCount();
                    // A count of 0 or less is reported as State.TWO, the same as a rejected
                    // status.
                    if (count > 0) {
                        final HashMap<String, Object> answerData = AnswerUtil.buildAnswerData(bean);
                        assert answerData != null;
                        // count is added to the map that buildAnswerData returns before the map
                        // goes to the listener.
                        answerData.put("count", count);// 答案列表数量
                        listener.callback(CallbackListener.State.ONE, answerData);
                    } else
                        listener.callback(CallbackListener.State.TWO, null);
                    break;
                }
            }
        }else
            listener.callback(CallbackListener.State.TWO, null);
    }

    @Override
    public void onFailure(int tag, int errorCode, Object msg) {
        listener.callback(CallbackListener.State.TWO, null);
        LogUtil.logDebug(TAG, tag + "==" + errorCode + "==" + msg);
    }
}
