/*
 * Connects OtherVideoMenuActivity's eight view fields to views by id, and sends clicks on the
 * title-left layout and the right button to onViewClicked. The two clickable views are also kept
 * here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class OtherVideoMenuActivity_ViewBinding implements Unbinder {
  private OtherVideoMenuActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewTitleLeft;

  private View viewBtnRight;

  @UiThread
  public OtherVideoMenuActivity_ViewBinding(OtherVideoMenuActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherVideoMenuActivity_ViewBinding(final OtherVideoMenuActivity target, View source) {
    this.target = target;

    target.videoMenu = Utils.findRequiredViewAsType(source, R.id.video_menu, "field 'videoMenu'", ListView.class);
    target.videoMenuLayout = Utils.findRequiredViewAsType(source, R.id.video_menu_layout, "field 'videoMenuLayout'", RelativeLayout.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", ListView.class);
    target.videoListLayout = Utils.findRequiredViewAsType(source, R.id.video_list_layout, "field 'videoListLayout'", RelativeLayout.class);
    View view;
    // The view is found as a plain View first, so the same instance is both cast into the field
    // and given the listener. The message names the field and the method for the error case.
    view = Utils.findRequiredView(source, R.id.title_d_left, "field 'titleLlLeft' and method 'onViewClicked'");
    target.titleLlLeft = Utils.castView(view, R.id.title_d_left, "field 'titleLlLeft'", LinearLayout.class);
    viewTitleLeft = view;
    // Passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvContent = Utils.findRequiredViewAsType(source, R.id.title_tvd_content, "field 'titleTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dright, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_dright, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    // Same forwarding for the right button; onViewClicked has no case for this id, so these clicks
    // change nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRlBottom = Utils.findRequiredViewAsType(source, R.id.video_rl_bottom, "field 'videoRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherVideoMenuActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoMenu = null;
    target.videoMenuLayout = null;
    target.videoList = null;
    target.videoListLayout = null;
    target.titleLlLeft = null;
    target.titleTvContent = null;
    target.btnRight = null;
    target.videoRlBottom = null;

    // Removing the listeners means a later click no longer reaches the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
