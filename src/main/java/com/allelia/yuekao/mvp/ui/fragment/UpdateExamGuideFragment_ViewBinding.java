/*
 * Binds UpdateExamGuideFragment's empty-state text view and list view from its layout with
 * ButterKnife, and unbind sets both to null again.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class UpdateExamGuideFragment_ViewBinding implements Unbinder {
  public UpdateExamGuideFragment target;

  @UiThread
  public UpdateExamGuideFragment_ViewBinding(UpdateExamGuideFragment target, View source) {
    this.target = target;

    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateExamGuideFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target. The fields are then nulled so
    // the fragment keeps no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoDataTv = null;
    target.mListView = null;
  }
}
