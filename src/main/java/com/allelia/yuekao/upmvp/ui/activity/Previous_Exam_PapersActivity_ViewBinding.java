/*
 * Binds Previous_Exam_PapersActivity's list and no-data text by id on construction, throwing if
 * either is missing or has the wrong type, and nulls both on unbind.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Previous_Exam_PapersActivity_ViewBinding implements Unbinder {
  private Previous_Exam_PapersActivity target;

  @UiThread
  public Previous_Exam_PapersActivity_ViewBinding(Previous_Exam_PapersActivity target) {
    // When no root view is given, lookup uses the window's decor view, so the content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Previous_Exam_PapersActivity_ViewBinding(Previous_Exam_PapersActivity target,
      View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.nodata_tv, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Previous_Exam_PapersActivity target = this.target;
    // Calling unbind twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTextView = null;
  }
}
