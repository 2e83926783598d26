/*
 * Looks up the RecyclerView for SprintPackageActivity by id, writes it into the activity's
 * mRecyclerView field, and clears it again in unbind. The one-argument constructor searches from
 * the window's decor view, and unbind may run only once.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SprintPackageActivity_ViewBinding implements Unbinder {
  private SprintPackageActivity target;

  @UiThread
  public SprintPackageActivity_ViewBinding(SprintPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintPackageActivity_ViewBinding(SprintPackageActivity target, View source) {
    this.target = target;

    // Fails if registerexamination_rv is missing or is not a RecyclerView, and names the field in
    // the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.registerexamination_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintPackageActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
