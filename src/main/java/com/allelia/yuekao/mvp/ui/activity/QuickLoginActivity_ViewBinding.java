/*
 * Wires QuickLoginActivity's fields and click handler to the views in its layout. The constructor
 * looks up each view by id in the source view, casts it, and assigns it straight into the
 * activity's package-visible fields. Five clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. The binding keeps a reference to each of those views so that unbind
 * can later null every field and detach every listener. unbind may run only once.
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

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live, and unbind clears it to mark them released.
   */
  private QuickLoginActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners it attached.
   */
  private View cleanNumView;

  private View verificationView;

  private View showPwdView;

  private View registerView;

  /**
   * The back icon is bound for clicks only; the activity has no field for it.
   */
  private View backView;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only describes the binding and appears in the exception thrown when the
    // id is missing or of the wrong type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.titleLogin_title_tv, "field 'title_tv'", TextView.class);
    target.userNum_et = Utils.findRequiredViewAsType(source, R.id.userNum_et, "field 'userNum_et'", EditText.class);
    // One lookup serves both the field assignment and the click listener, so the same View
    // instance gets both.
    view = Utils.findRequiredView(source, R.id.cleanNum_iv, "field 'cleanNum_iv' and method 'onViewClicked'");
    target.cleanNum_iv = Utils.castView(view, R.id.cleanNum_iv, "field 'cleanNum_iv'", ImageView.class);
    cleanNumView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verification_et = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verification_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_tv, "field 'verification_tv' and method 'onViewClicked'");
    target.verification_tv = Utils.castView(view, R.id.verification_tv, "field 'verification_tv'", TextView.class);
    verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.showPwd_iv, "field 'showPwd_iv' and method 'onViewClicked'");
    target.showPwd_iv = Utils.castView(view, R.id.showPwd_iv, "field 'showPwd_iv'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onViewClicked'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.quickloginTvAgreement = Utils.findRequiredViewAsType(source, R.id.quicklogin_tv_agreement, "field 'quickloginTvAgreement'", TextView.class);
    target.quickloginTvConceal = Utils.findRequiredViewAsType(source, R.id.quicklogin_tv_conceal, "field 'quickloginTvConceal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLogin_back_iv, "method 'onViewClicked'");
    backView = view;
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
    QuickLoginActivity target = this.target;
    // A second unbind call fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.userNum_et = null;
    target.cleanNum_iv = null;
    target.verification_et = null;
    target.verification_tv = null;
    target.password_et = null;
    target.showPwd_iv = null;
    target.register_btn = null;
    target.quickloginTvAgreement = null;
    target.quickloginTvConceal = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    cleanNumView.setOnClickListener(null);
    cleanNumView = null;
    verificationView.setOnClickListener(null);
    verificationView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
