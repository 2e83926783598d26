/*
 * Drives the phone-number quick login screen: a captcha check, a verification-code request,
 * password storage and the final login. Request 1 asks whether the number is registered; status
 * 201 stores "regist" as the operation and chains request 2, which sends the code with the captcha
 * token, and its 200 starts the activity's countdown. savePassword or savePasswordAndLogin stores
 * an MD5 hash of the password in preferences, and request 3 logs in with the number, code and that
 * hash. On status 200 it queues request 4, saves the account and opens the next screen.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.RegisterContract;
import com.allelia.yuekao.mvp.model.LoginModel2;
import com.allelia.yuekao.mvp.ui.activity.QuickLoginActivity;
import com.allelia.yuekao.mvp.ui.activity.TypeJobActivity;
import com.allelia.yuekao.mvp.ui.activity.WebViewActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.CountDownCallback;
import com.allelia.yuekao.util.CountDownHelper;
import com.allelia.yuekao.util.PrefsHelper;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class QuickLoginPresenter extends BaseHttpPresenter implements RegisterContract.RegisterPresenterView {
    private static final String TAG = "QuickLoginPresenter=";
    QuickLoginActivity loginActivity;
    /**
     * Null until initCaptcha runs; validateCaptcha calls it, so initCaptcha must come first.
     */
    Captcha captcha = null;
    CaptchaConfiguration captchaConfig;

    private CountDownHelper countDownHelper;
    /**
     * Sent with request 2; request 1's status 201 sets it to "regist" and also stores it under
     * "quicklogin_op".
     */
    private String operation = "regist";
    private LoginModel2 loginModel;
    private UserLoginBean loginBean;

    /**
     * Set in requestCode and used by the request 1 and 2 handlers and by the countdown callback,
     * so requestCode must run before any of them.
     */
    private TextView getCodeButton;
    /**
     * Token from a successful captcha check; sent along with request 2.
     */
    private String validateToken;
    private PrefsHelper prefs;

    public QuickLoginPresenter(QuickLoginActivity activity) {
        super(activity);
        loginActivity = activity;
        loginModel = new LoginModel2(this.loginActivity);
        prefs = PrefsHelper.getInstance(activity);
        bindAgreementLinks();
    }

    /**
     * A non-empty token is the only case treated as a passed check; an empty one shows a failure
     * toast and keeps no token.
     */
    CaptchaListener captchaListener = new CaptchaListener() {
        @Override
        public void onValidate(String result, String token, String message) {
            if (!StringUtils.isEmpty(token)) {
                Toast.makeText(loginActivity, "验证成功", Toast.LENGTH_LONG).show();
                validateToken = token;

                // runOnUiThread makes sure the view change runs on the main thread.
                loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginActivity.getAccount().setVisibility(View.GONE);
                        loginActivity.getPassword();
                    }
                });

            } else {
                Toast.makeText(loginActivity, "验证失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(String error) {
            // The error text is appended to the toast and also written to the debug log.
            Toast.makeText(loginActivity, "验证出错" + error, Toast.LENGTH_LONG).show();
            LogUtil.logDebug(TAG, "易盾验证error:" + error);
        }

        // Cancel and ready events need no handling here, so both bodies are empty.
        @Override
        public void onCancel() {

        }

        @Override
        public void onReady() {

        }


    };

    /**
     * 快速登录, 协议联动
     */
    private void bindAgreementLinks() {
        // Each tap on the agreement text opens WebViewActivity with "QuickLoginPresenterAgreement"
        // under the intent_tag_tag key; the privacy text below does the same with
        // "QuickLoginPresenterConceal".
        com.jakewharton.rxbinding3.view.RxView.clicks(loginActivity.quickloginTvAgreement).share().subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit t) throws Exception {
                openAgreement(t);
            }

            public void openAgreement(Unit t) throws Exception {
                Intent intent = new Intent(loginActivity, WebViewActivity.class);
                intent.putExtra(loginActivity.getResources().getString(R.string.intent_tag_tag), "QuickLoginPresenterAgreement");
                loginActivity.startActivity(intent);
            }
        });
        com.jakewharton.rxbinding3.view.RxView.clicks(loginActivity.quickloginTvConceal).share().subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit t) throws Exception {
                openConceal(t);
            }

            public void openConceal(Unit t) throws Exception {
                Intent intent = new Intent(loginActivity, WebViewActivity.class);
                intent.putExtra(loginActivity.getResources().getString(R.string.intent_tag_tag), "QuickLoginPresenterConceal");
                loginActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void initCaptcha() {
        // Captcha mode with a 10000 ms timeout, reporting to captchaListener; the built
        // configuration then initialises the shared Captcha instance.
        captchaConfig = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                .listener(captchaListener)
                .timeout(10000)
                .debug(true)
                .build(loginActivity);
        captcha = Captcha.getInstance().init(captchaConfig);
    }

    @Override
    public void validateCaptcha() {
        // Validation runs only while the account field is enabled; otherwise the call does
        // nothing.
        if (loginActivity.getAccount().isEnabled()) {
            captcha.validate();
        }
    }

    @Override
    public void requestCode() {
        // The button is captured before request 1 so later handlers can re-enable it or show the
        // countdown on it.
        getCodeButton = loginActivity.getVerificationButton();
        requestData(1);
    }

    @Override
    public void startCountdown(long millis) {
        // Only the duration and callback are set on the shared helper here; this method starts
        // nothing.
        countDownHelper = CountDownHelper.getInstance();
        countDownHelper.setDuration(millis);
        countDownHelper.setCallback(new CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 59500 ms remaining shows "验证码(59)", since integer division drops the
                // remainder.
                getCodeButton.setText("验证码(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // When the time runs out the button is re-enabled and gets its original label
                // back.
                getCodeButton.setEnabled(true);
                getCodeButton.setText(loginActivity.getString(R.string.forgetpwd_get_validate));
            }
        });
    }

    @Override
    public void savePassword(String pas, int type) {
        // Type 0 stores the hash and, when the saved operation is "regist", only hides the loading
        // view, otherwise logs in; type 1 logs in with the hash already stored; other types do
        // nothing.
        switch (type) {
            case 0:
                String encrypt = EncryptUtils.encryptMD5ToString(pas);
                prefs.putString("quicklogin_pass", encrypt);
                // The operation saved by request 1's 201 branch decides whether this step stops
                // here.
                if (prefs.getString("quicklogin_op").equals("regist")) {
                    loginActivity.hideLoading();
                } else {
                    requestData(3);
                }
                break;
            case 1:
                requestData(3);
        }
    }

    @Override
    public void savePasswordAndLogin(String pas) {
        // Stores the same MD5 hash as savePassword, then always starts the login.
        String encrypt = EncryptUtils.encryptMD5ToString(pas);
        prefs.putString("quicklogin_pass", encrypt);
        requestData(3);
    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        switch (requestId) {
            case 1:
                return httpUtils.requestIsRegister(loginActivity.getPhoneNumber());
            case 2:
                // Uses the operation and captcha token set by earlier steps.
                return httpUtils.requestCodeRegister(loginActivity.getPhoneNumber(), operation, 0, validateToken);
            case 3:
                // The hash is read back from preferences, so a password must have been saved
                // before request 3.
                String pas = prefs.getString("quicklogin_pass");
                return httpUtils.requestCodeLogin(loginActivity.getPhoneNumber(), loginActivity.getVerificationCode(), pas);
            case 4:
                // A fixed set of fields with the phone number as userName; onSuccess has no branch
                // for id 4, so its reply only reaches the debug log.
                Map<String, Object> map = new HashMap<>();
                map.put("userName", loginActivity.getPhoneNumber());
                map.put("userType", 3);
                map.put("agentCode", "888");
                map.put("clientType", 2);
                map.put("isTourist", 1);
                map.put("codeName", 9030);
                return httpUtils.collectionRegist(map);

            default:
                return super.doInBackground(requestId);
        }
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // Every result, whatever its id, is logged before dispatch.
        LogUtil.logDebug(TAG, requestId + "===" + result);
        switch (requestId) {
            case 1:
                // On a null or rejected reply the code button is re-enabled so the user can ask
                // again.
                if (result == null) {
                    loginActivity.showToast("请求到的数据有问题");
                    getCodeButton.setEnabled(true);
                    return;
                }
                // 解析登录信息
                loginModel.loadLogin((String) result);
                UserLoginBean userLoginBean = loginModel.getLogin();
                int status = userLoginBean.getStatus();
                // 200 means already registered, 201 means not yet registered and continues to
                // request 2, 408 means maintenance; any other status shows the server's message.
                switch (status) {
                    case 200:
                        ToastUtil.showCenterLong("该号码已注册");
                        getCodeButton.setEnabled(true);
                        break;
                    case 201:
                        operation = "regist";
                        prefs.putString("quicklogin_op", operation);
                        requestData(2);
                        break;
                    case 408:
                        loginActivity.showToast("系统维护");
                        getCodeButton.setEnabled(true);
                        break;
                    default:
                        loginActivity.showToast(userLoginBean.getMsg());
                        getCodeButton.setEnabled(true);
                        break;
                }
                break;
            case 2:
                if (result == null) {
                    loginActivity.showToast("请求到的数据有问题");
                    getCodeButton.setEnabled(true);
                    return;
                }
                // 解析登录信息
                loginModel.loadLogin((String) result);
                UserLoginBean codeBean = loginModel.getLogin();
                int code = codeBean.getStatus();
                switch (code) {
                    case 200:
                        // A 200 reply hands the countdown to the activity.
                        loginActivity.startCountdown(null);
                        break;
                    case 408:
                        loginActivity.showToast("系统维护");
                        getCodeButton.setEnabled(true);
                        break;
                    default:
                        loginActivity.showToast(codeBean.getMsg());
                        getCodeButton.setEnabled(true);
                        break;
                }
                break;
            case 3:
                if (result == null) {
                    loginActivity.showToast("请求到的数据有问题");
                    return;
                }
                // Any countdown is cancelled as soon as a non-null login reply arrives, even if
                // the login then fails.
                if (countDownHelper != null) {
                    countDownHelper.cancel();
                }
                // 解析登录信息
                loginModel.loadSavedLogin((String) result);
                loginBean = loginModel.getSavedLogin();
                // The model returning no bean is reported as a failed login.
                if (loginBean == null) {
                    loginActivity.showToast("登录失败!");
                    return;
                }
                if (loginBean.getStatus() == 200) {
                    // Request 4 is only queued; the screen finishes right after without waiting
                    // for its reply.
                    requestData(4);
                    String password = prefs.getString("quicklogin_pass");
                    // The phone number and the hashed password are kept under USER_ID and
                    // USER_PSD.
                    prefs.putString("USER_ID", loginActivity.getPhoneNumber());
                    prefs.putString("USER_PSD", password);
                    Intent newIntent = new Intent();
                    // The raw reply is searched for "appEName": if found, the app goes to
                    // UpMainActivity, otherwise to TypeJobActivity with "from" set to "login".
                    if (((String) result).contains("appEName")) {
                        newIntent.setClass(loginActivity, UpMainActivity.class);
                    } else {
                        newIntent.setClass(loginActivity, TypeJobActivity.class);
                        newIntent.putExtra("from", "login");
                    }
                    loginActivity.startActivity(newIntent);
                    loginActivity.finish();
                } else {
                    loginActivity.showToast(loginBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestId, int errorCode, Object result) {
        LogUtil.logDebug(TAG + ":callbackThree", requestId + "===" + errorCode + "===" + result);
        // Failures of requests 1 and 2 re-enable the code button; request 3 only shows a toast,
        // and other ids are only logged.
        switch (requestId) {
            case 1:
                loginActivity.showToast("联网失败请检查网络");
                getCodeButton.setEnabled(true);
                break;
            case 2:
                loginActivity.showToast("联网失败请检查网络1");
                getCodeButton.setEnabled(true);
                break;
            case 3:
                loginActivity.showToast("联网失败请检查网络3");
                break;
        }
    }
}
