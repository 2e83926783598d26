/*
 * Account deletion screen. The button opens a confirmation dialog; confirming shows a loading
 * message and sends request 1 through LogoutPresenter. On success, onResult hides the button
 * group, shows the success panel, removes the stored user id and password and finishes every other
 * activity. After a three-second countdown it opens LoginRegisteredActivity and closes itself.
 * Back is ignored once the button group is hidden, and on error only the loading message is
 * dismissed.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;

import com.allelia.yuekao.util.AppManager;
import com.allelia.yuekao.mvp.presenter.LogoutPresenter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.base.util.CountDownHelper;
import com.allelia.yuekao.util.PrefUtils;

import java.util.Map;

public class LogoutActivity extends BaseActivity<LogoutPresenter> {


    @BindView(R.id.logout_group)
    public Group logout_group;
    @BindView(R.id.logout_success_linear)
    public LinearLayout logout_success_linear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initData() {
        setToolbarTitle("注销账号");
    }

    @Override
    public void onBackPressed() {
        // Once the group is hidden, back is swallowed so the countdown is the only way out; the
        // null check covers calls while the field is unbound.
        if(logout_group != null && logout_group.getVisibility() != View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.logout_btn})
    public void onLogoutClick() {
        new ConfirmDialog().setMessage("确定注销吗？").setNegativeButton("取消",null)
                .setPositiveButton("确认注销",v -> {
                // The loading message stays up until onResult or onError for request 1 dismisses
                // it.
                showLoading("注销中,请勿关闭此页面...");presenter.request(1,(Map) null);
                }).show(getSupportFragmentManager());
    }
    @Override
    public void onResult(int requestCode, Object object) {
        super.onResult(requestCode, object);
        if (1 == requestCode) {//注销账号
            dismissLoading();//关闭弹窗
            logout_group.setVisibility(View.GONE);//隐藏注销按钮
            logout_success_linear.setVisibility(View.VISIBLE);//显示注销成功
            setToolbarGroupVisible(true);
            PrefUtils.remove("USER_ID");//清除用户ID
            PrefUtils.remove("USER_PSD");//清除密码
            // Only this screen survives, so the login screen opened after the countdown has no
            // earlier activities of the deleted account behind it.
            AppManager.getInstance().finishAllExcept(new Class[]{LogoutActivity.class});
            startLogoutCountdown();
        }
    }
    private void startLogoutCountdown() {
        // Runs for 3000 ms on the shared helper instance; ticks are ignored and only onFinish
        // acts.
        CountDownHelper.getInstance().start(3000);
        CountDownHelper.getInstance().setListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                startActivity(new Intent(LogoutActivity.this,LoginRegisteredActivity.class));
                finish();
            }
        });
    }
    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        // On failure the button group stays visible, so the user can retry the deletion or go
        // back.
        if(1 == requestCode) {
            dismissLoading();//关闭弹窗
        }
    }
}
