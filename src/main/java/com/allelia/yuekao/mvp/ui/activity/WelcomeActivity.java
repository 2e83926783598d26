/*
 * Runs the launch screen. onCreate suppresses a hidden-API warning through reflection and hands
 * control to WelcomePresenter, which starts with a permission check. The presenter reports its
 * outcome through navigateTo, which either starts the next screen and closes this one, or shows
 * the login and register buttons in place of the ad image. Button clicks then route through
 * onViewClicked.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.ActivityResultContract;
import com.allelia.yuekao.mvp.presenter.WelcomePresenter;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WelcomeActivity extends AbstractBaseActivity implements ActivityResultContract.ActivityResultHandler {

    private static final String TAG = "WelcomeActivity=";

    @BindView(R.id.welcome_frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.welcome_showAd_iv)
    ImageView showAd_iv;
    @BindView(R.id.welcome_jumpOver_tv)
    TextView jumpOver_tv;
    @BindView(R.id.welcome_logReg_fl)
    FrameLayout logReg_fl;
    @BindView(R.id.welcome_strollAround_tv)
    TextView strollAround_tv;

    private WelcomePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableHiddenApiWarning();
        // The presenter receives this activity, which implements the result handler, so it can
        // call navigateTo back.
        presenter = new WelcomePresenter(this);
        presenter.checkPermissions();
    }

    // Suppresses the system dialog warning about hidden API access
    private void disableHiddenApiWarning() {
        // Each reflective step sits in its own try, so if the first fails, for example because the
        // class is missing on a given platform level, the second still runs; errors are only
        // printed and onCreate continues.
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver; the field is
            // then set on the instance it returns.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateTo(int navigatableType, Intent intent) {
        // 0 goes to UpMainActivity and 1 to TypeJobActivity; any other value keeps the user here
        // with the login and register frame shown, returning before startActivity so the screen
        // stays open.
        if (navigatableType == 0) {
            intent.setClass(this, UpMainActivity.class);
        } else if (navigatableType == 1) {
            intent.setClass(this, TypeJobActivity.class);
        } else {
            showAd_iv.setVisibility(View.GONE);
            logReg_fl.setVisibility(View.VISIBLE);
            return;
        }
        startActivity(intent);
        //销毁当前activity，防止返回到欢迎页
        finish();
    }

    @OnClick({R.id.welcome_jumpOver_tv, R.id.welcome_login_btn, R.id.welcome_register_btn,
            R.id.welcome_strollAround_tv})
    public void onViewClicked(View view) {
        // The jump-over and stroll-around views are routed here too, but they fall to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.welcome_login_btn:
                navigateTo(LoginActivity.class, false);
                break;
            case R.id.welcome_register_btn:
                navigateTo(QuickLoginActivity.class, false);
                break;
            default:
                break;
        }
    }

}
