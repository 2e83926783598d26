/*
 * Attaches the detail screen's pager, its three navigation texts, two colours and six drawables to
 * a QuestionSecretDetailActivity. Clicks on previous, directory and next are routed to the
 * activity's single onViewClicked. The three view fields keep those clicked views so that unbind
 * can detach their listeners. Colours and drawables are resolved once from the source view's
 * context, and unbind leaves them in place: it clears only the four views and the listeners. A
 * second unbind throws because target is already null.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollViewPager;

public class QuestionSecretDetailActivity_ViewBinding implements Unbinder {

  public QuestionSecretDetailActivity target;

  public View previousView;

  public View directoryView;

  public View nextView;

  @UiThread
  public QuestionSecretDetailActivity_ViewBinding(QuestionSecretDetailActivity target) {
    // Uses the decor view as the lookup root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSecretDetailActivity_ViewBinding(final QuestionSecretDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the pager id is missing or the view is not a NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.secretDetail_viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The same view serves both as the previous_tv field and as a click source.
    view = Utils.findRequiredView(source, R.id.secretDetail_previous_tv, "field 'previous_tv' and method 'onViewClicked'");
    target.previous_tv = Utils.castView(view, R.id.secretDetail_previous_tv, "field 'previous_tv'", TextView.class);
    previousView = view;
    // Repeated clicks are ignored until the current click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secretDetail_directory_tv, "field 'directory_tv' and method 'onViewClicked'");
    target.directory_tv = Utils.castView(view, R.id.secretDetail_directory_tv, "field 'directory_tv'", TextView.class);
    directoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secretDetail_next_tv, "field 'next_tv' and method 'onViewClicked'");
    target.next_tv = Utils.castView(view, R.id.secretDetail_next_tv, "field 'next_tv'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // All colours and drawables below resolve against this context, so they follow its theme and
    // configuration.
    Context context = source.getContext();
    target.gray_204 = ContextCompat.getColor(context, R.color.gray_204);
    target.black_51 = ContextCompat.getColor(context, R.color.black_51);
    target.ic_right_dark = ContextCompat.getDrawable(context, R.drawable.ic_right_dark);
    target.ic_right_black = ContextCompat.getDrawable(context, R.drawable.ic_right_black);
    target.ic_left_black = ContextCompat.getDrawable(context, R.drawable.ic_left_black);
    target.ic_left_dark = ContextCompat.getDrawable(context, R.drawable.ic_left_dark);
    target.collect_secret_select = ContextCompat.getDrawable(context, R.drawable.collect_secret_select);
    target.collect_secret_unSelect = ContextCompat.getDrawable(context, R.drawable.collect_secret_unselect);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSecretDetailActivity target = this.target;
    // Blocks a second unbind after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.previous_tv = null;
    target.directory_tv = null;
    target.next_tv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    previousView.setOnClickListener(null);
    previousView = null;
    directoryView.setOnClickListener(null);
    directoryView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
