/*
 * Wires My_MessageActivity's tab strip and pager fields to views found by id, and clears them on
 * unbind. Binding throws if either view is missing or has the wrong type.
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

public class My_MessageActivity_ViewBinding implements Unbinder {
  private My_MessageActivity target;

  @UiThread
  public My_MessageActivity_ViewBinding(My_MessageActivity target) {
    // With no root view given, lookup starts at the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_MessageActivity_ViewBinding(My_MessageActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.up_news_vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_MessageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
  }
}
