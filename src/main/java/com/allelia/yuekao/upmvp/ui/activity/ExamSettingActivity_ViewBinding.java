/*
 * Binds the settings screen's start button, settings text and rule list to ExamSettingActivity's
 * fields, and sends clicks on both clickable views to the shared onViewClicked, which tells them
 * apart by view id. Lookups run under the given source view, or under the window decor view. A
 * missing or wrongly typed view throws.
 */
package com.allelia.yuekao.upmvp.ui.activity;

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

public class ExamSettingActivity_ViewBinding implements Unbinder {
  private ExamSettingActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View startBtnView;

  private View settingTvView;

  @UiThread
  public ExamSettingActivity_ViewBinding(ExamSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSettingActivity_ViewBinding(final ExamSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.examSetting_start_btn, "field 'start_btn' and method 'onViewClicked'");
    target.start_btn = Utils.castView(view, R.id.examSetting_start_btn, "field 'start_btn'", Button.class);
    startBtnView = view;
    // Each listener passes the clicked view on, and the debouncing wrapper ignores repeated taps
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examSetting_setting_tv, "field 'setting_tv' and method 'onViewClicked'");
    target.setting_tv = Utils.castView(view, R.id.examSetting_setting_tv, "field 'setting_tv'", TextView.class);
    settingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rule_lv = Utils.findRequiredViewAsType(source, R.id.examSetting_rule_lv, "field 'rule_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled first. Both stored views lose their click
    // listeners, so they stop referencing the activity.
    ExamSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_btn = null;
    target.setting_tv = null;
    target.rule_lv = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;
    settingTvView.setOnClickListener(null);
    settingTvView = null;
  }
}
