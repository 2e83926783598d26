/*
 * Registration screen with phone, password and verification-code fields, a send-code button with a
 * countdown, and a register button. A code tap checks the phone format and calls checkPhoneNumber.
 * Result 1 with status 201 then sends the code, and result 2 starts a 60-second countdown. The
 * register tap encodes the password and calls register; result 3 with a URL opens the next screen.
 * Text watchers enable the buttons from field lengths, and onError enables them again after failed
 * requests. CountDownHelper is a shared singleton, so the screen cancels it when leaving and
 * clears its listener on destroy.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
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

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.RegisterPresenter;
import com.allelia.yuekao.util.AnalyticsTracker;
import com.allelia.yuekao.base.util.CountDownHelper;
import com.allelia.yuekao.util.OnProtocolClickListener;
import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.ToastUtils;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> {
    @BindView(R.id.register_phone_number_et)
    public EditText register_phone_number_et;

    @BindView(R.id.register_pwd_et)
    public EditText register_pwd_et;

    @BindView(R.id.register_verification_code_et)
    public EditText register_verification_code_et;

    @BindView(R.id.register_get_verification_code_tv)
    public TextView register_get_verification_code_tv;

    @BindView(R.id.register_pwd_hint_iv)
    public ImageView register_pwd_hint_iv;

    @BindView(R.id.register_prompt_tv)
    public TextView register_prompt_tv;

    @BindView(R.id.register_btn)
    public Button register_btn;

    @BindView(R.id.register_phone_number_clean_iv)
    public ImageView register_phone_number_clean_iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regisiter;
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.register));
        // Both setup steps need the bound views, so they run in initView after binding.
        setupAgreementLink();
        bindTextWatchers();
    }

    /**
     * 设置用户协议和隐私政策链接
     */
    private void setupAgreementLink() {
        CommonUtils.setBookTitleLinks(this,register_prompt_tv, getString(R.string.registerAgreementsAndPolicies), new OnProtocolClickListener() {
            @Override
            public void onProtocolClick(int entranceType, Object var) {
                // Either link opens the protocol page, with the clicked link text passed as the
                // "title" extra.
                String title;
                Intent intent = new Intent(RegisterActivity.this, ProtocolAndPolicyActivity.class);
                if (getString(R.string.privacyPolicy).equals(var)) {
                    title = (String) var;
                    intent.putExtra("title",title);

                } else {
                    title = (String) var;
                    intent.putExtra("title",title);
                }


                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.register_get_verification_code_tv, R.id.register_pwd_hint_iv,R.id.register_phone_number_clean_iv, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_number_clean_iv: // 手机号码 输入框 清空
                // Clears the field only when it has text; the phone watcher then hides this clear
                // icon.
                if (register_phone_number_et.getText().length() > 0) {
                    register_phone_number_et.getText().clear();
                }
                break;
            case R.id.register_pwd_hint_iv://  显示/隐藏 密码
                // The icon's selected state tracks visibility: selected means the password is
                // shown in plain text.
                if (register_pwd_hint_iv.isSelected()) {//选中
                    //隐藏密码文本
                    register_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    register_pwd_hint_iv.setSelected(false);
                } else {
                    //显示密码文本
                    register_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    register_pwd_hint_iv.setSelected(true);
                }
                //设置光标位
                register_pwd_et.setSelection(register_pwd_et.getText().toString().length());
                break;
            case R.id.register_get_verification_code_tv:// 获取验证码
                // The button stays disabled while the check runs. Result 1 with status 200, an
                // error of type 1 or 2, or the countdown finishing enables it again.
                if (StringUtils.isPhoneNumber(getPhoneText())) {
                    register_get_verification_code_tv.setEnabled(false);
                    presenter.checkPhoneNumber();
                } else {
                    ToastUtils.show(getString(R.string.forgetpwd_phone_error));
                }
                break;
            case R.id.register_btn:
                if (CommonUtils.isKeyboardVisible(this)){
                    CommonUtils.hideSoftInput(this);
                }
                // Code and password are trimmed; the watchers already required at least 4 and 6
                // characters.
                String code = register_verification_code_et.getText().toString().trim();

                String enpwd = register_pwd_et.getText().toString().trim();

                // Only the encoded password is passed to the presenter.
                String enPwd = StringUtils.encodePassword(enpwd);

                presenter.register(getPhoneText(),enPwd,code);
                // Disabled so a second submit cannot start while the request runs; result 3
                // failure or error 3 enables it again.
                register_btn.setEnabled(false);
                break;
        }
    }

    public String getPhoneText() {
        return register_phone_number_et.getText().toString().trim();
    }


    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onResult(int type, Object var) {
        super.onResult(type, var);
        switch (type) {
            case 1:
                // 200 means the number is already registered and 201 means it is free, which
                // triggers the code send; any other status changes nothing here.
                int status = (int) var;
                if (status == 200) {
                    ToastUtils.show(getString(R.string.the_account_is_registered));
                    register_get_verification_code_tv.setEnabled(true);
                } else if (status == 201) {
                    presenter.sendVerificationCode();
                }
                break;
            case 2:
                // 60 * 1000 = 60000 ms, i.e. a 60-second countdown.
                startCountdown(60 * 1000);
                break;
            case 3:
                if (CommonUtils.isValid(var)) {
                    String url = (String) var;
                    Intent intent = new Intent();
                    // The countdown is stopped and the tracker reset before this screen is left.
                    CountDownHelper.getInstance().cancel();
                    AnalyticsTracker.getInstance().reset();
                    // A URL containing "appEName" goes to MainActivity; otherwise JobTypeActivity
                    // opens with from=login. finish removes the register screen from the back
                    // stack.
                    if (StringUtils.contains(url, "appEName")) {
                        intent.setClass(RegisterActivity.this, MainActivity.class);
                    } else {
                        intent.setClass(RegisterActivity.this, JobTypeActivity.class);
                        intent.putExtra("from","login");
                    }
                    startActivity(intent);
                    finish();
                }else {
                    // An invalid result counts as a failed registration.
                    ToastUtils.show("注册失败，请稍后重试！");
                    register_btn.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // A failed code request stops the countdown. The button disabled by the failed request
        // is enabled again.
        if (type == 1  || type == 2) {
            CountDownHelper.getInstance().cancel();
            register_get_verification_code_tv.setEnabled(true);
        }else if (type == 3) {
            register_btn.setEnabled(true);
        }
    }

    /**
     * 开始验证码倒计时
     */
    public void startCountdown(int time) {
        // The countdown starts before the listener is attached; the listener then drives the
        // button label.
        CountDownHelper.getInstance().start(time);
        CountDownHelper.getInstance().setListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 42500 ms left shows "验证码(42)".
                register_get_verification_code_tv.setText("验证码(".concat(String.valueOf(millisUntilFinished / 1000)).concat(")"));
            }

            @Override
            public void onFinish() {
                // Restoring the idle label matters, because the phone watcher only enables the
                // code button when the label equals this text.
                register_get_verification_code_tv.setEnabled(true);
                register_get_verification_code_tv.setText(getString(R.string.get_verification_code_text));
            }
        });
    }

    /**
     * 监听输入框状态
     */

    private void bindTextWatchers() {
        register_phone_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the phone field has text.
                if (editable.length() > 0) {
                    register_phone_number_clean_iv.setVisibility(View.VISIBLE);
                }else {
                    register_phone_number_clean_iv.setVisibility(View.GONE);
                }
                // The code button is enabled for 11 or more characters and only while the label is
                // the idle text, so editing the phone during a countdown does not enable it.
                if (editable.length() >= 11 && register_get_verification_code_tv.getText().equals(getString(R.string.get_verification_code_text))) {
                    register_get_verification_code_tv.setEnabled(true);
                }else {
                    register_get_verification_code_tv.setEnabled(false);
                }
                // The register rule is phone ≥ 11, password ≥ 6 and code ≥ 4 characters. Each of
                // the three watchers repeats it using its own editable, so whichever field changed
                // last decides.
                if (editable.length() >= 11 && register_pwd_et.getText().length() >= 6 && register_verification_code_et.getText().length() >= 4) {
                    register_btn.setEnabled(true);
                }else {
                    register_btn.setEnabled(false);
                }
            }
        });

        register_pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same register rule, evaluated when the password changes.
                if (register_phone_number_et.getText().length() >= 11 && editable.length() >= 6 && register_verification_code_et.getText().length() >= 4) {
                    register_btn.setEnabled(true);
                }else {
                    register_btn.setEnabled(false);

                }
            }
        });

        register_verification_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same register rule, evaluated when the code changes.
                if (register_phone_number_et.getText().length() >= 11 && register_pwd_et.getText().length() >= 6 && editable.length() >= 4) {
                    register_btn.setEnabled(true);
                }else {
                    register_btn.setEnabled(false);

                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the shared countdown once the back press has been handled.
        CountDownHelper.getInstance().cancel();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and clears the listener before super, so the singleton no longer
        // points at this activity's views.
        CountDownHelper.getInstance().cancel();
        CountDownHelper.getInstance().setListener(null);
        super.onDestroy();
    }
}
