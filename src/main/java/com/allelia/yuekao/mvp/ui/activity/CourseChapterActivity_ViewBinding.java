/*
 * Binds CourseChapterActivity's list, the select-all and cache text views and the batch group, and
 * routes clicks on both text views to onViewClicked. It keeps its own references to the two
 * clickable views so unbind can detach their listeners after clearing the activity's fields. The
 * single-argument constructor searches from the window's decor view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class CourseChapterActivity_ViewBinding implements Unbinder {
  public CourseChapterActivity target;

  /**
   * Held only so that unbind can remove the click listeners from these views.
   */
  public View selAllView;
  public View cacheView;

  @UiThread
  public CourseChapterActivity_ViewBinding(CourseChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseChapterActivity_ViewBinding(CourseChapterActivity target, View source) {
    this.target = target;

    View view;
    target.expandableLV = Utils.findRequiredViewAsType(source, R.id.courseChapter_expandableLV, "field 'expandableLV'", ExpandableListView.class);
    // findRequiredView and castView throw if the ID is missing or the view has a different type;
    // the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.courseChapter_selAll_tv, "field 'selAll_tv' and method 'onViewClicked'");
    target.selAll_tv = Utils.castView(view, R.id.courseChapter_selAll_tv, "field 'selAll_tv'", TextView.class);
    selAllView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable, posted to the
    // main thread, has run, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseChapter_cache_tv, "field 'cache_tv' and method 'onViewClicked'");
    target.cache_tv = Utils.castView(view, R.id.courseChapter_cache_tv, "field 'cache_tv'", TextView.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.group = Utils.findRequiredViewAsType(source, R.id.courseChapter_group, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChapterActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLV = null;
    target.selAll_tv = null;
    target.cache_tv = null;
    target.group = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    selAllView.setOnClickListener(null);
    selAllView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
  }
}
