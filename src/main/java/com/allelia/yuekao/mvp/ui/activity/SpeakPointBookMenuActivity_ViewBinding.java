/*
 * Binds SpeakPointBookMenuActivity's ListView by id from the source view and throws if it is
 * absent or of another type. unbind nulls the field and refuses a second call.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SpeakPointBookMenuActivity_ViewBinding implements Unbinder {
  private SpeakPointBookMenuActivity target;

  @UiThread
  public SpeakPointBookMenuActivity_ViewBinding(SpeakPointBookMenuActivity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakPointBookMenuActivity_ViewBinding(SpeakPointBookMenuActivity target, View source) {
    this.target = target;

    target.menuList = Utils.findRequiredViewAsType(source, R.id.common_listView, "field 'menuList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakPointBookMenuActivity target = this.target;
    // An already-cleared target means unbind was called before, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
  }
}
