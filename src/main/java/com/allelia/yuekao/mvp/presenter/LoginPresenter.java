/*
 * Runs the account login and the guest login as background requests and routes their results. Code
 * 1 reads the account and MD5-hashed password from LoginActivity and keeps both in fields for
 * parsing the reply. On status 200 it fires code 2 with the user's details and then opens the next
 * screen. Code 3, sent through request, logs in a guest and reports the outcome to the host
 * through ActivityContract.ActivityView.onResult. activity is null unless the host is a
 * LoginActivity, so code 1 and its UI updates need that host.
 */
package com.allelia.yuekao.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.EncryptUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.contract.LoginContract;
import com.allelia.yuekao.mvp.model.LoginModel;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BaseHttpPresenter implements LoginContract.LoginPresenterView,
        ActivityContract.ActivityPresenter {
    private static final String TAG = "LoginPresenter=";

    private final int requestLoginType = 1;
    /** The guest login of the V3 entry screen (LoginRegisteredActivity), answered in its onResult(1, ..). */
    private final int requestGuestLogin = 3;
    private LoginActivity activity;
    private final Activity host;
    private LoginModel loginModel;
    private String userId;
    private String passwordMd5;

    public LoginPresenter(Activity activity) {
        super(activity);
        host = activity;
        this.activity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
        loginModel = new LoginModel(activity);
    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws Exception {
        switch (requestType) {
            case requestLoginType:
                // doInBackground runs off the main thread, so the button is disabled through
                // runOnUiThread; onSuccess or onFailure re-enables it.
                activity.runOnUiThread(() -> disableLoginButton());
                userId = activity.getAccount();
                //把密码加密
                passwordMd5 = EncryptUtils.encryptMD5ToString(activity.getPassword());
                LogUtil.logDebug(TAG, userId);
                params.put("userID",userId);
                // The credentials are also written into the shared params map and kept in fields,
                // because loginModel.login needs them when the reply arrives.
                params.put("userPass",passwordMd5);

                return httpUtils.requestLogin(userId, passwordMd5);
            case 2:
                return httpUtils.collectionLogin(params);
            case requestGuestLogin:
                // blockingFirst waits on this background thread for the first emitted reply,
                // turning the observable into a plain return value.
                return new com.allelia.yuekao.network.CommonHttpUtils().touristLogin(params).blockingFirst();
        }
        return super.doInBackground(requestType);
    }

    private void disableLoginButton() {
        activity.getLoginButton().setEnabled(false);
    }

    @Override
    public void onSuccess(int requestType, Object response, Map<String, Object> params) {
        LogUtil.logDebug(TAG, requestType + "===" + response);
        if (requestType == requestGuestLogin) {
            UserLoginBean guest = new Gson().fromJson((String) response, UserLoginBean.class);
            // Info is kept only for a parsed reply with status 200; otherwise the host receives
            // null through the same onResult(1, ..) call.
            UserLoginBean.UserLoginInfo info = guest != null && guest.getStatus() == 200 ? guest.getData() : null;
            if (info != null) {
                LoginManager.getInstance(host).setLoginInfo(info);
            }
            ((ActivityContract.ActivityView) host).onResult(1, info);
        }
        if (requestType == requestLoginType) {
            if (response == null) {
                activity.showToast("请求到的数据有问题");
                return;
            }
            String string = (String) response;
            loginModel.login(string, userId, passwordMd5);
            UserLoginBean loginUser = loginModel.getLoginUser();
            // 201 shows the server's message, 408 shows a maintenance notice and 200 proceeds; any
            // other status only re-enables the button below.
            int state = loginUser.getStatus();
            switch (state) {
                case 201:
                    activity.showToast(loginUser.getMsg());
                    break;
                case 408:
                    activity.showToast("系统维护中..");
                    break;
                case 200:
                    UserLoginBean.UserLoginInfo loginInfo = loginUser.getData();
                    Map<String, Object> param = new HashMap();
                    param.put("userName", userId);
                    param.put("userID", loginInfo.getUserID());
                    param.put("agentCode", "888");
                    param.put("userType", 3);
                    param.put("clientType", 2);
                    param.put("codeName", 9030);
                    // Code 2 is sent with the new user's details; this presenter only logs its
                    // reply.
                    requestDataWithParams(2, param);

                    Intent intent = new Intent();
                    // A raw reply that mentions appEName leads to the main screen; otherwise the
                    // user picks a job type first, and the extra marks that the screen was reached
                    // from login.
                    if (string.contains("appEName")) {
                        intent.setClass(this.activity, UpMainActivity.class);
                    } else {
                        intent.setClass(this.activity, TypeJobActivity.class);
                        intent.putExtra("from","login");
                    }
                    activity.startActivity(intent);
                    activity.finish();
                    break;
            }
            activity.getLoginButton().setEnabled(true);
        }

    }

    @Override
    public void onFailure(int requestType, int statusCode, Object errorData) {
        LogUtil.logDebug(TAG, requestType + "===" + statusCode + "===" + errorData);
        // A failed guest login is reported as null, the same as a rejected one.
        if (requestType == requestGuestLogin) {
            ((ActivityContract.ActivityView) host).onResult(1, null);
        }
        if (requestType == requestLoginType) {
            activity.showToast("登录失败");
            activity.getLoginButton().setEnabled(true);
        }
    }

    /** Only the guest login (code 1) is asked this way. */
    public void request(int requestType, Map<String, Object> params) {
        // The requestType argument is ignored: code 3 is always sent, with an empty map in place
        // of null.
        requestDataWithParams(requestGuestLogin, params == null ? new HashMap<>() : params);
    }

    @Override
    public void onLoginSuccess() {
        // Starts the account login with an empty map, which doInBackground fills with the
        // credentials.
        requestDataWithParams(1, new HashMap<>());
    }
}
