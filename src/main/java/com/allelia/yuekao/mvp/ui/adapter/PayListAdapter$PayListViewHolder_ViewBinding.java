/*
 * Fills the nine view fields of a PayListViewHolder from a row view and clears them again on
 * unbind. The constructor looks up each id under source with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type. Unbind works once: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PayListAdapter$PayListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; stays set until unbind, and null afterwards marks the bindings
   * as cleared.
   */
  public PayListAdapter.PayListViewHolder target;

  @UiThread
  public PayListAdapter$PayListViewHolder_ViewBinding(PayListAdapter.PayListViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain each of these ids with a matching
    // view class.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.label_present_tv = Utils.findRequiredViewAsType(source, R.id.label_present_tv, "field 'label_present_tv'", TextView.class);
    target.intro_tv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'intro_tv'", TextView.class);
    target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", TextView.class);
    target.service_content_flow = Utils.findRequiredViewAsType(source, R.id.service_content_flow, "field 'service_content_flow'", TagFlowLayout.class);
    target.buy_tv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.originalPrice_tv = Utils.findRequiredViewAsType(source, R.id.originalPrice_tv, "field 'originalPrice_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListAdapter.PayListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any later unbind call fails at the null
    // check above.
    this.target = null;

    target.title_tv = null;
    target.label_present_tv = null;
    target.intro_tv = null;
    target.detail_tv = null;
    target.service_content_flow = null;
    target.buy_tv = null;
    target.price_tv = null;
    target.originalPrice_tv = null;
    target.time_tv = null;
  }
}
