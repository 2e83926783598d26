/*
 * Binds the list and no-data label of MyQuestionFeedbackReplyFragment from its layout, throwing if
 * either id is missing, and clears both references on unbind. No click listeners are attached
 * here, because the page sets its own item click handler.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MyQuestionFeedbackReplyFragment_ViewBinding implements Unbinder {
  public MyQuestionFeedbackReplyFragment target;

  @UiThread
  public MyQuestionFeedbackReplyFragment_ViewBinding(MyQuestionFeedbackReplyFragment target,
                                                     View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionFeedbackReplyFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.no_data_tv = null;
  }
}
