/*
 * Looks up each view of an interview-collect row by its id in the given row view and stores it in
 * the matching field of InterviewCollectHolder, then clears those fields again on unbind. The
 * constructor must run once per holder before any of its view fields are read, and unbind may be
 * called only once per binding.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class InterviewCollectAdapter$InterviewCollectHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public InterviewCollectAdapter.InterviewCollectHolder target;

  @UiThread
  public InterviewCollectAdapter$InterviewCollectHolder_ViewBinding(
      InterviewCollectAdapter.InterviewCollectHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the requested class, so the row view must contain all eight ids.
    target.container_constraint = Utils.findRequiredViewAsType(source, R.id.container_constraint, "field 'container_constraint'", ConstraintLayout.class);
    target.select_iv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'select_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.group_constraint = Utils.findRequiredViewAsType(source, R.id.group_constraint, "field 'group_constraint'", ConstraintLayout.class);
    target.speak_tv = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'speak_tv'", TextView.class);
    target.issue_tv = Utils.findRequiredViewAsType(source, R.id.issue_tv, "field 'issue_tv'", TextView.class);
    target.answer_tv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answer_tv'", TextView.class);
    target.speakIssue_group = Utils.findRequiredViewAsType(source, R.id.speakIssue_group, "field 'speakIssue_group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewCollectAdapter.InterviewCollectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_constraint = null;
    target.select_iv = null;
    target.title_tv = null;
    target.group_constraint = null;
    target.speak_tv = null;
    target.issue_tv = null;
    target.answer_tv = null;
    target.speakIssue_group = null;
  }
}
