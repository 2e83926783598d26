/*
 * Binds SimulationExamActivity's single RecyclerView by id from the source view and throws if it
 * is missing or not a RecyclerView. unbind nulls that field and may run once only.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SimulationExamActivity_ViewBinding implements Unbinder {
  private SimulationExamActivity target;

  @UiThread
  public SimulationExamActivity_ViewBinding(SimulationExamActivity target) {
    // Looks the view up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationExamActivity_ViewBinding(SimulationExamActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationExamActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
