/*
 * Loads a mock exam's tests, submits the user's replies and toggles favourites, reporting each
 * outcome to the listener by state. Codes 1 and 5 fetch tests from two endpoints but share one
 * parsing path that builds the data map via AnswerUtil, adds the encode value and sends State.ONE.
 * Code 2 sends State.TWO and codes 3 and 4 send State.THREE.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;

import com.allelia.yuekao.upmvp.contract.ExamContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerDataBean;
import com.allelia.yuekao.upmvp.util.AnswerUtil;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.StringUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ExamAnswerModel extends BaseModel implements ExamContract.ExamMarker {

    private static final String logTag = "ExamAnswerModel=";
    private CallbackListener listener;

    public ExamAnswerModel(Activity activity, CallbackListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            case codeOne:
                return httpUtils.simulationTestGetTests(params);
            case codeTwo:
                return httpUtils.updateUserReplys(params);
            case codeThree:
                return httpUtils.addUserFav(params);
            case codeFour:
                return httpUtils.deleteUserFav(params);
            case codeFive:
                return httpUtils.simulationTestGetDefaultTests(params);
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) throws Exception {
        LogUtil.logDebug(logTag, requestCode + "===" + response);
        // A null from parseJsonObject means the reply could not be used and only a toast follows.
        JSONObject jsonObject = StringUtil.parseJsonObject(response);
        if (jsonObject != null) {
            // optInt gives 0 when status is missing, so such replies take the error branch and
            // toast msg, or an empty string if msg is absent.
            int status = jsonObject.optInt("status");
            if (status != 200) {
                ToastUtil.showShort(jsonObject.optString("msg"));
            } else {
                switch (requestCode) {
                    case codeFive:
                    case codeOne:
                        JSONObject data = jsonObject.optJSONObject("data");
                        // info is dropped before mapping, so it never reaches AnswerDataBean.
                        data.remove("info");
                        AnswerDataBean answerDataBean = gson.fromJson(data.toString(), AnswerDataBean.class);
                        HashMap<String, Object> myData = AnswerUtil.buildAnswerData(answerDataBean);
                        assert myData != null;
                        // The bean's encoded value is added under "encode", as AnswerModel does
                        // for its loaded tests.
                        myData.put("encode", answerDataBean.getEncoded());
                        listener.callback(CallbackListener.State.ONE, myData);
                        break;
                    case codeTwo:
                        listener.callback(CallbackListener.State.TWO, null);
                        break;
                    case codeThree:
                    case codeFour:
                        listener.callback(CallbackListener.State.THREE, null);
                        break;
                    default:
                        break;
                }
            }
        } else {
            ToastUtil.showShort("返回结果出错");
        }
    }

    @Override
    public void onFailure(int requestCode, int error, Object obj) {
        // Only logs; no failure toast and no callback.
        LogUtil.logDebug(logTag, requestCode + "===" + error + "===" + obj);
    }
}
