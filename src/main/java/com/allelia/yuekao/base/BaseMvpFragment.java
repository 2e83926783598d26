package com.allelia.yuekao.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allelia.yuekao.mvp.contract.ActivityContract;

import java.util.Map;

/**
 * 基础Fragment类
 * Inflates getLayoutId, binds the ButterKnife fields and holds the presenter from
 * createPresenter, the V3 counterpart of BaseActivity.
 * Order: onAttach sets the host fields, onCreate creates the presenter, onCreateView inflates and
 * binds, onViewCreated runs initView, setupView, then initData (each empty unless overridden;
 * they run again when the view is recreated).
 */
public abstract class BaseMvpFragment<P extends ActivityContract.Presenter> extends Fragment
        implements ActivityContract.ActivityView {

    /**
     * One presenter under the two names subclasses use.
     */
    public P presenter;
    public P mPresenter;

    /**
     * The host activity under the names subclasses use; set in onAttach.
     */
    public FragmentActivity activity;
    public FragmentActivity mActivity;
    public FragmentActivity hostActivity;
    public Context context;
    public Context mContext;

    /**
     * One request parameter map under two names, reused between requests.
     */
    public Map<String, Object> params;
    public Map<String, Object> mParams;

    public Unbinder unbinder;
    /**
     * Own loading dialog, used only when the host is not an ActivityView.
     */
    public Dialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        FragmentActivity host = requireActivity();
        this.activity = host;
        this.mActivity = host;
        this.hostActivity = host;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new ArrayMap<>();
        mParams = params;
        presenter = createPresenter();
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setupView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
            mPresenter = null;
        }
    }

    /**
     * Setup hook run after initView.
     */
    public void setupView() {
    }

    @Override
    public void initData() {
    }

    /**
     * Uses the host's loading dialog when the host is a BaseActivity (an ActivityView), else its
     * own.
     */
    @Override
    public void showLoading(String message) {
        if (activity instanceof ActivityContract.ActivityView) {
            ((ActivityContract.ActivityView) activity).showLoading(message);
            return;
        }
        if (activity == null) {
            return;
        }
        hideLoading();
        loadingDialog = createLoadingDialog(activity, message);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (activity instanceof ActivityContract.ActivityView) {
            ((ActivityContract.ActivityView) activity).hideLoading();
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Sets the host's title (the toolbar title on a BaseActivity).
     */
    @Override
    public void setTitle(String title) {
        if (activity instanceof ActivityContract.ActivityView) {
            ((ActivityContract.ActivityView) activity).setTitle(title);
        } else if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public abstract int getLayoutId();

    public abstract P createPresenter();

    /**
     * A spinner and the message (left out when null), cancelable with the back key.
     */
    private static Dialog createLoadingDialog(Context context, String message) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics()));
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(padding, 0, 0, 0);
            root.addView(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
