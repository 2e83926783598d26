/*
 * Looks up the RecyclerView with id registerexamination_rv in an UltimateQuestionTwoActivity's
 * view tree and stores it in the activity's mRecyclerView field. Unbind later sets that field back
 * to null, and a second unbind call throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class UltimateQuestionTwoActivity_ViewBinding implements Unbinder {
  private UltimateQuestionTwoActivity target;

  @UiThread
  public UltimateQuestionTwoActivity_ViewBinding(UltimateQuestionTwoActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UltimateQuestionTwoActivity_ViewBinding(UltimateQuestionTwoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.registerexamination_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UltimateQuestionTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
