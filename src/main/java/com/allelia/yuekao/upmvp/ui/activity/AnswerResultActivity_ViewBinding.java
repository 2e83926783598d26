/*
 * Connects AnswerResultActivity's annotated fields to the layout's views by id, and sends clicks
 * on both the continue area and the redo text to the single onViewClicked method, which tells them
 * apart by view id; unbind releases all of it. Each of the seven lookups is required, so a layout
 * lacking any of the ids fails during binding rather than later.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.ui.view.NoScrollListView;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  private View continueView;

  private View renewView;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Uses the window's decor view as the search root, which holds the content view once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.answerResult_head_iv, "field 'head_iv'", ImageView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.answerResult_tips_tv, "field 'tips_tv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.answerResult_right_tv, "field 'right_tv'", TextView.class);
    target.answered_tv = Utils.findRequiredViewAsType(source, R.id.answerResult_answered_tv, "field 'answered_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.answerResult_nsListView, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.answerResult_continue_fl, "field 'continue_fl' and method 'onViewClicked'");
    target.continue_fl = Utils.castView(view, R.id.answerResult_continue_fl, "field 'continue_fl'", FrameLayout.class);
    // The raw views are kept in continueView and renewView so that unbind can remove their
    // listeners.
    continueView = view;
    // The listener ignores further clicks until the main thread has handled the current one, so a
    // fast double tap on either view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerResult_renew_tv, "field 'renew_tv' and method 'onViewClicked'");
    target.renew_tv = Utils.castView(view, R.id.answerResult_renew_tv, "field 'renew_tv'", TextView.class);
    renewView = view;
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
    AnswerResultActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.tips_tv = null;
    target.right_tv = null;
    target.answered_tv = null;
    target.listView = null;
    target.continue_fl = null;
    target.renew_tv = null;

    // Removing the listeners drops their references to the activity once the bindings are cleared.
    continueView.setOnClickListener(null);
    continueView = null;
    renewView.setOnClickListener(null);
    renewView = null;
  }
}
