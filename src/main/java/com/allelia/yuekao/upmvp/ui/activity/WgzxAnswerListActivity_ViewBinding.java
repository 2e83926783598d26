/*
 * Wires the answer-list activity's views to its fields when constructed, and undoes that on
 * unbind. The constructor looks up six views by id and stores them on the target. It then gives
 * the search, previous and next views one debouncing click listener each, and all three forward to
 * the activity's onViewClicked, which must tell them apart by the view passed in. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind works once;
 * after it the activity's bound fields are null.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

/**
 * Binds the search bar, the pager, the empty text and the page bar; the search, previous and
 * next buttons go to onViewClicked.
 */
public class WgzxAnswerListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  private WgzxAnswerListActivity target;

  private View searchView;

  private View previousView;

  private View nextView;

  @UiThread
  public WgzxAnswerListActivity_ViewBinding(WgzxAnswerListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WgzxAnswerListActivity_ViewBinding(final WgzxAnswerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.wgzxAnswerList_search_ll, "field 'search_ll'", LinearLayout.class);
    target.keyword_et = Utils.findRequiredViewAsType(source, R.id.wgzxAnswerList_keyword_et, "field 'keyword_et'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.wgzxAnswerList_viewPager, "field 'viewPager'", ViewPager.class);
    target.empty_tv = Utils.findRequiredViewAsType(source, R.id.wgzxAnswerList_empty_tv, "field 'empty_tv'", TextView.class);
    target.pageBar_ll = Utils.findRequiredViewAsType(source, R.id.wgzxAnswerList_pageBar_ll, "field 'pageBar_ll'", LinearLayout.class);
    target.page_tv = Utils.findRequiredViewAsType(source, R.id.wgzxAnswerList_page_tv, "field 'page_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wgzxAnswerList_search_tv, "method 'onViewClicked'");
    searchView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until a
    // re-enable posted after this click has run, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wgzxAnswerList_previous_tv, "method 'onViewClicked'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wgzxAnswerList_next_tv, "method 'onViewClicked'");
    nextView = view;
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
    WgzxAnswerListActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_ll = null;
    target.keyword_et = null;
    target.viewPager = null;
    target.empty_tv = null;
    target.pageBar_ll = null;
    target.page_tv = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which hold the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
