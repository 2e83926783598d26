/*
 * Looks up the ten views of the password reset layout by id under a root view and stores each one
 * in the matching ForgetPwdActivity field. unbind nulls all ten fields and can run only once per
 * binding.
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
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs. A
    // missing id, or a view of another type, makes the lookup throw with the quoted field name in
    // the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.number_et = Utils.findRequiredViewAsType(source, R.id.forgetPwd_number_et, "field 'number_et'", EditText.class);
    target.yidun_btn = Utils.findRequiredViewAsType(source, R.id.forgetPwd_yidun_btn, "field 'yidun_btn'", Button.class);
    target.verification_et = Utils.findRequiredViewAsType(source, R.id.forgetPwd_verification_et, "field 'verification_et'", EditText.class);
    target.verification_btn = Utils.findRequiredViewAsType(source, R.id.forgetPwd_verification_btn, "field 'verification_btn'", Button.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.forgetPwd_password_et, "field 'password_et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.forgetPwd_submit_btn, "field 'submit_btn'", Button.class);
    // The back arrow and the title use the titleLogin ids, the same ones LoginActivity binds. A
    // reset layout without those two views fails here.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.titleLogin_back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.titleLogin_title_tv, "field 'title_tv'", TextView.class);
    target.cleanNum_iv = Utils.findRequiredViewAsType(source, R.id.forgetPwd_cleanNum_iv, "field 'cleanNum_iv'", ImageView.class);
    target.showPwd_iv = Utils.findRequiredViewAsType(source, R.id.forgetPwd_showPwd_iv, "field 'showPwd_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field of the activity is null. Code that still runs on the
    // activity, such as its watchers or click handlers, must not read them.
    target.number_et = null;
    target.yidun_btn = null;
    target.verification_et = null;
    target.verification_btn = null;
    target.password_et = null;
    target.submit_btn = null;
    target.back_iv = null;
    target.title_tv = null;
    target.cleanNum_iv = null;
    target.showPwd_iv = null;
  }
}
