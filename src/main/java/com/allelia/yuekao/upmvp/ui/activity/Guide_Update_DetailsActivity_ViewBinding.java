/*
 * Connects Guide_Update_DetailsActivity's web view and no-data text to their layout IDs and clears
 * them on unbind.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Guide_Update_DetailsActivity_ViewBinding implements Unbinder {
  private Guide_Update_DetailsActivity target;

  @UiThread
  public Guide_Update_DetailsActivity_ViewBinding(Guide_Update_DetailsActivity target) {
    // With no root given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Guide_Update_DetailsActivity_ViewBinding(Guide_Update_DetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, so the
    // layout must hold both.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide_Update_DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mWebView = null;
    target.tv_nodata = null;
  }
}
