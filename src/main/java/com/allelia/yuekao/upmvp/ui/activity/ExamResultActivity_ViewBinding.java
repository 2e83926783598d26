/*
 * Binds the score screen's progress bar, three text views, grid and review button to
 * ExamResultActivity's fields, and routes review-button clicks to onViewClicked. Views are looked
 * up under the given source view, or under the window decor view when the one-argument constructor
 * is used. A missing or wrongly typed view throws.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  /**
   * The button view is kept here so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View reviewBtnView;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.examResult_progressBar, "field 'progressBar'", AttendanceProgressBar.class);
    target.correctRateTv = Utils.findRequiredViewAsType(source, R.id.examResult_correctRate_tv, "field 'correctRateTv'", TextView.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.examResult_rightNum_tv, "field 'rightNumTv'", TextView.class);
    target.scoreAndTimeTv = Utils.findRequiredViewAsType(source, R.id.examResult_scoreAndTime_tv, "field 'scoreAndTimeTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.examResult_grid, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.examResult_review_btn, "field 'reviewBtn' and method 'onViewClicked'");
    target.reviewBtn = Utils.castView(view, R.id.examResult_review_btn, "field 'reviewBtn'", Button.class);
    reviewBtnView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed: target is read and nulled first, so a second call finds null and
    // throws. The fields are nulled and the listener is detached, so the button no longer reaches
    // the activity.
    ExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.correctRateTv = null;
    target.rightNumTv = null;
    target.scoreAndTimeTv = null;
    target.gridView = null;
    target.reviewBtn = null;

    reviewBtnView.setOnClickListener(null);
    reviewBtnView = null;
  }
}
