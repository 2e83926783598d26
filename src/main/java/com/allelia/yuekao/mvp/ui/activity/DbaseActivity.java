/*
 * Base for MVP pages. onCreate registers the activity with AppManager, and onDestroy dismisses the
 * loading dialog and removes it again. setContentView puts each subclass layout under the shared
 * base_layout title bar and binds ButterKnife to the result, so the title, back-key and title-bar
 * helpers work only after setContentView has run. The loading dialog is made on first use and
 * reused, and the navigation helpers start a page by class and can finish this one.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.R;
import com.jess.arms.integration.AppManager;

/**
 * mvp 页面的基类
 * setContentView 把页面布局放在公共标题栏（base_layout）下面并绑定控件；
 * 另提供标题、返回键、等待框和页面跳转。
 */
public abstract class DbaseActivity extends FragmentActivity {

    //当前Activity
    protected DbaseActivity activity;
    /**
     * Holds the ButterKnife binding made in setContentView; it stays null until then.
     */
    protected Unbinder unbinder;

    /**
     * These views are found in setContentView and are null before it, so calling the title helpers
     * earlier throws NullPointerException.
     */
    private View titleLayout;
    private TextView titleView;
    private TextView leftTitleView;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Subclasses that bind ButterKnife again after this call only repeat the same lookups.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent; the cast below needs base_layout's root to be a ViewGroup, and
        // the page layout is added to it as its last child, after the toolbar.
        View base = LayoutInflater.from(this).inflate(R.layout.base_layout, null);
        titleLayout = base.findViewById(R.id.common_toolbar);
        titleView = base.findViewById(R.id.common_toolbar_title);
        leftTitleView = base.findViewById(R.id.common_toolbar_back);
        // Subclasses may replace this listener through getLeftTitleView.
        leftTitleView.setOnClickListener(v -> onBackPressed());
        View.inflate(this, layoutResID, (ViewGroup) base);
        super.setContentView(base);
        // Bound after super.setContentView, so the lookups find both the title-bar views and the
        // page's own views.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 标题栏左侧返回键
     */
    public TextView getLeftTitleView() {
        return leftTitleView;
    }

    public void setTitleContent(String title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitleContent(title);
    }

    public String getTitleContent() {
        return titleView.getText().toString();
    }

    /**
     * 隐藏标题栏左侧返回键
     */
    public void hideLeftTitle() {
        leftTitleView.setVisibility(View.GONE);
    }

    /**
     * 设置公共标题栏的显示状态
     *
     * @param visibility View.VISIBLE / View.GONE
     */
    public void setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    /**
     * 显示等待框，返回键可取消
     */
    public void showLoadingDialog() {
        // Built only once; later calls reuse the same dialog. The back key can cancel it, but a
        // touch outside cannot.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Nothing is shown while the activity is finishing, and a second call while the dialog is
        // up does nothing.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 隐藏等待框，未显示时不做处理
     */
    public void dismissLoadingDialog() {
        // When no dialog was ever made, or it is already hidden, this does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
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
    public void navigateTo(Class<?> clazz, boolean isfinish) {
        // The intent carries no extras; the new page starts before this one finishes.
        startActivity(new Intent(this, clazz));
        if (isfinish) {
            finish();
        }
    }

    /**
     * 跳转页面并关闭当前页面
     */
    public void navigateAndFinish(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    /**
     * Returns true only for the listed devices, or the listed device and manufacturer pairs,
     * compared without case.
     */
    protected boolean isStrangeDevice() {
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity, then the activity is
        // removed from AppManager, matching the addActivity in onCreate.
        dismissLoadingDialog();
        AppManager.getAppManager().removeActivity(this);
    }
}
