package com.allelia.yuekao.base;

import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.R;
import com.umeng.message.PushAgent;

import com.allelia.yuekao.util.AppManager;
import com.allelia.yuekao.util.DialogBuilder;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.upmvp.util.statusbar.StatusBarUtil;

import java.util.Map;

/**
 * 基础Activity类
 * 封装常用Activity功能，减少各个Activity中的重复代码
 */
public abstract class BaseActivity<P extends ActivityContract.ActivityPresenter> extends AppCompatActivity
        implements ActivityContract.ActivityView {

    public P presenter;

    public Map<String, Object> extras;
    public LinearLayout rootContainer;
    public ConstraintLayout toolbar;
    /**
     * Each showLoading call dismisses any earlier dialog before replacing this reference, so
     * hideLoading closes the only one still shown.
     */
    public DialogBuilder loadingDialog;
    public TextView toolbarTitle;
    public Group toolbarGroup;
    public TextView rightText;
    public Unbinder unbinder;

    @Override
    public void showLoading(String message) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = new DialogBuilder()
                .setCancelable(true)
                .setLayoutRes(R.layout.load_progressbar)
                .setOnBind((holder, builder) -> {
                    // A null message leaves the layout's own text in place.
                    if (message != null) {
                        holder.setText(R.id.pg_message, (CharSequence) message);
                    }
                })
                .setAnimStyle(R.style.popupWindowBottomPanAnimation)
                .show(getSupportFragmentManager());
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    public void setToolbarGroupVisible(boolean flag) {
        toolbarGroup.setVisibility(flag ? View.GONE : View.VISIBLE);

    }

    public void dismissLoading() { hideLoading(); }

    public void setToolbarVisible(boolean flag) {
        toolbar.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    public void setTitleText(String title) { setTitle(title); }

    public void setToolbarTitle(String title) { setTitle(title); }

    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void onError(int requestCode, Throwable e) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brought this task to the front finishes at once and skips all setup
        // below, leaving presenter, unbinder and the toolbar views null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The subclass layout is inflated into this base view, so base_layout's root must be a
        // ViewGroup or the cast below throws ClassCastException.
        View base = LayoutInflater.from(this).inflate(R.layout.base_layout, null);
        initBaseView(base);
        View.inflate(this, getLayoutId(), (ViewGroup) base);
        setContentView(base);

        initStatusBar();
        // Bound after setContentView so ButterKnife can find the subclass views.
        unbinder = ButterKnife.bind(this);
        extras = new ArrayMap<>();
        // createPresenter runs before initData, so initData may use presenter.
        presenter = createPresenter();
        AppManager.getInstance().addActivity(this);
        initData();

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks matter: onCreate may have returned early without setting either field.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppManager.getInstance().setCurrentActivity(this);
    }

    /**
     * 初始化基础View
     */
    public void initBaseView(View base) {
        rootContainer = base.findViewById(R.id.root_container);
        toolbar = base.findViewById(R.id.common_toolbar);
        toolbarTitle = base.findViewById(R.id.common_toolbar_title);
        toolbarGroup = base.findViewById(R.id.common_toolbar_group);
        rightText = base.findViewById(R.id.commonToolbar_rightText_tv);
        TextView back = base.findViewById(R.id.common_toolbar_back);
        // Routed through onBackPressed so subclass overrides also handle the toolbar back button.
        back.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 可在需要自定义状态栏样式时重写此方法
     */
    public void initStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);

        boolean flag = StatusBarUtil.setDarkStatusText(this, true);
        // If light icons can't be set, fall back to black at alpha 0x55 (85 of 255, about one
        // third opaque).
        if (!flag) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public void initData() { initView(); }

    public abstract P createPresenter();


}
