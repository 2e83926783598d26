/*
 * Connects ExamToMoNiActivity's list and no-data text to their layout IDs and clears both again on
 * unbind.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ExamToMoNiActivity_ViewBinding implements Unbinder {
  private ExamToMoNiActivity target;

  @UiThread
  public ExamToMoNiActivity_ViewBinding(ExamToMoNiActivity target) {
    // With no root given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamToMoNiActivity_ViewBinding(ExamToMoNiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, so the layout must hold both views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamToMoNiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTextView = null;
  }
}
