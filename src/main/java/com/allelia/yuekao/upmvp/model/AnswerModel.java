/*
 * Loads a chapter's test items, records replies, toggles favourites and notes, and reports results
 * to the listener by state. Loading takes two passes: code 1 fetches the tests into dataBean, then
 * onSuccess calls request(100); that unknown code reaches the default branch of doInBackground,
 * which builds cachedParams from dataBean and returns BaseModel's "SUCCESS" string. onSuccess sees
 * "SUCCESS", skips JSON parsing and, in its default branch, adds the encode value and sends
 * State.ONE. Code 2 reports State.TWO, codes 3 and 4 State.THREE, code 6 State.FOUR, while codes 5
 * and 7 report nothing.
 */
package com.allelia.yuekao.upmvp.model;

import android.app.Activity;

import com.allelia.yuekao.upmvp.contract.AnswerContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerDataBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestBean;
import com.allelia.yuekao.upmvp.util.AnswerUtil;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AnswerModel extends BaseModel implements AnswerContract.AnswerMarker {


    private static final String logTag = "AnswerModel=";
    private CallbackListener listener;
    private AnswerDataBean dataBean;
    /**
     * Built from dataBean during the second pass; null when AnswerUtil.buildAnswerData returns
     * null, which ends in the no-tests toast.
     */
    private HashMap<String, Object> cachedParams;

    public AnswerModel(Activity activity, CallbackListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        LogUtil.logDebug(logTag, "请求:" + requestCode);
        switch (requestCode) {
            case codeOne:
                return httpUtils.getChapterTestExAddPyNight(params);
            case codeTwo:
                return httpUtils.updateUserReply(params);
            case codeThree:  //收藏
                return httpUtils.addUserFav(params);
            case codeFour:   //取消收藏
                return httpUtils.deleteUserFav(params);
            case codeFive:
                return httpUtils.addUserNote(params);
            case codeSix:
                return httpUtils.versionTest(params);
            case codeSeven:
                return httpUtils.upLastData(params);
            default:
                cachedParams = AnswerUtil.buildAnswerData(dataBean);
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) throws Exception {
        LogUtil.logDebug(logTag, requestCode + "===" + response);
        String strResult = String.valueOf(response);
        if (strResult.length() > 4) {
            String mString = null;
            // Only real server replies are parsed; the local "SUCCESS" from the default branch
            // leaves mString null.
            if (!strResult.equals(successValue)) {
                Map<String, Object> map = gson.fromJson(strResult, Map.class);
                // Non-200 replies toast the server msg and stop before any state callback.
                int status = ((Double) map.get("status")).intValue();
                if (status != 200) {
                    ToastUtil.showShort(String.valueOf(map.get("msg")));
                    return;
                }
                mString = gson.toJson(map.get("data"));
            }
            switch (requestCode) {
                case codeOne:
                    dataBean = gson.fromJson(mString, AnswerDataBean.class);
                    // Chains the local second pass; 100 matches no case, so it runs the default
                    // branches of doInBackground and onSuccess.
                    request(100);
                    break;
                case codeTwo:
                    listener.callback(CallbackListener.State.TWO, null);
                    break;
                case codeThree:
                case codeFour:
                    listener.callback(CallbackListener.State.THREE, null);
                    break;
                case codeFive:
                case codeSeven:
                    break;
                // Wraps the fetched test in a fresh AnswerDataBean so buildAnswerData can produce
                // its data_list; this local dataBean shadows the field, which stays unchanged.
                case codeSix: {
                    AnswerTestBean testBean = gson.fromJson(mString, AnswerTestBean.class);
                    AnswerDataBean dataBean = new AnswerDataBean();
                    dataBean.setTest(testBean);
                    HashMap<String, Object> answerMap = AnswerUtil.buildAnswerData(dataBean);
                    if (answerMap != null) {
                        listener.callback(CallbackListener.State.FOUR, answerMap.get("data_list"));
                    } else {
                        ToastUtil.showShort("暂无数据");
                    }
                    break;
                }
                default:
                    // Reached by code 100 and any unlisted code; dataBean must already hold the
                    // code 1 result for getEncoded.
                    if (cachedParams != null) {
                        cachedParams.put("encode", dataBean.getEncoded());
                        listener.callback(CallbackListener.State.ONE, cachedParams);
                    } else {
                        ToastUtil.showCenterShort("该科目暂无试题");
                    }
                    break;
            }
        } else {
            ToastUtil.showShort("返回结果为空,请稍后重试");
        }
    }

    @Override
    public void onFailure(int requestCode, int error, Object obj) {
        LogUtil.logDebug(logTag, requestCode + ":==失败==:" + error);
    }
}
