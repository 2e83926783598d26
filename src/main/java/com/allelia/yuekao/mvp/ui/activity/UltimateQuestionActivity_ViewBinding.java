/*
 * Binds UltimateQuestionActivity's mRecyclerView to the registerexamination_rv view and nulls it
 * in unbind. The one-argument constructor searches from the window's decor view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class UltimateQuestionActivity_ViewBinding implements Unbinder {
  private UltimateQuestionActivity target;

  @UiThread
  public UltimateQuestionActivity_ViewBinding(UltimateQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UltimateQuestionActivity_ViewBinding(UltimateQuestionActivity target, View source) {
    this.target = target;

    // Throws when registerexamination_rv is missing or is not a RecyclerView, naming the field in
    // the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.registerexamination_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UltimateQuestionActivity target = this.target;
    // A repeated unbind finds target null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
