/*
 * Connects the replied-feedback fragment's list and no-data text to the inflated layout and clears
 * them on unbind.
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

public class Feedback_ReplyFragment_ViewBinding implements Unbinder {
  private Feedback_ReplyFragment target;

  @UiThread
  public Feedback_ReplyFragment_ViewBinding(Feedback_ReplyFragment target, View source) {
    this.target = target;

    // The lookup fails when an id is missing from the layout or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.Test_reply_listview, "field 'mListView'", ListView.class);
    target.tv_Nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_Nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Feedback_ReplyFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tv_Nodata = null;
  }
}
