/*
 * Attaches the question-list screen's views, three click handlers and an edit drawable to a
 * QuestionSecretActivity, and releases them again in unbind. The constructor looks up each
 * required view by id under the source view and casts the typed ones. Clicks on the select text,
 * the toolbar right text and the delete text all go to the activity's single onViewClicked. Those
 * three views are kept in fields so that unbind can detach their listeners. unbind may run only
 * once per binding, because a second call finds target null and throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class QuestionSecretActivity_ViewBinding implements Unbinder {

  public QuestionSecretActivity target;

  public View selectTvView;

  public View rightTextView;

  public View deleteView;

  @UiThread
  public QuestionSecretActivity_ViewBinding(QuestionSecretActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSecretActivity_ViewBinding(final QuestionSecretActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // RecyclerView.
    target.question_rlv = Utils.findRequiredViewAsType(source, R.id.question_rlv, "field 'question_rlv'", RecyclerView.class);
    target.selected_linear = Utils.findRequiredViewAsType(source, R.id.selected_linear, "field 'selected_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'onViewClicked'");
    target.select_tv = Utils.castView(view, R.id.select_tv, "field 'select_tv'", TextView.class);
    // Kept so unbind can remove this view's listener later.
    selectTvView = view;
    // The debouncing listener ignores further clicks until the current click has been dispatched,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    // The toolbar right text is bound only for its click and gets no activity field.
    view = Utils.findRequiredView(source, R.id.commonToolbar_rightText_tv, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Loaded once from the source view's context; unbind does not clear it.
    target.ic_edit = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_edit);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSecretActivity target = this.target;
    // Guards against a second unbind, after target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_rlv = null;
    target.selected_linear = null;
    target.select_tv = null;
    target.no_data_tv = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it alive.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
