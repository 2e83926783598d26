/*
 * Connects an ExamAnswerActivity to its layout. It looks up the timer text, the pager and the
 * collect, card and submit buttons, stores them in the activity's fields, and sends taps on all
 * three buttons to onViewClicked. unbind, allowed once, clears those fields and the button
 * listeners.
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
 * Binds the timer, the pager and the three bottom-bar buttons; the buttons go to onViewClicked.
 */
public class ExamAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private ExamAnswerActivity target;

  private View collectView;

  private View cardView;

  private View submitView;

  @UiThread
  public ExamAnswerActivity_ViewBinding(ExamAnswerActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAnswerActivity_ViewBinding(final ExamAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or its view
    // is not of the expected type.
    target.examTime_tv = Utils.findRequiredViewAsType(source, R.id.examAnswer_time_tv, "field 'examTime_tv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.examAnswer_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.examAnswer_collect_tv, "field 'collect_tv' and method 'onViewClicked'");
    target.collect_tv = Utils.castView(view, R.id.examAnswer_collect_tv, "field 'collect_tv'", TextView.class);
    collectView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onViewClicked, which also
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.examAnswer_card_tv, "field 'card_tv' and method 'onViewClicked'");
    target.card_tv = Utils.castView(view, R.id.examAnswer_card_tv, "field 'card_tv'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.examAnswer_submit_tv, "field 'submit_tv' and method 'onViewClicked'");
    target.submit_tv = Utils.castView(view, R.id.examAnswer_submit_tv, "field 'submit_tv'", TextView.class);
    submitView = view;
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
    ExamAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds its views.
    target.examTime_tv = null;
    target.viewPager = null;
    target.collect_tv = null;
    target.card_tv = null;
    target.submit_tv = null;

    // Listeners go before the references, so no tap reaches the activity after unbinding.
    collectView.setOnClickListener(null);
    collectView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
