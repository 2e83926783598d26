/*
 * Binds PayActivity's user name and phone text views, its tab strip and its view pager by id,
 * against the window's decor view when only the activity is given. unbind nulls the four fields
 * and throws IllegalStateException if the bindings are already cleared.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_phone_tv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'user_phone_tv'", TextView.class);
    // The type check makes the tab strip and pager match the classes PayActivity declares, or
    // binding throws.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name_tv = null;
    target.user_phone_tv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
