/*
 * Wires the four view fields of InterviewCollectFragment from the layout. Clicks on the select and
 * delete views go through debouncing listeners to onViewClicked. Both clickable views are kept so
 * unbind can detach their listeners, and unbind also nulls the fragment's fields.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class InterviewCollectFragment_ViewBinding implements Unbinder {
  public InterviewCollectFragment target;

  public View selectView;

  public View deleteView;

  @UiThread
  public InterviewCollectFragment_ViewBinding(InterviewCollectFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.selected_linear = Utils.findRequiredViewAsType(source, R.id.selected_linear, "field 'selected_linear'", LinearLayout.class);
    View view;
    // select_tv is looked up once as a plain View so the same instance serves both the field and
    // the click listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'onViewClicked'");
    target.select_tv = Utils.castView(view, R.id.select_tv, "field 'select_tv'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    // delete_tv has no field on the fragment, only a click handler, so deleteView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteView = view;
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
    InterviewCollectFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.selected_linear = null;
    target.select_tv = null;
    target.no_data_tv = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the fragment after unbinding.
    selectView.setOnClickListener(null);
    selectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
