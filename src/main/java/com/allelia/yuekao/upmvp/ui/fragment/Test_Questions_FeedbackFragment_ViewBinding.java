/*
 * Butter Knife binding that looks up the two tab texts, the red dot and the pager by ID at
 * construction and nulls them in unbind. The pager must really be a NoScrollViewPager, or the
 * typed lookup throws.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.ui.view.NoScrollViewPager;

public class Test_Questions_FeedbackFragment_ViewBinding implements Unbinder {
    private Test_Questions_FeedbackFragment target;

    @UiThread
    public Test_Questions_FeedbackFragment_ViewBinding(Test_Questions_FeedbackFragment target, View source) {
        this.target = target;

        target.mYiTab = Utils.findRequiredViewAsType(source, R.id.tv_yi_tab, "field 'mYiTab'", TextView.class);
        target.mWeiTab = Utils.findRequiredViewAsType(source, R.id.tv_wei_tab, "field 'mWeiTab'", TextView.class);
        target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'iv_dot'", ImageView.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.back_viewpager, "field 'mVp'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Test_Questions_FeedbackFragment target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYiTab = null;
        target.mWeiTab = null;
        target.iv_dot = null;
        target.mVp = null;
    }
}
