/*
 * Binds PersonalInfoActivity's nine view fields by id and routes clicks on the back text, save
 * button and clear icon to onViewClicked, all in the constructor. unbind reverses this: it nulls
 * the fields, detaches the three click listeners and drops its own references, so the activity
 * sees null views afterwards.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View backView;

  private View inputSaveView;

  private View inputCleanView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The default root is the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView throws on a missing id or a wrong type, and the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.commonTitle_back_tv, "field 'back_tv' and method 'onViewClicked'");
    target.back_tv = Utils.castView(view, R.id.commonTitle_back_tv, "field 'back_tv'", TextView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All three
    // views share the one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.commonTitle_title_tv, "field 'title_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.personalInfo_listView, "field 'listView'", ListView.class);
    target.input_ll = Utils.findRequiredViewAsType(source, R.id.personalInfo_input_ll, "field 'input_ll'", LinearLayout.class);
    target.inputEdit_tv = Utils.findRequiredViewAsType(source, R.id.personalInfo_inputEdit_tv, "field 'inputEdit_tv'", TextView.class);
    target.inputEdit_et = Utils.findRequiredViewAsType(source, R.id.personalInfo_inputEdit_et, "field 'inputEdit_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.personalInfo_inputSave_btn, "field 'inputSave_btn' and method 'onViewClicked'");
    target.inputSave_btn = Utils.castView(view, R.id.personalInfo_inputSave_btn, "field 'inputSave_btn'", Button.class);
    inputSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalInfo_inputClean_iv, "field 'inputClean_iv' and method 'onViewClicked'");
    target.inputClean_iv = Utils.castView(view, R.id.personalInfo_inputClean_iv, "field 'inputClean_iv'", ImageView.class);
    inputCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.parent_fl = Utils.findRequiredViewAsType(source, R.id.personalInfo_parent_fl, "field 'parent_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tv = null;
    target.title_tv = null;
    target.listView = null;
    target.input_ll = null;
    target.inputEdit_tv = null;
    target.inputEdit_et = null;
    target.inputSave_btn = null;
    target.inputClean_iv = null;
    target.parent_fl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    inputSaveView.setOnClickListener(null);
    inputSaveView = null;
    inputCleanView.setOnClickListener(null);
    inputCleanView = null;
  }
}
