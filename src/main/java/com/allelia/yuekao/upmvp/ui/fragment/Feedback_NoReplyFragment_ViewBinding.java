/*
 * Connects the unreplied-feedback fragment's list and no-data text to the inflated layout and
 * clears them again on unbind.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Feedback_NoReplyFragment_ViewBinding implements Unbinder {
  private Feedback_NoReplyFragment target;

  @UiThread
  public Feedback_NoReplyFragment_ViewBinding(Feedback_NoReplyFragment target, View source) {
    this.target = target;

    // The lookup fails when an id is absent from the layout or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.Test_noreply_listview, "field 'mListView'", ListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Feedback_NoReplyFragment target = this.target;
    // The first unbind nulls target, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tvNodata = null;
  }
}
