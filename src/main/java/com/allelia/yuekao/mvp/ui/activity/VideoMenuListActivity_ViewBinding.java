/*
 * Binds the single ListView with id common_listView into VideoMenuListActivity.otherMenuList and
 * clears it on unbind. The lookup is required, so the layout must contain that id as a ListView.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class VideoMenuListActivity_ViewBinding implements Unbinder {
  private VideoMenuListActivity target;

  @UiThread
  public VideoMenuListActivity_ViewBinding(VideoMenuListActivity target) {
    // The decor view root means this works only after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMenuListActivity_ViewBinding(VideoMenuListActivity target, View source) {
    this.target = target;

    target.otherMenuList = Utils.findRequiredViewAsType(source, R.id.common_listView, "field 'otherMenuList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherMenuList = null;
  }
}
