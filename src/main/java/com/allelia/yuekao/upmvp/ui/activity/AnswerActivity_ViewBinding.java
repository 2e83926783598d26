/*
 * Connects an AnswerActivity to its layout. The constructor looks up the question pager and five
 * bottom-bar text views, stores them in the activity's fields, and sends taps on the five buttons
 * to onViewClicked. The view references kept here serve unbind, which clears the fields and the
 * listeners and may run once per binding.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

/**
 * Binds the pager and the five bottom-bar buttons; every button goes to onViewClicked, which
 * tells them apart by id.
 */
public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AnswerActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the view after clearing them.
   */
  private View collectView;

  private View noteView;

  private View cardView;

  private View fontView;

  private View resultView;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout mismatch fails here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.answer_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.answer_collect_tv, "field 'collect_tv' and method 'onViewClicked'");
    target.collect_tv = Utils.castView(view, R.id.answer_collect_tv, "field 'collect_tv'", TextView.class);
    collectView = view;
    // DebouncingOnClickListener drops rapid repeat taps, then passes the view to onViewClicked,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_note_tv, "field 'note_tv' and method 'onViewClicked'");
    target.note_tv = Utils.castView(view, R.id.answer_note_tv, "field 'note_tv'", TextView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_card_tv, "field 'card_tv' and method 'onViewClicked'");
    target.card_tv = Utils.castView(view, R.id.answer_card_tv, "field 'card_tv'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_font_tv, "field 'font_tv' and method 'onViewClicked'");
    target.font_tv = Utils.castView(view, R.id.answer_font_tv, "field 'font_tv'", TextView.class);
    fontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_result_tv, "field 'result_tv' and method 'onViewClicked'");
    target.result_tv = Utils.castView(view, R.id.answer_result_tv, "field 'result_tv'", TextView.class);
    resultView = view;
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
    AnswerActivity target = this.target;
    // A second unbind throws here instead of failing on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer points at its views.
    target.viewPager = null;
    target.collect_tv = null;
    target.note_tv = null;
    target.card_tv = null;
    target.font_tv = null;
    target.result_tv = null;

    // Listeners are removed before the references are dropped, so a late tap cannot call
    // onViewClicked on an unbound activity.
    collectView.setOnClickListener(null);
    collectView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    fontView.setOnClickListener(null);
    fontView = null;
    resultView.setOnClickListener(null);
    resultView = null;
  }
}
