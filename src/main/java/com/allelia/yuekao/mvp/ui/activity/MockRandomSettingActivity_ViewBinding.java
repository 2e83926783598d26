/*
 * Binds MockRandomSettingActivity to its layout. It looks up the pager, tab row and next button in
 * the source view, attaches a debounced click that calls nextBtnOnClick, and resolves two color
 * resources into the activity's int fields. unbind clears the view fields and the click listener,
 * and a second call throws because target is already null.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollViewPager;

public class MockRandomSettingActivity_ViewBinding implements Unbinder {
  public MockRandomSettingActivity target;

  /**
   * Kept apart from target.next_btn so unbind can still detach the listener after it clears that
   * field.
   */
  public View nextBtnView;

  @UiThread
  public MockRandomSettingActivity_ViewBinding(MockRandomSettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockRandomSettingActivity_ViewBinding(final MockRandomSettingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mockRandomSetting_tabLayout, "field 'tabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'nextBtnOnClick'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    nextBtnView = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap does
    // not run nextBtnOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnOnClick();
      }
    });
    Context context = source.getContext();
    // The colors are plain ints copied once, so unbind leaves them in place.
    target.black_51 = ContextCompat.getColor(context, R.color.black_51);
    target.colorTheme = ContextCompat.getColor(context, R.color.colorTheme);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockRandomSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.next_btn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
