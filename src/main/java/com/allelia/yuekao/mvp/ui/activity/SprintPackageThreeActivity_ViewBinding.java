/*
 * Binds SprintPackageThreeActivity's mRecyclerView to the Question_rv view and releases it in
 * unbind. The single-argument constructor uses the activity window's decor view as the search
 * root.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SprintPackageThreeActivity_ViewBinding implements Unbinder {
  private SprintPackageThreeActivity target;

  @UiThread
  public SprintPackageThreeActivity_ViewBinding(SprintPackageThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintPackageThreeActivity_ViewBinding(SprintPackageThreeActivity target, View source) {
    this.target = target;

    // Throws if Question_rv is absent or has another type, with the field named in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Question_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintPackageThreeActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
