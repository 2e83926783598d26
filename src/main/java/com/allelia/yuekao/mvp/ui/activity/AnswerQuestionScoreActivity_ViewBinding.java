/*
 * Fills the score activity's twelve view fields from a root view and sends clicks on its five
 * clickable views to onViewClicked, which tells them apart by view id. Each clickable view is also
 * kept in its own field so unbind can detach the listener after the activity's fields are nulled.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class AnswerQuestionScoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  public AnswerQuestionScoreActivity target;

  /**
   * The five view fields below hold the clickable views only for detaching their listeners in
   * unbind.
   */
  public View continueFlView;

  public View favoriteFlView;

  public View wrongFlView;

  public View anewTvView;

  public View notesFlView;

  @UiThread
  public AnswerQuestionScoreActivity_ViewBinding(AnswerQuestionScoreActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionScoreActivity_ViewBinding(final AnswerQuestionScoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.answerScore_head_iv, "field 'headIv'", ImageView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.answerScore_tips_tv, "field 'tipsTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.answerScore_right_tv, "field 'rightTv'", TextView.class);
    target.answeredTv = Utils.findRequiredViewAsType(source, R.id.answerScore_answered_tv, "field 'answeredTv'", TextView.class);
    target.wrongTv = Utils.findRequiredViewAsType(source, R.id.answerScore_wrong_tv, "field 'wrongTv'", TextView.class);
    target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.answerScore_favorite_tv, "field 'favoriteTv'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.answerScore_notes_tv, "field 'notesTv'", TextView.class);
    // Clickable views are first found untyped so the same reference serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.answerScore_wrong_fl, "field 'wrongFl' and method 'onViewClicked'");
    target.wrongFl = Utils.castView(view, R.id.answerScore_wrong_fl, "field 'wrongFl'", FrameLayout.class);
    wrongFlView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, on top of the
    // ClickUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the favorite tile; all five listeners pass the clicked view through
    // unchanged.
    view = Utils.findRequiredView(source, R.id.answerScore_favorite_fl, "field 'favoriteFl' and method 'onViewClicked'");
    target.favoriteFl = Utils.castView(view, R.id.answerScore_favorite_fl, "field 'favoriteFl'", FrameLayout.class);
    favoriteFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerScore_notes_fl, "field 'notesFl' and method 'onViewClicked'");
    target.notesFl = Utils.castView(view, R.id.answerScore_notes_fl, "field 'notesFl'", FrameLayout.class);
    notesFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerScore_continue_fl, "field 'continueFl' and method 'onViewClicked'");
    target.continueFl = Utils.castView(view, R.id.answerScore_continue_fl, "field 'continueFl'", FrameLayout.class);
    continueFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerScore_anew_tv, "field 'anewTv' and method 'onViewClicked'");
    target.anewTv = Utils.castView(view, R.id.answerScore_anew_tv, "field 'anewTv'", TextView.class);
    anewTvView = view;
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
    AnswerQuestionScoreActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that was filled in the constructor, so the activity holds no views after
    // unbinding.
    target.headIv = null;
    target.tipsTv = null;
    target.rightTv = null;
    target.answeredTv = null;
    target.wrongTv = null;
    target.favoriteTv = null;
    target.notesTv = null;
    target.wrongFl = null;
    target.favoriteFl = null;
    target.notesFl = null;
    target.continueFl = null;
    target.anewTv = null;

    // Listeners are removed through the saved references, because the activity's matching fields
    // were nulled above.
    wrongFlView.setOnClickListener(null);
    wrongFlView = null;
    favoriteFlView.setOnClickListener(null);
    favoriteFlView = null;
    notesFlView.setOnClickListener(null);
    notesFlView = null;
    continueFlView.setOnClickListener(null);
    continueFlView = null;
    anewTvView.setOnClickListener(null);
    anewTvView = null;
  }
}
