/*
 * Binding object for AgreementActivity. Its constructor finds the view for each bound field by id
 * in the given root, which defaults to the window's decor view, casts it to the field's type and
 * stores it on the activity; unbind clears those fields again. Utils.findRequiredViewAsType throws
 * when an id is missing or the view has another type, so the layout and the field list must match.
 * An instance supports one bind followed by one unbind.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Without an explicit root, lookups search the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.agreementEtName = Utils.findRequiredViewAsType(source, R.id.agreement_et_name, "field 'agreementEtName'", EditText.class);
    target.agreementEtSfz = Utils.findRequiredViewAsType(source, R.id.agreement_et_sfz, "field 'agreementEtSfz'", EditText.class);
    target.agreementCbSelector = Utils.findRequiredViewAsType(source, R.id.agreement_cb_selector, "field 'agreementCbSelector'", CheckBox.class);
    target.agreementTvInto = Utils.findRequiredViewAsType(source, R.id.agreement_tv_into, "field 'agreementTvInto'", TextView.class);
    target.agreementBtnSubmit = Utils.findRequiredViewAsType(source, R.id.agreement_btn_submit, "field 'agreementBtnSubmit'", Button.class);
    target.agreementTvQq = Utils.findRequiredViewAsType(source, R.id.agreement_tv_qq, "field 'agreementTvQq'", TextView.class);
    target.agreementTvPhone = Utils.findRequiredViewAsType(source, R.id.agreement_tv_phone, "field 'agreementTvPhone'", TextView.class);
    target.agreementTvIntoTwo = Utils.findRequiredViewAsType(source, R.id.agreement_tv_into_two, "field 'agreementTvIntoTwo'", TextView.class);
    target.agreementLlOne = Utils.findRequiredViewAsType(source, R.id.agreement_ll_one, "field 'agreementLlOne'", LinearLayout.class);
    target.agreementLlTwo = Utils.findRequiredViewAsType(source, R.id.agreement_ll_two, "field 'agreementLlTwo'", LinearLayout.class);
    target.agreementTvName = Utils.findRequiredViewAsType(source, R.id.agreement_tv_name, "field 'agreementTvName'", TextView.class);
    target.agreementTvSfz = Utils.findRequiredViewAsType(source, R.id.agreement_tv_sfz, "field 'agreementTvSfz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null just below
    // and this check sees it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field reads null, so any use of these views after the screen is
    // torn down gets null rather than a stale view.
    target.agreementEtName = null;
    target.agreementEtSfz = null;
    target.agreementCbSelector = null;
    target.agreementTvInto = null;
    target.agreementBtnSubmit = null;
    target.agreementTvQq = null;
    target.agreementTvPhone = null;
    target.agreementTvIntoTwo = null;
    target.agreementLlOne = null;
    target.agreementLlTwo = null;
    target.agreementTvName = null;
    target.agreementTvSfz = null;
  }
}
