/*
 * Finds the single text view of a job-type search row by id and stores it in TypeSearchViewHolder,
 * clearing it on unbind; a second unbind throws because target is already null.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class JobTypeSearchRecyclerAdapter$TypeSearchViewHolder_ViewBinding implements Unbinder {
  public JobTypeSearchRecyclerAdapter.TypeSearchViewHolder target;

  @UiThread
  public JobTypeSearchRecyclerAdapter$TypeSearchViewHolder_ViewBinding(JobTypeSearchRecyclerAdapter.TypeSearchViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field when the row view has no such id or the view found
    // there is not a TextView.
    target.jobType_search_recycler_item_tv = Utils.findRequiredViewAsType(source, R.id.jobType_search_recycler_item_tv, "field 'jobType_search_recycler_item_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTypeSearchRecyclerAdapter.TypeSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobType_search_recycler_item_tv = null;
  }
}
