/*
 * Connects each of the question-bank fragment's eleven views to its id in the inflated layout and
 * clears all of them on unbind. Each field stays null until this constructor runs and is null
 * again after unbind.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Question_BankFragment_ViewBinding implements Unbinder {
  private Question_BankFragment target;

  @UiThread
  public Question_BankFragment_ViewBinding(Question_BankFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails when its id is missing from the layout or the view is
    // not of the requested class. The field-name string is used to name the failing field.
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.up_home_lists, "field 'mRlv'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.up_show_next, "field 'mName'", TextView.class);
    target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.up_home_tvaccuracy, "field 'mAccuracy'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.up_home_tvanswer, "field 'mAnswer'", TextView.class);
    target.mHasa = Utils.findRequiredViewAsType(source, R.id.up_home_hasa, "field 'mHasa'", TextView.class);
    target.mRe = Utils.findRequiredViewAsType(source, R.id.re_group, "field 'mRe'", RelativeLayout.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.up_line, "field 'mLine'", TextView.class);
    target.mShowiv = Utils.findRequiredViewAsType(source, R.id.up_show, "field 'mShowiv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.not_data, "field 'tvNodata'", TextView.class);
    target.tv_divider = Utils.findRequiredViewAsType(source, R.id.tv_divider, "field 'tv_divider'", TextView.class);
    target.home_jxcj = Utils.findRequiredViewAsType(source, R.id.up_home_jxcj, "field 'home_jxcj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Question_BankFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the fragment's references to the old view tree. The getters
    // return null after this.
    target.mRlv = null;
    target.mName = null;
    target.mAccuracy = null;
    target.mAnswer = null;
    target.mHasa = null;
    target.mRe = null;
    target.mLine = null;
    target.mShowiv = null;
    target.tvNodata = null;
    target.tv_divider = null;
    target.home_jxcj = null;
  }
}
