/*
 * Binds LoginRegisteredActivity to its layout. The guest-login TextView is stored on the activity.
 * Debounced click listeners are attached to that view and to the login and register buttons, each
 * forwarding to onViewClicked. The two buttons get no activity field and are kept here only so
 * unbind can remove their listeners. A second unbind throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LoginRegisteredActivity_ViewBinding implements Unbinder {
    public LoginRegisteredActivity target;

    public View strollAroundTvView;
    public View loginBtnView;
    public View registerBtnView;

    @UiThread
    public LoginRegisteredActivity_ViewBinding(LoginRegisteredActivity target) {
        // Views are searched from the window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginRegisteredActivity_ViewBinding(final LoginRegisteredActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.strollAround_tv, "field 'strollAround_tv' and method 'onViewClicked'");
        target.strollAround_tv = Utils.castView(view, R.id.strollAround_tv, "field 'strollAround_tv'", TextView.class);
        strollAroundTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because no activity field receives this button; a
        // missing id still makes binding fail.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Login, register and guest clicks all share onViewClicked, which switches on the
                // view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
        registerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginRegisteredActivity target = this.target;
        // A null target means the bindings were already released, so a repeated call throws
        // instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.strollAround_tv = null;

        // Listeners are removed through the views held here, since the activity field has already
        // been cleared.
        strollAroundTvView.setOnClickListener(null);
        strollAroundTvView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
