/*
 * Base for data-binding pages: it sets no layout, only adds the activity to AppManager in onCreate
 * and removes it in onDestroy, and offers navigateTo.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.integration.AppManager;

/**
 * 数据绑定页面的基类：子类自己设置布局（DataBindingUtil），这里只登记页面和提供跳转
 */
public abstract class EbaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 封装的页面跳转方法
     *
     * @param clazz
     * @param isfinish 是否销毁页面 true 销毁
     */
    public void navigateTo(Class<?> clazz, boolean isfinish) {
        // The new page starts first; with isfinish true this page then finishes.
        startActivity(new Intent(this, clazz));
        if (isfinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
