/*
 * Binds the score screen's views to fields of AnswerExamScoreActivity, and later releases them.
 * The one-argument constructor passes the activity's window decor view to the two-argument
 * constructor as the lookup root. That constructor fills seven fields, and each lookup throws if
 * its id is missing or the view has a different type. unbind clears the target reference first and
 * then nulls every field it set.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

public class AnswerExamScoreActivity_ViewBinding implements Unbinder {
  public AnswerExamScoreActivity target;

  @UiThread
  public AnswerExamScoreActivity_ViewBinding(AnswerExamScoreActivity target) {
    // Every id below must be found under the decor view, so it must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerExamScoreActivity_ViewBinding(AnswerExamScoreActivity target, View source) {
    this.target = target;

    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.examScore_progressBar1, "field 'progressBar1'", AttendanceProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.examScore_progressBar2, "field 'progressBar2'", AttendanceProgressBar.class);
    target.correctRateTv = Utils.findRequiredViewAsType(source, R.id.examScore_correctRate_tv, "field 'correctRateTv'", TextView.class);
    target.rightNumTv = Utils.findRequiredViewAsType(source, R.id.examScore_rightNum_tv, "field 'rightNumTv'", TextView.class);
    target.scoreAndTimeTv = Utils.findRequiredViewAsType(source, R.id.examScore_scoreAndTime_tv, "field 'scoreAndTimeTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.examScore_gridView, "field 'gridView'", GridView.class);
    target.reviewBtn = Utils.findRequiredViewAsType(source, R.id.examScore_review_btn, "field 'reviewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerExamScoreActivity target = this.target;
    // A null target means unbind already ran. Clearing the reference before nulling the fields
    // makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
    target.progressBar2 = null;
    target.correctRateTv = null;
    target.rightNumTv = null;
    target.scoreAndTimeTv = null;
    target.gridView = null;
    target.reviewBtn = null;
  }
}
