/*
 * Connects FeedbackActivity's title texts, input box and commit button to their layout IDs and
 * sends clicks on the back text and the commit button to onViewClicked. unbind clears the fields
 * and removes both click listeners, using the two views kept for that purpose.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back text.
   */
  private View backView;

  /**
   * Kept only so unbind can remove the click listener from the commit button.
   */
  private View commitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.commonTitle_back_tv, "field 'back_tv' and method 'onViewClicked'");
    target.back_tv = Utils.castView(view, R.id.commonTitle_back_tv, "field 'back_tv'", TextView.class);
    backView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleMyTitleTv = Utils.findRequiredViewAsType(source, R.id.commonTitle_title_tv, "field 'titleMyTitleTv'", TextView.class);
    target.feedBackContentEt = Utils.findRequiredViewAsType(source, R.id.feedBack_content_et, "field 'feedBackContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedBack_commit_btn, "field 'feedBackCommitBtn' and method 'onViewClicked'");
    target.feedBackCommitBtn = Utils.castView(view, R.id.feedBack_commit_btn, "field 'feedBackCommitBtn'", Button.class);
    commitView = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tv = null;
    target.titleMyTitleTv = null;
    target.feedBackContentEt = null;
    target.feedBackCommitBtn = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
