/*
 * Connects Feedback_ReplyActivity's check area, recycler view and follow-up frame to their layout
 * IDs, and clears them on unbind.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Feedback_ReplyActivity_ViewBinding implements Unbinder {
  private Feedback_ReplyActivity target;

  @UiThread
  public Feedback_ReplyActivity_ViewBinding(Feedback_ReplyActivity target) {
    // With no root given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Feedback_ReplyActivity_ViewBinding(Feedback_ReplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type.
    target.mRe = Utils.findRequiredViewAsType(source, R.id.re_check_test, "field 'mRe'", RelativeLayout.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.news_rlv, "field 'mRlv'", RecyclerView.class);
    target.mFrame_go_on = Utils.findRequiredViewAsType(source, R.id.go_on_fk, "field 'mFrame_go_on'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Feedback_ReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mRe = null;
    target.mRlv = null;
    target.mFrame_go_on = null;
  }
}
