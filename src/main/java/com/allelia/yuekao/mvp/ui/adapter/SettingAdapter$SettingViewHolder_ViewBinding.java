/*
 * Attaches a SettingAdapter.SettingViewHolder to the views of one inflated row. The constructor
 * looks up the title text, the content text and the divider line by id and stores them in the
 * holder. unbind clears those references again, and a binding can be cleared only once.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SettingAdapter$SettingViewHolder_ViewBinding implements Unbinder {
  public SettingAdapter.SettingViewHolder target;

  @UiThread
  public SettingAdapter$SettingViewHolder_ViewBinding(SettingAdapter.SettingViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or has another view type, so
    // the row layout must contain all three ids.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.SettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;
    target.line = null;
  }
}
