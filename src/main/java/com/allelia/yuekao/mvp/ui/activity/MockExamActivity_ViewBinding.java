/*
 * Binds MockExamActivity's ViewPager and SlidingTabLayout from the layout. There are no click
 * listeners, so unbind only nulls the two fields, and it throws if called twice.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.allelia.yuekao.R;

public class MockExamActivity_ViewBinding implements Unbinder {
    public MockExamActivity target;

    @UiThread
    public MockExamActivity_ViewBinding(MockExamActivity target) {
        // The decor view is searched, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExamActivity_ViewBinding(MockExamActivity target, View source) {
        this.target = target;

        // Either lookup fails immediately if its id is missing or the view has the wrong type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSlidingTabLayout = null;
    }
}
