/*
 * Links the five views of a system-message row to the holder's fields and clears them on unbind. A
 * lookup throws if an id is missing from the row, or, for typed fields, if the view has another
 * class; line is taken as a plain View. unbind nulls target first, so any second call throws
 * IllegalStateException.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MySystemMessageAdapter$MySystemMessageHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings cleared.
   */
  public MySystemMessageAdapter.MySystemMessageHolder target;

  @UiThread
  public MySystemMessageAdapter$MySystemMessageHolder_ViewBinding(
      MySystemMessageAdapter.MySystemMessageHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.badge_iv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badge_iv'", ImageView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySystemMessageAdapter.MySystemMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.badge_iv = null;
    target.time_tv = null;
    target.line = null;
    target.content_tv = null;
  }
}
