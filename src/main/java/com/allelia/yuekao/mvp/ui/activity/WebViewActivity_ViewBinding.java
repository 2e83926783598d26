/*
 * Connects WebViewActivity's three annotated fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType throws if an id is absent or the view has a different type, so the layout
 * must contain all three.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.titleTvContent = Utils.findRequiredViewAsType(source, R.id.commonTitle_title_tv, "field 'titleTvContent'", TextView.class);
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.commonTitle_back_tv, "field 'titleTvLeft'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.examguidethree_wv, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvContent = null;
    target.titleTvLeft = null;
    target.mWebView = null;
  }
}
