/*
 * Binds UpdateLogActivity's tab layout and view pager to the views with matching ids, and releases
 * both on unbind. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be inflated. A missing view makes construction fail rather than leaving a
 * null field.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;

public class UpdateLogActivity_ViewBinding implements Unbinder {
  public UpdateLogActivity target;

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLogActivity target = this.target;
    // Clearing target first means a repeated unbind throws here rather than touching an activity
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
