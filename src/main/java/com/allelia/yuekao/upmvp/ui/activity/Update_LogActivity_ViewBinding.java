/*
 * Looks up Update_LogActivity's pager and tab strip by id and stores them in its package-visible
 * fields, failing with a message naming the field if either is missing. No click listeners are
 * set, so unbind only clears the target and the two fields; a second unbind throws
 * IllegalStateException.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;

public class Update_LogActivity_ViewBinding implements Unbinder {
  private Update_LogActivity target;

  @UiThread
  public Update_LogActivity_ViewBinding(Update_LogActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Update_LogActivity_ViewBinding(Update_LogActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.up_log_vp, "field 'mVp'", NoScrollViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Update_LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTab = null;
  }
}
