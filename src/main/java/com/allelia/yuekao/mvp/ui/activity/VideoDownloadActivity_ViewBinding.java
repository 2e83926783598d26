/*
 * Binds VideoDownloadActivity's list, storage bar, pause-all, select-all, delete and select bar
 * views by resource id. The three button views also route their clicks to the activity's
 * onViewClicked, which tells them apart by view id. The constructor keeps those three views so
 * unbind can remove their click listeners as well as null the activity's fields.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class VideoDownloadActivity_ViewBinding implements Unbinder {
  public VideoDownloadActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  public View pauseAllView;

  public View selectAllView;

  public View deleteView;

  @UiThread
  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.videoDownload_listView, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.videoDownload_ram_progress, "field 'progressBar'", ProgressBar.class);
    target.ram_tv = Utils.findRequiredViewAsType(source, R.id.videoDownload_ram_tv, "field 'ram_tv'", TextView.class);
    target.ram_fl = Utils.findRequiredViewAsType(source, R.id.videoDownload_ram_fl, "field 'ram_fl'", FrameLayout.class);
    // The untyped view is looked up first so the same instance can be cast for the field, stored
    // for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.videoDownload_pauseAll_tv, "field 'pauseAll_tv' and method 'onViewClicked'");
    target.pauseAll_tv = Utils.castView(view, R.id.videoDownload_pauseAll_tv, "field 'pauseAll_tv'", TextView.class);
    pauseAllView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before onViewClicked runs.
    // The activity still adds its own isFastClick checks on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoDownload_selectAll_tv, "field 'selectAll_tv' and method 'onViewClicked'");
    target.selectAll_tv = Utils.castView(view, R.id.videoDownload_selectAll_tv, "field 'selectAll_tv'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoDownload_delete_tv, "field 'delete_tv' and method 'onViewClicked'");
    target.delete_tv = Utils.castView(view, R.id.videoDownload_delete_tv, "field 'delete_tv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select/delete bar has no click binding, so it only needs a typed lookup.
    target.selectAllDelete_ll = Utils.findRequiredViewAsType(source, R.id.videoDownload_selectAllDelete_ll, "field 'selectAllDelete_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call throw at the check above.
    this.target = null;

    target.listView = null;
    target.progressBar = null;
    target.ram_tv = null;
    target.ram_fl = null;
    target.pauseAll_tv = null;
    target.selectAll_tv = null;
    target.delete_tv = null;
    target.selectAllDelete_ll = null;

    // The listeners are detached because each one captures the activity as target; the stored
    // views are then released.
    pauseAllView.setOnClickListener(null);
    pauseAllView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
