/*
 * Finds the activity's view fields by id under a root view and routes clicks on the close text to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling those fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class JobTypeActivity_ViewBinding implements Unbinder {

  public JobTypeActivity target;

  public View clickView;

  @UiThread
  public JobTypeActivity_ViewBinding(JobTypeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobTypeActivity_ViewBinding(final JobTypeActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type, so the layout
    // must contain every bound id.
    target.jobType_search_et = Utils.findRequiredViewAsType(source, R.id.jobType_search_et, "field 'jobType_search_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jobType_search_close_tv, "field 'jobType_search_close_tv' and method 'onViewClicked'");
    target.jobType_search_close_tv = Utils.castView(view, R.id.jobType_search_close_tv, "field 'jobType_search_close_tv'", TextView.class);
    // The click view is kept so that unbind can remove its listener later.
    clickView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, which guards
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jobType_search_iv = Utils.findRequiredViewAsType(source, R.id.jobType_search_iv, "field 'jobType_search_iv'", ImageView.class);
    target.jobType_rlv = Utils.findRequiredViewAsType(source, R.id.jobType_rlv, "field 'jobType_rlv'", RecyclerView.class);
    target.jobType_search_rlv = Utils.findRequiredViewAsType(source, R.id.jobType_search_rlv, "field 'jobType_search_rlv'", RecyclerView.class);
    target.search_noData_prompt_tv = Utils.findRequiredViewAsType(source, R.id.search_noData_prompt_tv, "field 'search_noData_prompt_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTypeActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobType_search_et = null;
    target.jobType_search_close_tv = null;
    target.jobType_search_iv = null;
    target.jobType_rlv = null;
    target.jobType_search_rlv = null;
    target.search_noData_prompt_tv = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
