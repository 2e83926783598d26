/*
 * Binds LogoutActivity to its layout. The button group and the success panel are stored on the
 * activity. The logout button gets a debounced listener that calls onLogoutClick without passing
 * the view. The button is held only here, so unbind can remove its listener after clearing the
 * activity fields; a second unbind throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LogoutActivity_ViewBinding implements Unbinder {
    public LogoutActivity target;

    public View logoutBtnView;

    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target) {
        // Lookups start at the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;

        View view;
        target.logout_group = Utils.findRequiredViewAsType(source, R.id.logout_group, "field 'logout_group'", Group.class);
        target.logout_success_linear = Utils.findRequiredViewAsType(source, R.id.logout_success_linear, "field 'logout_success_linear'", LinearLayout.class);
        // The button has no activity field, but a missing id still makes binding fail.
        view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onLogoutClick'");
        logoutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        // Nulling target first marks the binding as released, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logout_group = null;
        target.logout_success_linear = null;

        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
    }
}
