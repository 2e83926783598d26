/*
 * Wires LoginActivity to its layout. Six view fields are looked up by id, and five views get click
 * listeners that forward to onViewClicked. The five clickable views are also kept in fields of
 * their own, so unbind can detach each listener. unbind nulls the activity's fields and these
 * references, and a second call throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This and the four fields below are held only so unbind can remove their click listeners.
   */
  private View cleanNumView;

  private View showPwdView;

  private View loginButtonView;

  private View backView;

  private View forgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id. It is found, cast into the activity's field where
    // there is one, saved, and then given its listener.
    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.titleLogin_title_tv, "field 'title_tv'", TextView.class);
    target.userNum_et = Utils.findRequiredViewAsType(source, R.id.userNum_et, "field 'userNum_et'", EditText.class);
    // The description names both the field and the method, so an error from a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.cleanNum_iv, "field 'cleanNum_Iv' and method 'onViewClicked'");
    target.cleanNum_Iv = Utils.castView(view, R.id.cleanNum_iv, "field 'cleanNum_Iv'", ImageView.class);
    cleanNumView = view;
    // The debouncing listener drops a click that arrives right after another instead of forwarding
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.showPwd_iv, "field 'showPwd_iv' and method 'onViewClicked'");
    target.showPwd_iv = Utils.castView(view, R.id.showPwd_iv, "field 'showPwd_iv'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onViewClicked'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the forgotten-password link have no field in the activity; they are bound
    // for clicks only.
    view = Utils.findRequiredView(source, R.id.titleLogin_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwd_tv, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.userNum_et = null;
    target.cleanNum_Iv = null;
    target.password_et = null;
    target.showPwd_iv = null;
    target.login_btn = null;

    // Listeners are removed through the saved views: the activity's fields are already null at
    // this point, and two of these views never had a field.
    cleanNumView.setOnClickListener(null);
    cleanNumView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
