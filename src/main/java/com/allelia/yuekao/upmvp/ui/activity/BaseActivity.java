/*
 * Serves as the base for pages that sit under the shared title bar. Each instance is registered
 * with AppManager from onCreate until onDestroy. setContentView(int) wraps the page layout in
 * base_layout and binds the subclass's views with ButterKnife, and setTitle mirrors titles into
 * the bar. Subclasses must call setContentView(int) for the bar and the binding to exist.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.R;
import com.jess.arms.integration.AppManager;

/**
 * 答题结果、试题反馈等页面的基类
 * setContentView 把页面布局放在公共标题栏（base_layout）下面并绑定控件，
 * setTitle 写到标题栏；标题栏返回键走 onBackPressed，子类在那里设置返回结果。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Unbinder unbinder;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent and then used as the parent of the page layout, so
        // base_layout's root must be a ViewGroup.
        View base = LayoutInflater.from(this).inflate(R.layout.base_layout, null);
        titleView = base.findViewById(R.id.common_toolbar_title);
        base.findViewById(R.id.common_toolbar_back).setOnClickListener(v -> onBackPressed());
        View.inflate(this, layoutResID, (ViewGroup) base);
        super.setContentView(base);
        // Bound after the page is in place, so ButterKnife finds the page's views.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Called before setContentView the title only goes to the window, as in Activity.
     */
    @Override
    public void setTitle(CharSequence title) {
        // Activity.setTitle(int) also passes through here, so resource titles reach the bar as
        // well.
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setContentView(int) never ran; cleared afterwards so the binding is not
        // unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
