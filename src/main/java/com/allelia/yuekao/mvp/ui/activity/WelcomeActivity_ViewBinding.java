/*
 * Binds WelcomeActivity's fields and attaches click listeners that forward to onViewClicked. Four
 * views get listeners: two of them are also stored in activity fields, while the login and
 * register buttons are looked up only for their clicks. Each view with a listener is kept in a
 * private field, so unbind can remove its listener as well as null the activity's fields.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Held only so unbind can detach the listener; the three fields below follow the same pattern.
   */
  private View jumpOverView;

  private View strollAroundView;

  private View loginView;

  private View registerView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.welcome_frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.showAd_iv = Utils.findRequiredViewAsType(source, R.id.welcome_showAd_iv, "field 'showAd_iv'", ImageView.class);
    // findRequiredView and castView are split so the untyped view can be kept for listener
    // removal, while the typed view goes into the activity field.
    view = Utils.findRequiredView(source, R.id.welcome_jumpOver_tv, "field 'jumpOver_tv' and method 'onViewClicked'");
    target.jumpOver_tv = Utils.castView(view, R.id.welcome_jumpOver_tv, "field 'jumpOver_tv'", TextView.class);
    jumpOverView = view;
    // DebouncingOnClickListener suppresses a burst of rapid clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.logReg_fl = Utils.findRequiredViewAsType(source, R.id.welcome_logReg_fl, "field 'logReg_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.welcome_strollAround_tv, "field 'strollAround_tv' and method 'onViewClicked'");
    target.strollAround_tv = Utils.castView(view, R.id.welcome_strollAround_tv, "field 'strollAround_tv'", TextView.class);
    strollAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login button has no field; the description names only the method and is used in the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.welcome_login_btn, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_register_btn, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.showAd_iv = null;
    target.jumpOver_tv = null;
    target.logReg_fl = null;
    target.strollAround_tv = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    jumpOverView.setOnClickListener(null);
    jumpOverView = null;
    strollAroundView.setOnClickListener(null);
    strollAroundView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
