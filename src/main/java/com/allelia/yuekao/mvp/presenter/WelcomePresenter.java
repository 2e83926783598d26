/*
 * Drives the splash screen through a fixed sequence: a permission request, a short delay,
 * automatic login with saved credentials, then navigation based on the login reply.
 * checkPermissions asks for storage, phone-state and camera permissions. Whatever the outcome, it
 * starts a 2000 ms countdown, and when the countdown finishes loadSavedCredentials reads the
 * stored user id and password and sends request type 1. onSuccess stores the reply in LoginModel,
 * sends request type 2 when the login carries an AppEName, and calls navigateTo with a code chosen
 * by the outcome. userId and password are shared between loadSavedCredentials and doInBackground.
 */
package com.allelia.yuekao.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.ActivityResultContract;
import com.allelia.yuekao.mvp.model.LoginModel;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.WelcomeActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.CountDownCallback;
import com.allelia.yuekao.util.CountDownHelper;
import com.allelia.yuekao.util.PrefsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BaseHttpPresenter implements ActivityResultContract.ResultTimerModel{
    private static final String TAG = "WelcomePresenter=";
    /**
     * Set by loadSavedCredentials before request type 1 is sent. doInBackground reads these fields
     * for type 1 instead of the params map.
     */
    String userId ;
    String password ;
    private RxPermissions permissions;
    private WelcomeActivity welcomeActivity;
    private PrefsHelper preferences;
    private final int requestCode = 1;
    private LoginModel loginModel;
    private RxErrorHandler errorHandler;
    public WelcomePresenter(Activity activity) {
        super(activity);
        welcomeActivity = (WelcomeActivity) activity;
        errorHandler = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(welcomeActivity).rxErrorHandler();
        permissions = new RxPermissions(welcomeActivity);
        loginModel = new LoginModel(welcomeActivity);
        preferences = PrefsHelper.getInstance(welcomeActivity);
    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws Exception {
        switch (requestType) {
            case 1:
                // Type 2 passes the params built in onSuccess straight to collectionLogin.
                return httpUtils.requestLogin(userId, password);
            case 2:
                return httpUtils.collectionLogin(params);
            default:
                // Any other type goes to the single-argument base hook, not the params variant.
                return super.doInBackground(requestType);
        }
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        // Only type 1 is acted on. A type 2 reply is just logged.
        LogUtil.logDebug(TAG, requestType+"==="+result);
        switch (requestType) {
            case 1:
                Intent intent = new Intent();
                if (result != null) {
                    // login receives the raw reply along with the credentials used, and
                    // getLoginUser is read right after, so the bean reflects this reply.
                    loginModel.login((String) result, userId, password);
                    final UserLoginBean loginBean = loginModel.getLoginUser();
                    final UserLoginBean.UserLoginInfo loginBeanData = loginBean.getData();
                    if (loginBean.getStatus() == 200) {
                        /* 登录成功 */
                        if (loginBeanData != null && !StringUtils.isEmpty(loginBeanData.getAppEName())) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("userName", loginBeanData.getUserPhone());
                            params.put("agentCode", "888");
                            params.put("userID", loginBeanData.getUserID());
                            params.put("userType", 3);
                            params.put("clientType", 2);
                            params.put("codeName", 9030);

                            // The type 2 request is sent and navigation happens at once, without
                            // waiting for that reply.
                            requestDataWithParams(2, params);
                            welcomeActivity.navigateTo(0, intent);
                        } else {
                            intent.putExtra("from", "splash");
                            welcomeActivity.navigateTo(1, intent);
                        }
                    } else {
                        welcomeActivity.navigateTo(2, intent);
                    }
                } else {
                    // A null result leaves nothing to parse, so the user sees a toast,
                    // LoginActivity is started and this screen finishes.
                    ToastUtils.showLong("登录信息失败!");
                    intent.setClass(welcomeActivity, LoginActivity.class);
                    welcomeActivity.startActivity(intent);
                    welcomeActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int cause, Object result) {
        LogUtil.logDebug(TAG, requestType+"==="+cause+"==="+result);
        switch (requestType) {
            case 1:
                // A failed type 1 request shows a toast and sends the user to LoginActivity.
                ToastUtils.showLong("登录失败!");
                welcomeActivity.startActivity(new Intent(welcomeActivity, LoginActivity.class));
                welcomeActivity.finish();
                break;
        }
    }


    @Override
    public void checkPermissions() {
        // All three callbacks end in the same 2000 ms countdown, so startup continues even when
        // permissions are denied. Only the toast differs.
        com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                startCountdown(2000L);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {
                welcomeActivity.showToast("权限申请失败,不能运行软件");
                startCountdown(2000L);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskAgainList) {
                welcomeActivity.showToast("请在设置中打开本软件所需的权限");
                startCountdown(2000L);
            }
        }, permissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        );
    }

    @Override
    public void startCountdown(long delay) {
        // The countdown is started first and the callback is attached afterwards. onTick is empty,
        // and only onFinish moves on to the login.
        CountDownHelper.getInstance().start(delay);
        CountDownHelper.getInstance().setCallback(new CountDownCallback() {
            @Override
            public void onTick(long second) {

            }

            @Override
            public void onFinish() {
                loadSavedCredentials();
            }
        });
    }

    private void loadSavedCredentials() {
        userId = preferences.getString("USER_ID");
        password = preferences.getString("USER_PSD");
        // Both values must be non-empty. Otherwise navigateTo(3) is called and no request is sent.
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(password)) {
            final Map<String, Object> params = new HashMap<>();
            params.put("userID", userId);
            params.put("userPass", password);
            requestDataWithParams(1, params);
        } else
            welcomeActivity.navigateTo(3, new Intent());
    }
}
