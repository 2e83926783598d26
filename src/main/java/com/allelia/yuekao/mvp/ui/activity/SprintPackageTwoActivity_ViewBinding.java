/*
 * Binds SprintPackageTwoActivity's mRecyclerView to the Question_rv view and nulls it in unbind.
 * The single-argument constructor starts the lookup at the window's decor view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SprintPackageTwoActivity_ViewBinding implements Unbinder {
  private SprintPackageTwoActivity target;

  @UiThread
  public SprintPackageTwoActivity_ViewBinding(SprintPackageTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintPackageTwoActivity_ViewBinding(SprintPackageTwoActivity target, View source) {
    this.target = target;

    // Throws if Question_rv is missing or is not a RecyclerView, quoting the field name in the
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Question_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintPackageTwoActivity target = this.target;
    // Because target is nulled next, any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
