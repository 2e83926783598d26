/*
 * Sends a user feedback report and handles the reply. submitReport fills a map with the user ID,
 * app name, version and text and starts request 1. doInBackground then adds the device model and
 * network type and calls httpUtils.userFeedback. onSuccess parses the reply, shows its message and
 * closes FeedbackActivity when the status is 200. onFailure shows a failure toast.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.os.Build;

import com.allelia.yuekao.mvp.presenter.BaseHttpPresenter;
import com.allelia.yuekao.upmvp.contract.ReportContract;
import com.allelia.yuekao.upmvp.model.FeedbackModel;
import com.allelia.yuekao.upmvp.model.bean.FeedbackBean;
import com.allelia.yuekao.upmvp.ui.activity.FeedbackActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.NetworkUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter2 extends BaseHttpPresenter implements ReportContract.ReportSubmitter {

    private FeedbackModel model;
    private static final String TAG = "FeedbackPresenter=";
    private FeedbackActivity activity;

    public FeedbackPresenter2(FeedbackActivity activity) {
        super(activity);
        this.activity = activity;
        model = new FeedbackModel(activity);
    }

    @Override
    public Object doInBackground(int requestCode, Map<String, Object> map) throws Exception {
        switch (requestCode) {
            case 1:
                map.put("phoneModel", Build.MODEL);
                map.put("networkConditions", getNetworkType());
                return httpUtils.userFeedback(map);
            default:
                return super.doInBackground(requestCode);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        LogUtil.logDebug(TAG, requestCode + "===" + result);
        // A null result only shows a toast and stops, so the activity stays open.
        if (result == null) {
            ToastUtil.showShort("请求到的数据有问题");
            return;
        }

        switch (requestCode) {
            case 1:
                FeedbackBean bean = model.queryFeedback(result.toString());
                ToastUtil.showShort(bean.getMsg());
                // The server's message is shown in every case, but the screen closes only on
                // status 200, so the user can retry after any other status.
                if (bean.getStatus() == 200) {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int httpCode, Object result) {
        // The base class handles the failure first, and then request 1 gets its own failure toast.
        super.onFailure(requestCode, httpCode, result);
        switch (requestCode) {
            case 1:
                ToastUtil.showShort("反馈意见失败!");
                break;
        }
    }

    @Override
    public void submitReport(String uuid, String appEName, String feedbackVer, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", uuid);
        map.put("AppEName", appEName);
        map.put("Content", content);
        map.put("softwareVer", feedbackVer);
        requestDataWithParams(1, map);
    }

    @org.jetbrains.annotations.Contract(pure = true)
    @org.jetbrains.annotations.NotNull
    private String getNetworkType() {
        // "手机流量" (mobile data) is the default. It is kept for any NetworkUtil code other than 1–4,
        // so code 1 gives "wifi" and code 5 gives "手机流量".
        String netWorkType = "手机流量";

        int networkType = NetworkUtil.getNetworkState();
        switch (networkType) {
            case 1:
                netWorkType = "wifi";
                break;
            case 2:
                netWorkType = "2G";
                break;
            case 3:
                netWorkType = "3G";
                break;
            case 4:
                netWorkType = "4G";
                break;
        }

        return netWorkType;
    }
}
