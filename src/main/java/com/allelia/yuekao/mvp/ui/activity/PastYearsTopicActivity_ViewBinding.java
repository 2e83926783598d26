/*
 * Binds PastYearsTopicActivity's list view and empty-state text view by id, either from the
 * window's decor view or from a given root. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class PastYearsTopicActivity_ViewBinding implements Unbinder {
  public PastYearsTopicActivity target;

  @UiThread
  public PastYearsTopicActivity_ViewBinding(PastYearsTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastYearsTopicActivity_ViewBinding(PastYearsTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.past_years_topic_lv, "field 'mListView'", ListView.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastYearsTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.no_data_tv = null;
  }
}
