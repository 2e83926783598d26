/*
 * Fills the feedback activity's view fields from a root view and sends submit-button clicks to
 * commitBtn; unbind clears the fields and the listener.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AnswerQuestionFeedbackActivity_ViewBinding implements Unbinder {
  public AnswerQuestionFeedbackActivity target;

  public View goBtnView;

  @UiThread
  public AnswerQuestionFeedbackActivity_ViewBinding(AnswerQuestionFeedbackActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionFeedbackActivity_ViewBinding(final AnswerQuestionFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so a layout
    // change surfaces here.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.input_et = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'input_et'", EditText.class);
    target.inputNum_tv = Utils.findRequiredViewAsType(source, R.id.inputNum_tv, "field 'inputNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'commitBtn'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    goBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow another click too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionFeedbackActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.listView = null;
    target.input_et = null;
    target.inputNum_tv = null;
    target.go_btn = null;

    // The listener is cleared through the saved view reference, because target.go_btn has already
    // been nulled.
    goBtnView.setOnClickListener(null);
    goBtnView = null;
  }
}
