/*
 * Binds CourseBookActivity's list view by ID and clears it on unbind. The single-argument
 * constructor uses the window's decor view as the search root.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class CourseBookActivity_ViewBinding implements Unbinder {
  public CourseBookActivity target;

  @UiThread
  public CourseBookActivity_ViewBinding(CourseBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBookActivity_ViewBinding(CourseBookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks course_listView or if that view is not a
    // ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.course_listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBookActivity target = this.target;
    // unbind works only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
