/*
 * Binds ExamGuideActivity's single list field to the view with id registerexamination_rv and
 * clears it on unbind, which may run only once per binding.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ExamGuideActivity_ViewBinding implements Unbinder {
  private ExamGuideActivity target;

  @UiThread
  public ExamGuideActivity_ViewBinding(ExamGuideActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamGuideActivity_ViewBinding(ExamGuideActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.registerexamination_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamGuideActivity target = this.target;
    // Reached on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
