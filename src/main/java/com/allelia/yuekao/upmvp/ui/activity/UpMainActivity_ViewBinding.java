/*
 * Binds UpMainActivity's title, bottom navigation bar and main layout by id into its
 * package-visible fields. Taps on the title go to MarqueeTextViewOnClick through a debouncing
 * listener that drops rapid repeat clicks. Each lookup is required, so a layout lacking one of the
 * ids fails at bind time with a message naming the field. unbind nulls the target first, so a
 * second call throws IllegalStateException; it then clears the fields and removes the title's
 * click listener.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.MarqueeTextView;

public class UpMainActivity_ViewBinding implements Unbinder {
  private UpMainActivity target;

  /**
   * Held only so unbind can remove the click listener after the target's field has been cleared.
   */
  private View titleView;

  @UiThread
  public UpMainActivity_ViewBinding(UpMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpMainActivity_ViewBinding(final UpMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_tv_content, "field 'titleTvContent' and method 'MarqueeTextViewOnClick'");
    target.titleTvContent = Utils.castView(view, R.id.title_tv_content, "field 'titleTvContent'", MarqueeTextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MarqueeTextViewOnClick();
      }
    });
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.main_relative = Utils.findRequiredViewAsType(source, R.id.main_relative, "field 'main_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvContent = null;
    target.bottomNavigationBar = null;
    target.main_relative = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
