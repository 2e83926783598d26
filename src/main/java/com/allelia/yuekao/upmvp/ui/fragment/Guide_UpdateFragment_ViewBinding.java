/*
 * Connects the guide-update fragment's no-data text and list to the inflated layout and clears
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

public class Guide_UpdateFragment_ViewBinding implements Unbinder {
  private Guide_UpdateFragment target;

  @UiThread
  public Guide_UpdateFragment_ViewBinding(Guide_UpdateFragment target, View source) {
    this.target = target;

    // The lookup fails when an id is absent from the layout or the view has another type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.kslog_lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide_UpdateFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.mLv = null;
  }
}
