/*
 * Finds the back image, title text and list of Chapter_Exercise_Level_Two by ID and assigns them
 * to its fields; unbind sets them back to null.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Chapter_Exercise_Level_Two_ViewBinding implements Unbinder {
  private Chapter_Exercise_Level_Two target;

  /**
   * With no explicit root, the views are looked up in the activity's window decor view.
   */
  @UiThread
  public Chapter_Exercise_Level_Two_ViewBinding(Chapter_Exercise_Level_Two target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chapter_Exercise_Level_Two_ViewBinding(Chapter_Exercise_Level_Two target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than on first use.
    target.backActivity = Utils.findRequiredViewAsType(source, R.id.backActivity, "field 'backActivity'", ImageView.class);
    target.chapterLevelTwoList = Utils.findRequiredViewAsType(source, R.id.chapter_level_two_list, "field 'chapterLevelTwoList'", ListView.class);
    target.chapterLevelTwoText = Utils.findRequiredViewAsType(source, R.id.chapter_level_two_text, "field 'chapterLevelTwoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chapter_Exercise_Level_Two target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backActivity = null;
    target.chapterLevelTwoList = null;
    target.chapterLevelTwoText = null;
  }
}
