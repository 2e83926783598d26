/*
 * Looks up the list, back arrow and header text of Chapter_Exercise_level_Three in a source view,
 * writes them into the activity's fields, and nulls them again on unbind.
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

public class Chapter_Exercise_level_Three_ViewBinding implements Unbinder {
  private Chapter_Exercise_level_Three target;

  @UiThread
  public Chapter_Exercise_level_Three_ViewBinding(Chapter_Exercise_level_Three target) {
    // Without an explicit source view, lookups start at the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chapter_Exercise_level_Three_ViewBinding(Chapter_Exercise_level_Three target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.chapterLevelThreeList = Utils.findRequiredViewAsType(source, R.id.chapter_level_three_list, "field 'chapterLevelThreeList'", ListView.class);
    target.backLeverThreeActivity = Utils.findRequiredViewAsType(source, R.id.backLeverThreeActivity, "field 'backLeverThreeActivity'", ImageView.class);
    target.chapterLevelThreeText = Utils.findRequiredViewAsType(source, R.id.chapter_level_three_text, "field 'chapterLevelThreeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chapter_Exercise_level_Three target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterLevelThreeList = null;
    target.backLeverThreeActivity = null;
    target.chapterLevelThreeText = null;
  }
}
