/*
 * Assigns SystemInformationActivity's two view fields, the card_list RecyclerView and the
 * systeminformation_tv_hite TextView, and nulls both in unbind. The one-argument constructor
 * starts its search from the window's decor view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SystemInformationActivity_ViewBinding implements Unbinder {
  private SystemInformationActivity target;

  @UiThread
  public SystemInformationActivity_ViewBinding(SystemInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInformationActivity_ViewBinding(SystemInformationActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mRecyclerView'", RecyclerView.class);
    target.systeminformationTvHite = Utils.findRequiredViewAsType(source, R.id.systeminformation_tv_hite, "field 'systeminformationTvHite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.systeminformationTvHite = null;
  }
}
