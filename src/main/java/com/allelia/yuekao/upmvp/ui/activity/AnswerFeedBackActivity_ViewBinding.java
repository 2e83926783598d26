/*
 * Wires AnswerFeedBackActivity's annotated view fields to the views of its layout and routes
 * clicks on the submit button to onViewClicked; unbind undoes both. Every lookup is required, so a
 * layout without one of the five ids fails while binding runs.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.ui.view.NoScrollListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AnswerFeedBackActivity_ViewBinding implements Unbinder {
  private AnswerFeedBackActivity target;

  private View determineView;

  @UiThread
  public AnswerFeedBackActivity_ViewBinding(AnswerFeedBackActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerFeedBackActivity_ViewBinding(final AnswerFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.answerFeedback_flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.answerFeedback_NSListView, "field 'listView'", NoScrollListView.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.answerFeedback_input_et, "field 'input_et'", EditText.class);
    target.inputNum_tv = Utils.findRequiredViewAsType(source, R.id.answerFeedback_inputNum_tv, "field 'inputNum_tv'", TextView.class);
    // The button's view is kept in determineView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.answerFeedback_determine_btn, "field 'determine_btn' and method 'onViewClicked'");
    target.determine_btn = Utils.castView(view, R.id.answerFeedback_determine_btn, "field 'determine_btn'", Button.class);
    determineView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFeedBackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.listView = null;
    target.input_et = null;
    target.inputNum_tv = null;
    target.determine_btn = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
