/*
 * Wires MyQuestionFeedbackReplyDetailActivity's views with ButterKnife. The one-argument
 * constructor binds against the window's decor view. The two-argument constructor finds the
 * recycler view and puts debounced click listeners on the question area and the continue-feedback
 * button, both routed to onViewClicked. unbind detaches the listeners, clears the references and
 * works only once.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MyQuestionFeedbackReplyDetailActivity_ViewBinding implements Unbinder {
  public MyQuestionFeedbackReplyDetailActivity target;

  /**
   * Kept so unbind can remove the listener on the exam_question_fr view.
   */
  public View view2131296546;

  /**
   * Kept so unbind can remove the listener on the continue_feedback_tv view.
   */
  public View view2131296475;

  @UiThread
  public MyQuestionFeedbackReplyDetailActivity_ViewBinding(
      MyQuestionFeedbackReplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionFeedbackReplyDetailActivity_ViewBinding(
      final MyQuestionFeedbackReplyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the bound layout, so a layout change shows
    // up at bind time.
    view = Utils.findRequiredView(source, R.id.exam_question_fr, "method 'onViewClicked'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_feedback_tv, "method 'onViewClicked'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionFeedbackReplyDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
