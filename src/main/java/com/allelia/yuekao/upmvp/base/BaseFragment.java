/*
 * Ties a presenter and ButterKnife view bindings to the lifetime of the fragment's view, not the
 * fragment itself. Each onViewCreated makes and attaches a fresh presenter, and onDestroyView
 * detaches it and releases the bindings.
 */
package com.allelia.yuekao.upmvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * upmvp Fragment 的基类
 * 加载 getLayoutId 布局并绑定控件，之后创建 Presenter（绑定视图并调用 presenter.clearCache）再执行 initData。
 */
public abstract class BaseFragment extends Fragment {

    protected BasePresenter presenter;
    /**
     * The host activity, set in onAttach.
     */
    protected Activity activity;
    protected Context context;
    /**
     * ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Called after super.onAttach, so getActivity() returns the host here.
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view gets a new presenter, so the presenter always holds the current views.
        presenter = createPresenter();
        // createPresenter may return null, so a subclass can run without a presenter.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.clearCache();
        }
        // initData runs after binding and presenter setup, with or without a presenter.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Pairs with attachView in onViewCreated, once for each view.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a repeated call cannot unbind the same binding twice.
            unbinder = null;
        }
    }
}
