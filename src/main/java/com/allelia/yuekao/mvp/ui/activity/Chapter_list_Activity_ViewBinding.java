/*
 * Binds the back arrow, progress bar, four count text views, stats container and list of
 * Chapter_list_Activity from a source view into its fields, and clears all eight on unbind. The
 * ButterKnife.bind(this) call in that activity's onCreate is what reaches these lookups, so every
 * one of these ids must exist in its layout.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

public class Chapter_list_Activity_ViewBinding implements Unbinder {
  private Chapter_list_Activity target;

  @UiThread
  public Chapter_list_Activity_ViewBinding(Chapter_list_Activity target) {
    // The one-argument form searches the window's decor view, which is why the activity binds only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chapter_list_Activity_ViewBinding(Chapter_list_Activity target, View source) {
    this.target = target;

    target.backChapter = Utils.findRequiredViewAsType(source, R.id.backChapter, "field 'backChapter'", ImageView.class);
    // Each required lookup throws if the id is absent or the view has another type. A layout
    // change that drops one of these ids therefore fails at bind time rather than later.
    target.airProgressBar = Utils.findRequiredViewAsType(source, R.id.air_ProgressBar, "field 'airProgressBar'", AttendanceProgressBar.class);
    target.answeredTextYellow = Utils.findRequiredViewAsType(source, R.id.answered_Text_Yellow, "field 'answeredTextYellow'", TextView.class);
    target.answeredTextWrite = Utils.findRequiredViewAsType(source, R.id.answered_Text_Write, "field 'answeredTextWrite'", TextView.class);
    target.rightTextYellow = Utils.findRequiredViewAsType(source, R.id.right_Text_Yellow, "field 'rightTextYellow'", TextView.class);
    target.rightTextWrite = Utils.findRequiredViewAsType(source, R.id.right_Text_Write, "field 'rightTextWrite'", TextView.class);
    target.MoniAndLiNian = Utils.findRequiredViewAsType(source, R.id.MoniAndLiNian, "field 'MoniAndLiNian'", LinearLayout.class);
    target.chapterListView = Utils.findRequiredViewAsType(source, R.id.chapter_ListView, "field 'chapterListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chapter_list_Activity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added to one list must be
    // added to the other.
    target.backChapter = null;
    target.airProgressBar = null;
    target.answeredTextYellow = null;
    target.answeredTextWrite = null;
    target.rightTextYellow = null;
    target.rightTextWrite = null;
    target.MoniAndLiNian = null;
    target.chapterListView = null;
  }
}
