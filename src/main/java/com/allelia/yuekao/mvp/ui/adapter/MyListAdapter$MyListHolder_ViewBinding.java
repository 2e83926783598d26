/*
 * Connects a MyListHolder's icon, title, badge and divider fields to the views with matching ids
 * in a row view, and nulls them on unbind.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MyListAdapter$MyListHolder_ViewBinding implements Unbinder {
  public MyListAdapter.MyListHolder target;

  @UiThread
  public MyListAdapter$MyListHolder_ViewBinding(MyListAdapter.MyListHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class.
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.badge_iv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badge_iv'", ImageView.class);
    // The divider is a plain View, so it is looked up without a type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListAdapter.MyListHolder target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_iv = null;
    target.title_tv = null;
    target.badge_iv = null;
    target.divider = null;
  }
}
