/*
 * Wires a ReplyFragment to its inflated layout with ButterKnife. The constructor looks up the rule
 * list and the two clickable text views, and sends both clicks to the fragment's
 * onViewClicked(View). The binding keeps both clicked views so that unbind can detach their
 * listeners and release everything again.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;

public class ReplyFragment_ViewBinding implements Unbinder {
  public ReplyFragment target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  public View interviewView;

  public View collectView;

  @UiThread
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    this.target = target;

    View view;
    target.rule_lv = Utils.findRequiredViewAsType(source, R.id.rule_lv, "field 'rule_lv'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.interview_tv, "method 'onViewClicked'");
    interviewView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. The clicked view
    // is passed on so that one handler can serve both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_tv, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule_lv = null;

    interviewView.setOnClickListener(null);
    interviewView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
