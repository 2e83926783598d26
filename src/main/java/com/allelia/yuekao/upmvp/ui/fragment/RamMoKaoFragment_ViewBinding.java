/*
 * Butter Knife binding for RamMoKaoFragment. The constructor looks up the start button, settings
 * text and rule list by ID, assigns them to the fragment's fields and routes both clicks to
 * onViewClicked. unbind clears all of this and may run only once.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class RamMoKaoFragment_ViewBinding implements Unbinder {
    private RamMoKaoFragment target;

    /**
     * Kept so unbind can remove the click listeners it installed.
     */
    private View startButtonView;
    private View settingTextView;

    @UiThread
    public RamMoKaoFragment_ViewBinding(RamMoKaoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and the message string names the field and
        // method that need it.
        view = Utils.findRequiredView(source, R.id.examSetting_start_btn, "field 'start_btn' and method 'onViewClicked'");
        target.start_btn = Utils.castView(view, R.id.examSetting_start_btn, "field 'start_btn'", Button.class);
        startButtonView = view;
        // A debouncing listener ignores extra clicks that arrive in quick succession, so one tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.examSetting_setting_tv, "field 'setting_tv' and method 'onViewClicked'");
        target.setting_tv = Utils.castView(view, R.id.examSetting_setting_tv, "field 'setting_tv'", TextView.class);
        settingTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rule_lv = Utils.findRequiredViewAsType(source, R.id.examSetting_rule_lv, "field 'rule_lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RamMoKaoFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of touching
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.start_btn = null;
        target.setting_tv = null;
        target.rule_lv = null;

        startButtonView.setOnClickListener(null);
        startButtonView = null;
        settingTextView.setOnClickListener(null);
        settingTextView = null;
    }
}
