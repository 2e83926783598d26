/*
 * Connects an InterviewCollectActivity to its tab layout and view pager, and forwards clicks on
 * the toolbar's right text to onViewClick through a DebouncingOnClickListener. The clicked view is
 * kept in rightTextView so unbind can remove the listener before dropping the reference. The
 * one-argument constructor uses the window's decor view as the search root, and unbind clears the
 * activity's fields and fails on a second call.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;

/**
 * com.allelia.yuekao.mvp.ui.activity.InterviewCollectActivity ViewBinding
 */
public class InterviewCollectActivity_ViewBinding implements Unbinder
{

	public InterviewCollectActivity target;

	public View rightTextView;

	@UiThread
	public InterviewCollectActivity_ViewBinding(InterviewCollectActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InterviewCollectActivity_ViewBinding(InterviewCollectActivity target, View source)
	{
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'tabLayout'",
		                                                SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
		                                                ViewPager.class);

		rightTextView = Utils.findRequiredView(source, R.id.commonToolbar_rightText_tv, "method 'onViewClick'");
		rightTextView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// Calls go to the constructor's target argument rather than the field, so they
				// reach the activity until unbind removes this listener.
				target.onViewClick(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind()
	{
		InterviewCollectActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;

		// The listener is removed before the reference is dropped so the view stops calling into
		// the activity.
		rightTextView.setOnClickListener(null);
		rightTextView = null;
	}
}
