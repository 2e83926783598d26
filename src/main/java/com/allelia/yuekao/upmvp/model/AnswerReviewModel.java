/*
 * Fetches a user's result for a chapter and, when needed, the chapter's tests, then hands them to
 * the listener; it can also reset the recorded replies. The constructor reads FROM and cptID from
 * the launching Intent, with cptID 0 when absent. Code 1 keeps the result in data; when FROM is
 * "答题" the listener gets it at once, otherwise code 2 fetches the tests and merges their data_list
 * into that same map before sending State.ONE. Code 3 reports State.TWO.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;
import android.content.Intent;

import com.allelia.yuekao.upmvp.contract.ResultContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerDataBean;
import com.allelia.yuekao.upmvp.util.AnswerUtil;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AnswerReviewModel extends BaseModel implements ResultContract.ResultMarker {

    private static final String logTag = "AnswerReviewModel=";
    private CallbackListener listener;
    private Object data;
    private String from;
    private int cptID;

    public AnswerReviewModel(Activity activity, CallbackListener listener) {
        super(activity);
        this.listener = listener;
        Intent intent = activity.getIntent();
        // FROM must be present, since onSuccess calls equals on it.
        from = intent.getStringExtra("FROM");
        cptID = intent.getIntExtra("cptID", 0);
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case codeOne:
                return httpUtils.getAchievement(params);
            case codeTwo:
                // Clearing drops whatever the caller put in params for code 1, so only the chapter
                // query below is sent.
                params.clear();
                params.put("appID",userInfo.getAppID());
                params.put("cptID",cptID);
                params.put("guid",userInfo.getGuid());
                params.put("queryHistory",1);
                params.put("queryTestInfo",1);
                params.put("queryKnowledge",0);
                params.put("isMobile",1);
                return httpUtils.getChapterTestExAddPyNight(params);
            case codeThree:
                return httpUtils.resetTestReplyInfo(params);
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) throws Exception {
        LogUtil.logDebug(logTag, requestCode + "===" + response);
        String strResult = String.valueOf(response);
        if (strResult.length() > 4) {
            Map<String, Object> map = gson.fromJson(strResult, Map.class);
            // Any non-200 status toasts msg and skips every callback.
            int statusCode = ((Double) map.get("status")).intValue();
            if(statusCode != 200){
                ToastUtil.showShort(String.valueOf(map.get("msg")));
                return;
            }
            switch (requestCode){
                case codeOne:
                    assert map != null;
                    data = map.get("data");
                    if(from.equals("答题")){
                        listener.callback(CallbackListener.State.ONE,data);
                    }else {
                        // Chains the test fetch instead of reporting the result alone.
                        request(2);
                    }
                    break;
                case codeTwo:
                    String json = gson.toJson(map.get("data"));
                    AnswerDataBean dataBean = gson.fromJson(json,AnswerDataBean.class);
                    HashMap<String, Object> answerMap = AnswerUtil.buildAnswerData(dataBean);
                    // data holds code 1's reply object, which Gson builds as a Map, so code 2
                    // relies on code 1 having run first; the data_list is added to that map in
                    // place.
                    Map dataMap = (Map) data;
                    dataMap.put("data_list",answerMap.get("data_list"));
                    listener.callback(CallbackListener.State.ONE,dataMap);
                    break;
                case codeThree:

                    listener.callback(CallbackListener.State.TWO,null);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showShort("返回结果为空,请稍后重试");
        }
    }

    @Override
    public void onFailure(int requestCode, int error, Object obj) {
        LogUtil.logDebug(logTag, requestCode + "===" + error+"==="+obj);
        // Logs, then lets BaseModel toast the known network error states.
        super.onFailure(requestCode, error, obj);
    }
}
