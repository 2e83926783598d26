/*
 * Binds VideoListFragment's expandable chapter list from its layout with ButterKnife and sets it
 * to null on unbind.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  public VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name if the id is missing or the view has the
    // wrong type.
    target.expandableLV = Utils.findRequiredViewAsType(source, R.id.courseChapter_expandableLV, "field 'expandableLV'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLV = null;
  }
}
