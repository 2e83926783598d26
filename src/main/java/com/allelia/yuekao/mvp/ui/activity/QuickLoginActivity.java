/*
 * Handles sign-in with a phone number, an SMS verification code and a new password, handing the
 * network work to QuickLoginPresenter. Two text watchers gate the controls: the code button is
 * enabled only at exactly 11 characters and the submit button only at 6 or more password
 * characters. A code request passes the phone number check and calls presenter.requestCode.
 * Submitting needs phoneNumber to be set, and only getPhoneNumber sets it. The entered code is
 * then stored and the password goes to presenter.savePasswordAndLogin.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.RegisterContract;
import com.allelia.yuekao.mvp.presenter.QuickLoginPresenter;
import com.allelia.yuekao.upmvp.util.StringUtil;

import java.util.Map;

/**
 * 快速登录
 */
public class QuickLoginActivity extends AbstractBaseActivity implements RegisterContract.RegisterView {

    private static final String TAG = "QuickLoginActivity=";

    @BindView(R.id.titleLogin_title_tv)
    TextView title_tv;
    @BindView(R.id.userNum_et)
    EditText userNum_et;
    @BindView(R.id.cleanNum_iv)
    ImageView cleanNum_iv;
    @BindView(R.id.verification_et)
    EditText verification_et;
    @BindView(R.id.verification_tv)
    TextView verification_tv;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.showPwd_iv)
    ImageView showPwd_iv;
    @BindView(R.id.register_btn)
    Button register_btn;

    @BindView(R.id.quicklogin_tv_agreement)
    public TextView quickloginTvAgreement;
    @BindView(R.id.quicklogin_tv_conceal)
    public TextView quickloginTvConceal;

    /**
     * Holds the last value read by getPhoneNumber, which nothing in this class calls itself;
     * submit treats an empty or null value as "no code requested yet".
     */
    private String phoneNumber;
    /**
     * Filled from the code field just before submitting and read back through getVerificationCode.
     */
    private String verificationCode;

    private QuickLoginPresenter presenter;
    /**
     * The current display mode of the password field; it is flipped after each show/hide click, so
     * its value before a click picks the branch.
     */
    private boolean passwordVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The watchers use the bound view fields, so this runs after super.onCreate rather than
        // before it.
        initTextWatchers();

        // The presenter is created after the watchers are registered; none of the watchers calls
        // it, so this order carries no dependency.
        presenter = new QuickLoginPresenter(this);
        presenter.initCaptcha();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
    }

    /**
     * 初始化监听
     */
    private void initTextWatchers() {
        title_tv.setText(R.string.register);
        userNum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows whether there is any text. For example, "1380013800" (10
                // chars) disables the code button and one more digit enables it.
                if (s.length() > 0) {
                    cleanNum_iv.setVisibility(View.VISIBLE);
                    if (s.length() == 11) {
                        verification_tv.setEnabled(true);
                    } else {
                        verification_tv.setEnabled(false);
                    }
                } else {
                    // INVISIBLE keeps the icon's layout space, so the input field does not shift
                    // when text appears.
                    cleanNum_iv.setVisibility(View.INVISIBLE);
                }
            }
        });
        password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a 5-character password keeps submit disabled and the sixth
                // character enables it.
                if (s.length() < 6) {
                    register_btn.setEnabled(false);
                } else {
                    register_btn.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.cleanNum_iv, R.id.verification_tv, R.id.register_btn, R.id.showPwd_iv, R.id.titleLogin_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLogin_back_iv: // 返回键
                finish();
                break;
            case R.id.cleanNum_iv: // 清空输入框
                userNum_et.getText().clear();
                break;
            case R.id.verification_tv:
                // The 11-character gate is only a length check, so the number is validated again
                // here. The button is disabled before the request to block repeat taps, and this
                // branch does not re-enable it.
                if (StringUtil.isMobileNumber(userNum_et.getText().toString())) {
                    verification_tv.setEnabled(false);
                    presenter.requestCode();
                } else {
                    showToast(getString(R.string.forgetpwd_phone_error));
                }
                break;
            case R.id.register_btn:
                // The checks run in order: a phone number was read, then a code of at least 4
                // characters, then a password of at least 6, and the first failing check shows its
                // toast.
                if (StringUtils.isEmpty(phoneNumber)) {
                    showToast("请先发送验证码!");
                } else if (verification_et.getText().length() < 4) {
                    showToast("请填写正确验证码!");
                } else if (password_et.getText().length() < 6) {
                    showToast("密码不得小于6位!");
                } else {
                    // The code is stored before the presenter call so getVerificationCode already
                    // returns it while savePasswordAndLogin runs.
                    setVerificationCode(verification_et.getText().toString());
                    presenter.savePasswordAndLogin(this.password_et.getText().toString());
                }
                break;
            case R.id.showPwd_iv:
                if (passwordVisible) {
                    //密码不可见
                    password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPwd_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_pwd_hide));
                } else {
                    //密码可见
                    password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPwd_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_pwd_show));
                }
                //把光标设置到当前输入位置
                password_et.setSelection(password_et.getText().toString().length());
                // Flipping after the branch means the test above always sees the mode before this
                // click.
                passwordVisible = !passwordVisible;
                break;
        }
    }

    @Override
    public String getPhoneNumber() {
        // Besides returning the field text, this caches it in phoneNumber, which the submit check
        // depends on.
        phoneNumber = userNum_et.getText().toString();
        return phoneNumber;
    }

    @Override
    public void startCountdown(Map<String, Object> map) {
        // 倒计时 60 秒
        presenter.startCountdown(60000L);
    }

    @Override
    public TextView getVerificationButton() {
        return verification_tv;
    }

    @Override
    public Button getAccount() {
        return null;
    }

    @Override
    public void getPassword() {

    }

    @Override
    public void hideLoading() {

    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }



}
