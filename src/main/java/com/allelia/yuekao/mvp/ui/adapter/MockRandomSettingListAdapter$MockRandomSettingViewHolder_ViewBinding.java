/*
 * Connects a MockRandomSettingViewHolder's four view fields to the views with matching ids inside
 * a row view, and later nulls them; ButterKnife.bind in the holder's constructor reaches this
 * constructor.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MockRandomSettingListAdapter$MockRandomSettingViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  public MockRandomSettingListAdapter.MockRandomSettingViewHolder target;

  @UiThread
  public MockRandomSettingListAdapter$MockRandomSettingViewHolder_ViewBinding(MockRandomSettingListAdapter.MockRandomSettingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.label_iv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'label_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.number_et = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'number_et'", EditText.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockRandomSettingListAdapter.MockRandomSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label_iv = null;
    target.title_tv = null;
    target.number_et = null;
    target.number_tv = null;
  }
}
