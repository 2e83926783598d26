/*
 * Binds the NoScrollViewPager and SlidingTabLayout in an ExamMoNiActivity's layout to its
 * mViewPager and mSlidingTabLayout fields, and clears them again on unbind. The one-argument
 * constructor searches the activity's window decor view, and a missing or wrongly typed view makes
 * findRequiredViewAsType throw. unbind may run only once, because target is nulled first and a
 * second call throws.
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

public class ExamMoNiActivity_ViewBinding implements Unbinder {
  private ExamMoNiActivity target;

  @UiThread
  public ExamMoNiActivity_ViewBinding(ExamMoNiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamMoNiActivity_ViewBinding(ExamMoNiActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamMoNiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
