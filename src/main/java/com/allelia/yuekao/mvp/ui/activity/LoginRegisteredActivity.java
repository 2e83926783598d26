/*
 * Entry screen offering login, registration or a guest session. The login and register buttons
 * simply open their activities. The guest link sends request 1 through LoginPresenter and waits
 * for onResult. When that result carries user info, the screen initialises analytics and moves on
 * to JobTypeActivity; otherwise it shows a retry toast. It also asks AutoSize to scale this screen
 * against a 667 dp height.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.entity.UserLoginBean;

import com.allelia.yuekao.mvp.presenter.LoginPresenter;
import com.allelia.yuekao.util.AnalyticsTracker;
import com.allelia.yuekao.util.ToastUtils;

import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class LoginRegisteredActivity extends BaseActivity<LoginPresenter> implements CustomAdapt {

    @BindView(R.id.strollAround_tv)
    public TextView strollAround_tv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_loginregistered;
    }

    @Override
    public void initData() {
        setToolbarVisible(true);
    }

    @OnClick({R.id.login_btn, R.id.register_btn, R.id.strollAround_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录
            case R.id.login_btn:
                startActivity(new Intent(LoginRegisteredActivity.this, LoginActivity.class));
                break;
            //注册
            case R.id.register_btn:
                startActivity(new Intent(LoginRegisteredActivity.this, RegisterActivity.class));
                break;
            //游客登录
            case R.id.strollAround_tv:
                // The guest request carries no parameters, and the toast covers the wait until
                // onResult receives request code 1.
                presenter.request(1, (Map) null);
                ToastUtils.show("请稍候..");
                break;
        }
    }

    @Override
    public void onResult(int requestCode, Object object) {
        super.onResult(requestCode, object);
        if (requestCode == 1) {
            // The cast assumes request 1 delivers either a UserLoginInfo or null; null is handled
            // as a failed fetch.
            UserLoginBean.UserLoginInfo userLoginInfo = (UserLoginBean.UserLoginInfo) object;
            if(userLoginInfo != null) {
                // Analytics is initialised only once a guest identity has been obtained, and
                // before job type selection opens.
                AnalyticsTracker.getInstance().init();
                startActivity(new Intent(LoginRegisteredActivity.this, JobTypeActivity.class));
            } else {
                ToastUtils.show("信息获取失败，请稍后重试！");
            }
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize adapt by screen height, so the 667 from getSizeInDp acts
        // as the design height in dp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
