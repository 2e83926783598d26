/*
 * Attaches UpdateQuestionFragment's list view and empty-state text view from its layout with
 * ButterKnife, and unbind clears both.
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

public class UpdateQuestionFragment_ViewBinding implements Unbinder {
  public UpdateQuestionFragment target;

  @UiThread
  public UpdateQuestionFragment_ViewBinding(UpdateQuestionFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateQuestionFragment target = this.target;
    // A repeated unbind throws because target was already cleared. Nulling the fields lets the
    // fragment drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.no_data_tv = null;
  }
}
