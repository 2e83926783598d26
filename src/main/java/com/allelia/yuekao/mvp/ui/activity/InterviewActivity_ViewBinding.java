/*
 * Connects an InterviewActivity to its sliding tab layout and its no-scroll view pager, found by
 * id under the given root view and cast to their types, and clears both fields in unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollViewPager;

/**
 * com.allelia.yuekao.mvp.ui.activity.InterviewActivity ViewBinding
 */
public class InterviewActivity_ViewBinding implements Unbinder
{

	public InterviewActivity target;

	@UiThread
	public InterviewActivity_ViewBinding(InterviewActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InterviewActivity_ViewBinding(InterviewActivity target, View source)
	{
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'tabLayout'",
		                                                SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
		                                                NoScrollViewPager.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		InterviewActivity target = this.target;
		// The first unbind sets target to null, so a second call throws here instead of clearing
		// the fields again.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
