/*
 * Connects an IssueFeedbackActivity to its message field and submit button, and routes clicks on
 * that button to onClickCommitBtn through a DebouncingOnClickListener. The button is looked up
 * once and then cast for the field. The same view is kept in commitButtonView so unbind can remove
 * the listener before dropping it. The one-argument constructor binds against the window's decor
 * view, and unbind clears the activity's fields and fails if called twice.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

/**
 * com.allelia.yuekao.mvp.ui.activity.IssueFeedbackActivity ViewBinding
 */
public class IssueFeedbackActivity_ViewBinding implements Unbinder
{

	public IssueFeedbackActivity target;

	public View commitButtonView;

	@UiThread
	public IssueFeedbackActivity_ViewBinding(IssueFeedbackActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IssueFeedbackActivity_ViewBinding(IssueFeedbackActivity target, View source)
	{
		this.target = target;

		target.feedBackContentEt = Utils.findRequiredViewAsType(source, R.id.feedBack_content_et,
		                                                        "field 'feedBackContentEt'", EditText.class);

		// The description names both the field and the click method, so a missing view is reported
		// for both uses.
		View view = Utils.findRequiredView(source, R.id.feedBack_commit_btn, "field 'feedBackCommitBtn' and method 'onClickCommitBtn'");
		target.feedBackCommitBtn = Utils.castView(view, R.id.feedBack_commit_btn, "field 'feedBackCommitBtn'",
		                                          Button.class);
		commitButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickCommitBtn(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind()
	{
		IssueFeedbackActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.feedBackContentEt = null;
		target.feedBackCommitBtn = null;

		// The listener is cleared before the reference is dropped so the button no longer calls
		// into the activity.
		commitButtonView.setOnClickListener(null);
		commitButtonView = null;
	}
}
