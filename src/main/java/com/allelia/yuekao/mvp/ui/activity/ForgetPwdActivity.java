/*
 * Runs the password reset form, which has a phone number, a six-character code and a new password,
 * plus a back arrow, a clear-number icon and a show-password toggle. Text watchers keep the
 * buttons in step with the input. The code button is enabled for an 11-character number. The
 * submit button is enabled only when the number has 11 characters, the code 6 and the password at
 * least 6. The code and password watchers are added in findViews. The number watcher and the click
 * listeners are added in setListener, after the ForgetPwdPresenter is created and registered as a
 * lifecycle observer.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.presenter.ForgetPwdPresenter;
import com.allelia.yuekao.network.async.InitView;

public class ForgetPwdActivity extends DbaseActivity implements MyMistakeTwoContract.AgreementContract, InitView {

    private static final String TAG = "ForgetPwdActivity=";
    private ForgetPwdPresenter presenter;

    @BindView(R.id.forgetPwd_number_et)
    public EditText number_et;
    @BindView(R.id.forgetPwd_yidun_btn)
    public Button yidun_btn;
    @BindView(R.id.forgetPwd_verification_et)
    public EditText verification_et;
    @BindView(R.id.forgetPwd_verification_btn)
    public Button verification_btn;
    @BindView(R.id.forgetPwd_password_et)
    public EditText password_et;
    @BindView(R.id.forgetPwd_submit_btn)
    public Button submit_btn;
    @BindView(R.id.titleLogin_back_iv)
    ImageView back_iv;
    @BindView(R.id.titleLogin_title_tv)
    TextView title_tv;
    @BindView(R.id.forgetPwd_cleanNum_iv)
    ImageView cleanNum_iv;
    @BindView(R.id.forgetPwd_showPwd_iv)
    ImageView showPwd_iv;

    /**
     * false means the next tap on showPwd_iv switches the password to plain text. Each tap flips
     * the flag.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view steps that follow read bound fields, so they must come after the layout is set.
        setContentView(R.layout.activity_forgetpwd);
        initUtil();
        findViews();
        setViews();
        presenter = new ForgetPwdPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }

    /**
     * 成员变量初始化
     */
    @Override
    public void initUtil() {

    }

    /**
     * 初始化组件
     */
    @Override
    public void findViews() {
        // Hides the inherited title area. This screen's heading is written to title_tv in setViews
        // instead.
        setTitleVisibility(View.GONE);
        verification_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the code's new text, while the number and password are read straight from
                // their fields. Whichever of the number, code or password is edited last sets
                // the button state.
                if (number_et.length() == 11 && s.length() == 6 && password_et.length() > 5) {
                    submit_btn.setEnabled(true);
                } else {
                    submit_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the code watcher with the roles swapped. s is the new password text, and the
        // number and code lengths are read from their fields.
        password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length greater than 5 means at least 6 characters. With an 11-character number
                // and a 6-character code, a 6-character password enables submit, while 5
                // characters disable it.
                if (number_et.length() == 11 && verification_et.length() == 6 && s.length() > 5) {
                    submit_btn.setEnabled(true);
                } else {
                    submit_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 组件[初始化]中[网络请求]数据
     */
    @Override
    public void netForView() {

    }

    /**
     * 组件[初始化]
     */
    @Override
    public void setViews() {
        title_tv.setText(getString(R.string.login_code_change_pass_title));
        //限制只能输入数字
        number_et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Both calls ask only for a numeric keyboard. The watchers check character counts, not
        // whether the characters are digits.
        verification_et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 设置组件[监听]
     */
    @Override
    public void setListener() {
        // Each click is forwarded to one of the private handlers below.
        back_iv.setOnClickListener(view -> onBackClicked(view));
        cleanNum_iv.setOnClickListener(view -> onCleanNumClicked(view));
        //输入号码时清除按钮的显示与隐藏
        number_et.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {

                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 // An empty field hides the clear icon with
                                                 // INVISIBLE, so the icon keeps its space in the
                                                 // layout.
                                                 if (s.length() > 0) {
                                                     cleanNum_iv.setVisibility(View.VISIBLE);
                                                     // The code button needs exactly 11 characters. A 10-
                                                     // or 12-character number leaves it disabled.
                                                     if (s.length() == 11) {
                                                         verification_btn.setEnabled(true);
                                                     } else {
                                                         verification_btn.setEnabled(false);
                                                     }
                                                 } else {
                                                     cleanNum_iv.setVisibility(View.INVISIBLE);
                                                     verification_btn.setEnabled(false);
                                                 }
                                                 // The submit rule is repeated here because the code
                                                 // and password watchers don't run when only the
                                                 // number changes. For example, trimming a
                                                 // 12-character number to 11 enables submit if the
                                                 // code already has 6 characters and the password has
                                                 // 6 or more.
                                                 submit_btn.setEnabled(s.length() == 11 && verification_et.length() == 6 && password_et.length() > 5);
                                             }
                                         }
        );
        showPwd_iv.setOnClickListener(v -> onShowPwdClicked(v));
    }


    /**
     * 返回事件
     *
     * @param v
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 清除输入的号码
     *
     * @param v
     */
    private void onCleanNumClicked(View v) {
        // Clearing goes through the Editable, so the number watcher runs. It then hides the clear
        // icon and disables both the code and submit buttons.
        number_et.getText().clear();
    }

    /**
     * 密碼顯示跟隐藏
     *
     * @param v
     */
    private void onShowPwdClicked(View v) {
        // Changing the transformation method moves the cursor, which is why the selection is put
        // back at the end afterwards. The flag is flipped last, so while this test runs it still
        // describes the current state.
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
    }
}
