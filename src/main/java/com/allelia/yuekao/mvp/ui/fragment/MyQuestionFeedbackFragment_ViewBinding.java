/*
 * Binds MyQuestionFeedbackFragment's pager, tab layout, tab labels and reply badge, and fills its
 * colour and drawable fields from the layout's context. Both tab labels forward clicks to the
 * fragment's onViewClicked. Their views are kept in view28 and view39 so unbind can remove those
 * listeners. unbind may run once; it clears the view fields but leaves the resolved colours and
 * drawables on the fragment.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MyQuestionFeedbackFragment_ViewBinding implements Unbinder {
  public MyQuestionFeedbackFragment target;

  public View view39;

  public View view28;

  @UiThread
  public MyQuestionFeedbackFragment_ViewBinding(final MyQuestionFeedbackFragment target,
                                                View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.myQuestionFeedback_tabLayout, "field 'mTabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unReply_tv, "field 'unReply_tv' and method 'onViewClicked'");
    target.unReply_tv = Utils.castView(view, R.id.unReply_tv, "field 'unReply_tv'", TextView.class);
    view28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is made for the badge.
    target.reply_badge = Utils.findRequiredView(source, R.id.reply_badge, "field 'reply_badge'");
    view = Utils.findRequiredView(source, R.id.reply_tv, "field 'reply_tv' and method 'onViewClicked'");
    target.reply_tv = Utils.castView(view, R.id.reply_tv, "field 'reply_tv'", TextView.class);
    view39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resources are resolved against the inflated layout's context, so colours and drawables
    // follow the same theme as the views they style.
    Context context = source.getContext();
    target.colorTheme = ContextCompat.getColor(context, R.color.colorTheme);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.bg_tab_feedback_unselected = ContextCompat.getDrawable(context, R.drawable.bg_tab_feedback_unselected);
    target.bg_tab_feedback_selected = ContextCompat.getDrawable(context, R.drawable.bg_tab_feedback_selected);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionFeedbackFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.unReply_tv = null;
    target.reply_badge = null;
    target.reply_tv = null;

    // Detaching the listeners stops the label views from keeping the fragment reachable through
    // the captured target.
    view28.setOnClickListener(null);
    view28 = null;
    view39.setOnClickListener(null);
    view39 = null;
  }
}
