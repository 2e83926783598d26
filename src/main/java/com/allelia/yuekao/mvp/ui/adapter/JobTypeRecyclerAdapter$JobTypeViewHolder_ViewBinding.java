/*
 * Looks up the group and child text views of a job-type row by id and stores them in
 * JobTypeViewHolder, clearing both fields again on unbind.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class JobTypeRecyclerAdapter$JobTypeViewHolder_ViewBinding implements Unbinder {
  public JobTypeRecyclerAdapter.JobTypeViewHolder target;

  @UiThread
  public JobTypeRecyclerAdapter$JobTypeViewHolder_ViewBinding(JobTypeRecyclerAdapter.JobTypeViewHolder target,
      View source) {
    this.target = target;

    target.jobType_recycler_item_group_tv = Utils.findRequiredViewAsType(source, R.id.jobType_recycler_item_group_tv, "field 'jobType_recycler_item_group_tv'", TextView.class);
    // Throws an exception naming the field if the row view lacks either id or the view found there
    // is not a TextView.
    target.jobType_recycler_item_child_tv = Utils.findRequiredViewAsType(source, R.id.jobType_recycler_item_child_tv, "field 'jobType_recycler_item_child_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTypeRecyclerAdapter.JobTypeViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobType_recycler_item_group_tv = null;
    target.jobType_recycler_item_child_tv = null;
  }
}
