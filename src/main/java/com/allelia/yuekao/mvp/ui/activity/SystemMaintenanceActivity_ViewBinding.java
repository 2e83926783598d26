/*
 * Binds the maintenance screen's time text into SystemMaintenanceActivity.timeText and makes the
 * refresh button call netForView when clicked. The button is kept only in refreshView, so unbind
 * can remove its listener. unbind also clears timeText and throws if it is called a second time.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SystemMaintenanceActivity_ViewBinding implements Unbinder {
  public SystemMaintenanceActivity target;

  public View refreshView;

  @UiThread
  public SystemMaintenanceActivity_ViewBinding(SystemMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMaintenanceActivity_ViewBinding(final SystemMaintenanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils throws if the layout has no TextView with this id.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.system_tv_time, "field 'timeText'", TextView.class);
    // The refresh button has no field. Its click calls netForView; SystemMaintenancePresenter then
    // replaces this listener with its own refresh subscription.
    view = Utils.findRequiredView(source, R.id.system_btn_refresh, "method 'system_btn_refreshOnClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because netForView takes no argument.
        target.netForView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a later unbind throw above.
    this.target = null;

    target.timeText = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
