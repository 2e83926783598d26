/*
 * Connects the registration screen's views to fields of a RegisterActivity and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each view by id under a
 * source view, and Utils throws when a required view is missing or has the wrong type. The four
 * clickable views are also kept in fields of this class. unbind is meant to run once after
 * construction: it nulls the activity's view fields, detaches the listeners from the kept views,
 * and throws on a second call.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null and uses that null to detect a
   * repeated call.
   */
  public RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later; the other three View fields
   * below serve the same purpose.
   */
  public View phoneNumberCleanView;

  public View pwdHintView;

  public View registerBtnView;

  public View getVerificationCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.register_phone_number_et = Utils.findRequiredViewAsType(source, R.id.register_phone_number_et, "field 'register_phone_number_et'", EditText.class);
    // The view is fetched once as a plain View and then cast, so the same object is both the
    // activity field and the host of the listener.
    view = Utils.findRequiredView(source, R.id.register_phone_number_clean_iv, "field 'register_phone_number_clean_iv' and method 'onViewClicked'");
    target.register_phone_number_clean_iv = Utils.castView(view, R.id.register_phone_number_clean_iv, "field 'register_phone_number_clean_iv'", ImageView.class);
    phoneNumberCleanView = view;
    // The debouncing listener ignores a click that arrives before an earlier click's re-enable has
    // run on the main thread. All four listeners forward to the same onViewClicked, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register_verification_code_et = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'register_verification_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_verification_code_tv, "field 'register_get_verification_code_tv' and method 'onViewClicked'");
    target.register_get_verification_code_tv = Utils.castView(view, R.id.register_get_verification_code_tv, "field 'register_get_verification_code_tv'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register_pwd_et = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'register_pwd_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_pwd_hint_iv, "field 'register_pwd_hint_iv' and method 'onViewClicked'");
    target.register_pwd_hint_iv = Utils.castView(view, R.id.register_pwd_hint_iv, "field 'register_pwd_hint_iv'", ImageView.class);
    pwdHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onViewClicked'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register_prompt_tv = Utils.findRequiredViewAsType(source, R.id.register_prompt_tv, "field 'register_prompt_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here instead of passing silently, because the first one already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the window being
    // torn down.
    target.register_phone_number_et = null;
    target.register_phone_number_clean_iv = null;
    target.register_verification_code_et = null;
    target.register_get_verification_code_tv = null;
    target.register_pwd_et = null;
    target.register_pwd_hint_iv = null;
    target.register_btn = null;
    target.register_prompt_tv = null;

    // Each anonymous listener captured the activity as target, so the listener is removed before
    // the field is nulled; otherwise a view that outlives this binding would keep the activity
    // reachable.
    phoneNumberCleanView.setOnClickListener(null);
    phoneNumberCleanView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    pwdHintView.setOnClickListener(null);
    pwdHintView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
