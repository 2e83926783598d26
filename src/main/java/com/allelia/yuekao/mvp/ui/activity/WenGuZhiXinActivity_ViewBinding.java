/*
 * Assigns the card_list RecyclerView to WenGuZhiXinActivity.mRecyclerView and clears it in unbind.
 * The one-argument constructor looks the view up in the activity's window decor view. A missing or
 * mistyped view makes findRequiredViewAsType throw.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class WenGuZhiXinActivity_ViewBinding implements Unbinder {
  private WenGuZhiXinActivity target;

  @UiThread
  public WenGuZhiXinActivity_ViewBinding(WenGuZhiXinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenGuZhiXinActivity_ViewBinding(WenGuZhiXinActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenGuZhiXinActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
