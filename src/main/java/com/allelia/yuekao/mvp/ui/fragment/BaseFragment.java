/*
 * Base for the app's tab fragments. onCreateView asks the subclass for its root view through
 * createView and binds ButterKnife fields on it; onActivityCreated then calls the initData hook.
 * As a result, views a subclass finds in createView are already set when its initData runs. The
 * bindings are released in onDestroy. The activity field holds the host only when it is an
 * UpMainActivity, and the toast and navigation helpers go through that field.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;

public abstract class BaseFragment extends Fragment {
    public UpMainActivity activity;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set for an UpMainActivity host (the running chain's tabs); the V1 tabs are hosted by
        // mvp MainActivity and keep their own reference to it.
        activity = getActivity() instanceof UpMainActivity ? (UpMainActivity) getActivity() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = createView();
        // The Unbinder is kept so onDestroy can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 提供给子类使用的布局加载器
     */
    public View inflateLayout(int layoutId) {
        View viewContainer = null;
        // Inflating with a null parent means the root's layout parameters are not applied until
        // the view is added to a container.
        viewContainer = LayoutInflater.from(getActivity()).
                inflate(layoutId, null, false);
        return viewContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 子类提供页面的根布局
     */
    public abstract View createView();

    /**
     * Empty by default; it is called from onActivityCreated, after createView has run.
     */
    public void initData() {
    }

    /**
     * 在宿主Activity中查找控件
     */
    public View findActivityViewById(int resId) {
        // Searches the host's whole view tree rather than this fragment's, and returns null when
        // no view has the id.
        return getActivity().findViewById(resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 封装的页面跳转方法
     *
     * @param clazz
     * @param isfinish 是否销毁页面 true 销毁
     */
    public void navigateTo(Class<?> clazz, Boolean isfinish) {
        startActivity(new Intent(activity, clazz));
        if (isfinish) {
            activity.finish();
        }
    }

    /**
     * Always finishes the host after starting the target.
     */
    public void navigateTo(Class<?> clazz) {
        startActivity(new Intent(activity, clazz));
        activity.finish();
    }
}
