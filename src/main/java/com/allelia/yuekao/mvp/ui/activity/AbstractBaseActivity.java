/*
 * Base screen that the app's activities extend. onCreate inflates the layout a subclass names
 * through getLayoutId, styles the status bar, binds annotated views with ButterKnife and registers
 * the screen with AppManager. When both mobile data and Wi‑Fi are off, it then shows a dialog
 * asking the user to turn networking on. onDestroy undoes the registration and the binding, so the
 * two must stay paired. Subclasses also get a toast helper and navigateTo helpers that start
 * another screen and can finish this one.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alivc.player.VcPlayerLog;
import com.orhanobut.logger.Logger;
import com.blankj.utilcode.util.NetworkUtils;
import com.allelia.yuekao.alivideo.utils.NetworkMonitor;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.upmvp.util.statusbar.StatusBarUtil;
import com.allelia.yuekao.util.PrefsHelper;
import com.jess.arms.integration.AppManager;

public abstract class AbstractBaseActivity extends FragmentActivity {
    /** The log adapter is added once, not by every screen that opens. */
    private static boolean logAdapterAdded;

    protected final int requestCode = 200;
    //当前Activity
    protected Activity activity;
    protected Unbinder unbinder;
    private NetworkMonitor player;
    public PrefsHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated layout and a required view that is missing makes the bind throw.
        setContentView(getLayoutId());
        getAccount();
        unbinder = ButterKnife.bind(this);
        activity = this;
        prefs = PrefsHelper.getInstance(activity);

        AppManager.getAppManager().addActivity(this);

        if (!logAdapterAdded) {
            logAdapterAdded = true;
            Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        }
        // The network check runs last because the dialog is built on activity, which is only
        // assigned above.
        getPassword();
    }

    /**
     * 设置状态栏
     */
    private void getAccount() {
        StatusBarUtil.setFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        // When setDarkStatusText reports false, the bar is given a fixed colour instead of relying
        // on dark text.
        if (!StatusBarUtil.setDarkStatusText(this, true)) {
            //半透明黑色
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
    }

    //无移动数据且无WiFi时提示打开网络
    private void getPassword() {
        // The dialog appears only when both radios are off; either one being enabled skips it.
        // Confirm opens the system wireless settings and leaves this screen open, while cancel
        // finishes the screen.
        if (!NetworkUtils.getMobileDataEnabled() && !NetworkUtils.getWifiEnabled()) {
            new CommonDialog(activity).setTitle("提示").setMessage("请打开网络连接")
                    .setConfirm("确定 ", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NetworkUtils.openWirelessSettings();
                        }
                    }).setCancel("取消", view -> closeActivity(view)).show();
        }
    }

    private void closeActivity(View view) {
        finish();
    }

    protected boolean isStrangeDevice() {
        boolean isStrangeDevice = false;
        // Compares Build.DEVICE case-insensitively against a fixed list of names, and two of the
        // names count only when paired with the given manufacturer. The result is also written to
        // the player log on every call.
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            isStrangeDevice = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrangeDevice);
        return isStrangeDevice;
    }

    /**
     * 得到layout
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
        }
        AppManager.getAppManager().removeActivity(this);
        unbinder.unbind();
        activity = null;
    }
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * 封装的页面跳转方法
     *
     * @param clazz
     * @param isfinish 是否销毁页面 true 销毁
     */
    public void navigateTo(Class<?> clazz, Boolean isfinish) {
        startActivity(new Intent(this, clazz));
        if (isfinish) {
            finish();
        }
    }

    /**
     * Shorthand that always finishes this screen after starting the target.
     */
    public void navigateTo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }
}
