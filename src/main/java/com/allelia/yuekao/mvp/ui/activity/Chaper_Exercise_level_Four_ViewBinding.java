/*
 * Binds the back image, title text and list of Chaper_Exercise_level_Four into its fields and
 * sends clicks on the back image to onViewClicked; unbind undoes both.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Chaper_Exercise_level_Four_ViewBinding implements Unbinder {
  private Chaper_Exercise_level_Four target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public Chaper_Exercise_level_Four_ViewBinding(Chaper_Exercise_level_Four target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chaper_Exercise_level_Four_ViewBinding(final Chaper_Exercise_level_Four target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the back view is missing, and the message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.backLeverFourActivity, "field 'backLeverFourActivity' and method 'onViewClicked'");
    target.backLeverFourActivity = Utils.castView(view, R.id.backLeverFourActivity, "field 'backLeverFourActivity'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a rapid second click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the ID is missing or the view has a different type.
    target.chapterLevelFourText = Utils.findRequiredViewAsType(source, R.id.chapter_level_Four_text, "field 'chapterLevelFourText'", TextView.class);
    target.chapterLevelFourList = Utils.findRequiredViewAsType(source, R.id.chapter_level_Four_list, "field 'chapterLevelFourList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chaper_Exercise_level_Four target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLeverFourActivity = null;
    target.chapterLevelFourText = null;
    target.chapterLevelFourList = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
