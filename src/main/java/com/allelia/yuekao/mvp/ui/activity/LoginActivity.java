/*
 * Runs the login form: account and password fields, a clear icon, a show-password toggle and a
 * login button. The button is enabled only for a non-empty account and a password of at least 6
 * characters. Clicks on five views reach onViewClicked, where the view id selects one action:
 * toggling the password mask, starting login through the LoginPresenter, going back, opening
 * ForgetPwdActivity, or clearing the account. getAccount, getPassword and getLoginButton fulfil
 * the LoginView contract.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.LoginContract;
import com.allelia.yuekao.mvp.presenter.LoginPresenter;

public class LoginActivity extends AbstractBaseActivity implements LoginContract.LoginView {

    @BindView(R.id.cleanNum_iv)
    ImageView cleanNum_Iv;
    @BindView(R.id.titleLogin_title_tv)
    TextView title_tv;
    @BindView(R.id.userNum_et)
    EditText userNum_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.showPwd_iv)
    ImageView showPwd_iv;
    @BindView(R.id.login_btn)
    Button login_btn;

    private boolean passwordVisible = false;

    private final static String TAG = "LoginActivity=";

    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        // No setContentView call appears in this class; the layout is named only through this id.
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title_tv is used right after super.onCreate returns, so the views must already be bound
        // by then.
        title_tv.setText(getString(R.string.login));

        addTextWatchers();

        // The presenter is built last, and unlike on the other screens it is not added as a
        // lifecycle observer.
        presenter = new LoginPresenter(this);
    }

    private void addTextWatchers() {
        userNum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses GONE here, so the icon gives up its layout space whenever the account is
                // empty.
                if (s.length() > 0) {
                    cleanNum_Iv.setVisibility(View.VISIBLE);
                } else {
                    cleanNum_Iv.setVisibility(View.GONE);
                }
                // Whichever field changes last decides the button's state. An account of 1
                // character with a 6-character password enables login, and cutting the password to
                // 5 characters disables it.
                if (s.length() > 0 && password_et.getText().length() > 5) {
                    login_btn.setEnabled(true);
                } else {
                    login_btn.setEnabled(false);
                }
            }
        });
        //设置密码输入框监听
        password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule from the password side: s is the new password, and the
                // account length is read from its field.
                if (userNum_et.getText().length() > 0 && s.length() > 5) {
                    login_btn.setEnabled(true);
                } else {
                    login_btn.setEnabled(false);
                }
            }
        });
    }

    /**
     * @return 账号
     */
    @Override
    public String getAccount() {
        // The enable check counts untrimmed characters. An account made only of spaces enables the
        // button but is returned here as an empty string.
        return userNum_et.getText().toString().trim();
    }

    /**
     * @return 密码
     */
    @Override
    public String getPassword() {
        // Likewise, a password of six spaces passes the length check but is returned as an empty
        // string.
        return password_et.getText().toString().trim();
    }

    /**
     * @return login按钮
     */
    @Override
    public Button getLoginButton() {
        return login_btn;
    }

    @OnClick({R.id.showPwd_iv, R.id.login_btn, R.id.titleLogin_back_iv, R.id.forgetPwd_tv, R.id.cleanNum_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showPwd_iv:
                // Replacing the transformation method moves the cursor, so the selection is set
                // back to the end afterwards.
                if (passwordVisible) {
                    // 当前是可见状态, 切换为不可见
                    password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPwd_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_pwd_hide));
                } else {
                    // 当前是不可见状态, 切换为可见
                    password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPwd_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_pwd_show));
                }
                // 设置光标到最后
                password_et.setSelection(password_et.getText().toString().length());

                // 切换状态
                passwordVisible = !passwordVisible;
                break;
            case R.id.login_btn:
                // Hides the keyboard if it is showing, then calls the presenter. A disabled button
                // receives no clicks, so this runs only once the length rules above hold.
                if (KeyboardUtils.isSoftInputVisible(this)) {//自动收起键盘
                    KeyboardUtils.hideSoftInput(this);
                }
                presenter.onLoginSuccess();
                break;
            case R.id.titleLogin_back_iv:
                finish();
                break;
            case R.id.forgetPwd_tv:
                navigateTo(ForgetPwdActivity.class, false);
                break;
            case R.id.cleanNum_iv:
                // Clearing fires the account watcher, which hides the icon and disables the login
                // button.
                userNum_et.getText().clear();
                break;
        }
    }
}
