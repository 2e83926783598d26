/*
 * Connects My_mistake_Activity's five view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class My_mistake_Activity_ViewBinding implements Unbinder {
  private My_mistake_Activity target;

  @UiThread
  public My_mistake_Activity_ViewBinding(My_mistake_Activity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_mistake_Activity_ViewBinding(My_mistake_Activity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type.
    target.myMistakaViewPager = Utils.findRequiredViewAsType(source, R.id.myMistakaViewPager, "field 'myMistakaViewPager'", ViewPager.class);
    target.firstIteam = Utils.findRequiredViewAsType(source, R.id.firstIteam, "field 'firstIteam'", TextView.class);
    target.curriteamText = Utils.findRequiredViewAsType(source, R.id.curriteamText, "field 'curriteamText'", TextView.class);
    target.seckendIteam = Utils.findRequiredViewAsType(source, R.id.seckendIteam, "field 'seckendIteam'", TextView.class);
    target.nextIteam = Utils.findRequiredViewAsType(source, R.id.nextIteam, "field 'nextIteam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_mistake_Activity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.myMistakaViewPager = null;
    target.firstIteam = null;
    target.curriteamText = null;
    target.seckendIteam = null;
    target.nextIteam = null;

  }
}
