/*
 * Binds MyFragment's views with ButterKnife and routes clicks on the avatar, login text, share
 * image and reward image to the fragment's single onViewClicked handler. The constructor stores
 * typed view references on the fragment. It also keeps the four clickable views in its own fields
 * so unbind can detach their listeners. unbind can run only once, and afterwards the fragment's
 * view fields are null.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public MyFragment target;

  public View view8;

  public View view7;

  public View view6;

  public View rewardView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the id is absent, so a layout
    // without head_iv fails at bind time.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onViewClicked'");
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", CircleImageView.class);
    view8 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // again, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.days_tv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'days_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onViewClicked'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareSell_iv, "field 'shareSell_iv' and method 'onViewClicked'");
    target.shareSell_iv = Utils.castView(view, R.id.shareSell_iv, "field 'shareSell_iv'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_lv = Utils.findRequiredViewAsType(source, R.id.my_lv, "field 'my_lv'", NoScrollListView.class);
    // reward_iv only gets a click handler and the fragment has no field for it, so this view is
    // referenced only through rewardView.
    view = Utils.findRequiredView(source, R.id.reward_iv, "method 'onViewClicked'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call is rejected instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.name_tv = null;
    target.days_tv = null;
    target.login_tv = null;
    target.shareSell_iv = null;
    target.my_lv = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    view8.setOnClickListener(null);
    view8 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view6.setOnClickListener(null);
    view6 = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
  }
}
