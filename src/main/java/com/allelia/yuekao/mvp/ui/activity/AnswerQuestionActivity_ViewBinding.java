/*
 * Binds AnswerQuestionActivity's pager and its four action buttons, sends each button's clicks to
 * onViewClicked through a debouncing listener, and loads the four favorite and note icons. The
 * button views are also kept in fields here so unbind can detach their listeners afterwards.
 * unbind clears the target first, so a second call throws, and then nulls the target's view fields
 * and the kept references.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  public AnswerQuestionActivity target;

  public View favoriteView;

  public View notesView;

  public View reviewView;

  public View settingView;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    // The decor view is the lookup root, so every id must exist in the activity's window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.answerQuestion_viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView followed by castView keeps the untyped view for listener removal while the
    // field receives the TextView. The description names both the field and the method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.answerQuestion_favorite_tv, "field 'favoriteTv' and method 'onViewClicked'");
    target.favoriteTv = Utils.castView(view, R.id.answerQuestion_favorite_tv, "field 'favoriteTv'", TextView.class);
    favoriteView = view;
    // The debouncing listener drops a click that follows another one before its re-enable has run
    // on the main thread. This sits in front of the activity's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerQuestion_notes_tv, "field 'notesTv' and method 'onViewClicked'");
    target.notesTv = Utils.castView(view, R.id.answerQuestion_notes_tv, "field 'notesTv'", TextView.class);
    notesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerQuestion_review_tv, "field 'reviewTv' and method 'onViewClicked'");
    target.reviewTv = Utils.castView(view, R.id.answerQuestion_review_tv, "field 'reviewTv'", TextView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerQuestion_setting_tv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.answerQuestion_setting_tv, "field 'settingTv'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The drawables are resolved with the source view's context, so the theme set in onCreate
    // applies to them.
    Context context = source.getContext();
    target.ic_favoriteNo = ContextCompat.getDrawable(context, R.drawable.ic_answer_favorite_no);
    target.ic_favorite = ContextCompat.getDrawable(context, R.drawable.ic_answer_favorite);
    target.ic_notesNo = ContextCompat.getDrawable(context, R.drawable.ic_answer_notes_no);
    target.ic_notes = ContextCompat.getDrawable(context, R.drawable.ic_answer_notes);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    // A null target means unbind already ran; clearing it before the fields makes repeated
    // unbinding fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.favoriteTv = null;
    target.notesTv = null;
    target.reviewTv = null;
    target.settingTv = null;

    // Detaching each listener drops its reference to the activity before the view reference is
    // cleared.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    notesView.setOnClickListener(null);
    notesView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
