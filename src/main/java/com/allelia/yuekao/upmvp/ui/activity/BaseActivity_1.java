/*
 * Wraps each subclass's layout under the shared title bar and keeps the combined view in
 * rootLayout. It registers the activity with AppManager inside setContentView, so an instance
 * joins that list only once its layout is set. The bar's back button calls onBackPressed, so a
 * subclass override of it covers both.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.R;
import com.jess.arms.integration.AppManager;

/**
 * 带公共标题栏的页面基类（不带 Presenter）
 * 子类在 onCreate 里调用 setContentView(布局)：布局放在标题栏（base_layout）下面，随后绑定控件；
 * setTitle 设置标题栏文字，标题栏返回键等同于返回键。
 */
public abstract class BaseActivity_1 extends FragmentActivity {

    /**
     * 页面根布局（标题栏 + 页面内容），弹窗以它为父布局和显示位置
     */
    protected LinearLayout rootLayout;
    private TextView titleView;
    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        // The cast needs base_layout's root to be a LinearLayout. The page is then inflated into
        // it with attachToRoot true and becomes its last child.
        rootLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.base_layout, null);
        titleView = rootLayout.findViewById(R.id.common_toolbar_title);
        rootLayout.findViewById(R.id.common_toolbar_back).setOnClickListener(v -> onBackPressed());
        LayoutInflater.from(this).inflate(layoutResID, rootLayout, true);
        super.setContentView(rootLayout);
        // Bound after the content is set so ButterKnife finds the page's views.
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if setContentView never ran; cleared afterwards so unbind is not called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
