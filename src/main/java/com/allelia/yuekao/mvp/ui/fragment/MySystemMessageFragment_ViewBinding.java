/*
 * Binds MySystemMessageFragment's list and no-data label from its layout, throwing if either id is
 * missing, and nulls both on unbind.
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

public class MySystemMessageFragment_ViewBinding implements Unbinder {
  public MySystemMessageFragment target;

  @UiThread
  public MySystemMessageFragment_ViewBinding(MySystemMessageFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySystemMessageFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mNoDataTv = null;
  }
}
