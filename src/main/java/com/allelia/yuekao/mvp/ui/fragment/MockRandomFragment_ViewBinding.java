/*
 * Binds the random mock fragment's rule list and wires its start button and settings text to
 * onViewClicked through debouncing listeners. The two clickable views are kept here so that unbind
 * can remove their listeners after it clears the fragment's list field. unbind may run only once
 * per binding.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;

public class MockRandomFragment_ViewBinding implements Unbinder {
    public MockRandomFragment target;

    public View toMockButton;
    public View settingMockView;

    @UiThread
    public MockRandomFragment_ViewBinding(final MockRandomFragment target, View source) {
        this.target = target;

        target.rule_lv = Utils.findRequiredViewAsType(source, R.id.rule_lv, "field 'rule_lv'", NoScrollListView.class);
        View view;
        // These two views have no fragment field, only a click handler, so the lookup result is
        // not cast to a specific type.
        view = Utils.findRequiredView(source, R.id.to_mock_btn, "method 'onViewClicked'");
        toMockButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_mock_tv, "method 'onViewClicked'");
        settingMockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared first, so a second call throws before it reaches the views.
        MockRandomFragment boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        boundTarget.rule_lv = null;

        toMockButton.setOnClickListener(null);
        toMockButton = null;
        settingMockView.setOnClickListener(null);
        settingMockView = null;
    }
}
