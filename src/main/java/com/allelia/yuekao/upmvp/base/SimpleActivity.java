package com.allelia.yuekao.upmvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.jess.arms.integration.AppManager;

/**
 * upmvp 页面的基类
 * 页面布局放在公共标题栏（base_layout）下面，绑定控件后依次执行
 * ViewCread、createPresenter（绑定视图并调用 presenter.clearCache）和 initData。
 */
public abstract class SimpleActivity extends FragmentActivity {

    /**
     * Public because fragments reach their host's presenter and prefs through them.
     */
    public BasePresenter presenter;
    public PrefsHelper prefsHelper;
    protected Activity activity;
    protected Activity mActivity;
    protected Context mContext;
    protected UserLoginBean.UserLoginInfo userInfo;
    protected Unbinder unbinder;

    private View toolbar;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mActivity = this;
        mContext = this;
        userInfo = LoginManager.getInstance(this).getLoginInfo();
        prefsHelper = PrefsHelper.getInstance(this);

        // The page layout is inflated into the root of base_layout, below its toolbar.
        View base = LayoutInflater.from(this).inflate(R.layout.base_layout, null);
        toolbar = base.findViewById(R.id.common_toolbar);
        toolbarTitle = base.findViewById(R.id.common_toolbar_title);
        TextView back = base.findViewById(R.id.common_toolbar_back);
        back.setOnClickListener(v -> onBackHook());
        View.inflate(this, getLayoutId(), (ViewGroup) base);
        setContentView(base);
        // Bound after setContentView so ButterKnife finds the page's views.
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        ViewCread(base);
        // The presenter sees the bound views in clearCache, before initData runs.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.clearCache();
        }
        initData();
    }

    /**
     * 页面布局
     */
    protected abstract int getLayoutId();

    /**
     * 创建页面的 Presenter，可返回 null
     */
    protected abstract BasePresenter createPresenter();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 布局绑定完成后调用，默认不做处理
     *
     * @param view 页面根布局
     */
    public void ViewCread(View view) {
    }

    /**
     * 标题栏返回键，默认关闭页面
     */
    public void onBackHook() {
        finish();
    }

    public void setTitleText(String title) {
        toolbarTitle.setText(title);
    }

    public void setTeacherName(String name) {
        setTitleText(name);
    }

    /**
     * Same sense as base.BaseActivity: true hides the toolbar, false shows it.
     */
    public void setToolbarVisible(boolean flag) {
        toolbar.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    /**
     * These pages show no loading dialog of their own, so there is nothing to close; presenters
     * call this when a load ends.
     */
    public void hideLoading() {
    }

    public void startActivityTo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResultTo(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * 页面跳转
     *
     * @param isFinish 是否关闭当前页面 true 关闭
     */
    public void startActivityAndFinish(Class<?> clazz, boolean isFinish) {
        startActivity(new Intent(this, clazz));
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
