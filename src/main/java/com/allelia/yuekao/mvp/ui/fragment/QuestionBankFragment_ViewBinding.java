/*
 * Binds QuestionBankFragment's two view fields to views found by id under a given root, failing if
 * either is absent or of another type, and clears them again in unbind.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  public QuestionBankFragment target;

  @UiThread
  public QuestionBankFragment_ViewBinding(QuestionBankFragment target, View source) {
    this.target = target;

    target.question_rlv = Utils.findRequiredViewAsType(source, R.id.question_rlv, "field 'question_rlv'", RecyclerView.class);
    target.top_suspension = Utils.findRequiredViewAsType(source, R.id.top_suspension, "field 'top_suspension'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_rlv = null;
    target.top_suspension = null;
  }
}
