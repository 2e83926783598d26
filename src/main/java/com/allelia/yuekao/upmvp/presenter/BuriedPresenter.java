/*
 * Sends a button-click tracking record. trackButton builds a parameter map from the user info, the
 * button name and fixed codes, keeps it in params2, and hands it to the inherited request with
 * code 1. Each doInBackground variant posts through httpUtils.setBuried only for code 1 and
 * returns null otherwise. onSuccess only logs the button name; the failure, view, cache and model
 * hooks do nothing.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;

import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class BuriedPresenter extends BasePresenter {
    private static final String TAG = "BuriedPrensenter";
    private Map<String, Object> params2;

    public BuriedPresenter(Activity activity) {
        super(activity);
    }

    @Override
    protected void onRequestFailed(int requestCode) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {

        if (requestCode == 1) {
            return httpUtils.setBuried(params2);
        }
        return null;
    }

    @Override
    public Object doInBackground(int requestCode, Map<String, Object> map) throws Exception {
        // The map handed to request is this click's own, whatever params2 holds by now.
        return requestCode == 1 ? httpUtils.setBuried(map) : null;
    }


    @Override
    public void onSuccess(int requestCode, Object data) throws Exception {
        if (requestCode == 1) {
            // The logged name comes from params2, the map built by the most recent trackButton
            // call.
            LogUtil.logError("BuriedPrensenter", "请求成功" + params2.get("btnName"));
        }
    }

    @Override
    public void clearCache() {

    }

    public void trackButton(String resBtName) {
        // A new map per click, so a map already passed to request is never changed by the next
        // click.
        params2 = new HashMap<>();
        params2.put("userName", userInfo.getUserPhone());
        params2.put("appEName", userInfo.getAppEName());
        params2.put("appName", userInfo.getAppName());
        params2.put("btnName", resBtName);

        params2.put("userType", 2);
        params2.put("appVN", userInfo.getAppVn());
        params2.put("agentCode", "888");
        params2.put("clientType", 2);

        request(1, params2);

    }

    @Override
    public void attachView(Object view) {

    }

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        // No model is created; the tracking call goes through httpUtils directly.
        return null;
    }


    @Override
    public void onFailure(int requestCode, int errorCode, Object errorMsg) {

    }

}
