/*
 * Binds SpeakPointChapterMenuActivity's ExpandableListView by id from the source view and throws
 * if it is missing or of the wrong type. unbind nulls the field and can be called once only.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class SpeakPointChapterMenuActivity_ViewBinding implements Unbinder {
  private SpeakPointChapterMenuActivity target;

  @UiThread
  public SpeakPointChapterMenuActivity_ViewBinding(SpeakPointChapterMenuActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakPointChapterMenuActivity_ViewBinding(SpeakPointChapterMenuActivity target,
      View source) {
    this.target = target;

    target.showLists = Utils.findRequiredViewAsType(source, R.id.show_lists, "field 'showLists'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakPointChapterMenuActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLists = null;
  }
}
