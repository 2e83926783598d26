/*
 * Connects an ExamGuideDetailsActivity to its WebView and its no-data TextView, found by id under
 * the given root view and cast to their types, and clears both fields again in unbind. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

/**
 * com.allelia.yuekao.mvp.ui.activity.ExamGuideDetailsActivity ViewBinding
 */
public class ExamGuideDetailsActivity_ViewBinding implements Unbinder
{

	public ExamGuideDetailsActivity target;

	@UiThread
	public ExamGuideDetailsActivity_ViewBinding(ExamGuideDetailsActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ExamGuideDetailsActivity_ViewBinding(ExamGuideDetailsActivity target, View source)
	{
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
		target.mNo_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNo_data_tv'",
		                                                  TextView.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		ExamGuideDetailsActivity target = this.target;
		// The first unbind sets target to null, so a second call throws here instead of clearing
		// the fields again.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mWebView = null;
		target.mNo_data_tv = null;
	}
}
