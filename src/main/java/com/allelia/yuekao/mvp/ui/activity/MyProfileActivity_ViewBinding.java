/*
 * Binds MyProfileActivity to its layout. It resolves the list, editor container, hint text, input
 * field, clear icon, confirm button and root frame. Clicks on the clear icon, the confirm button
 * and the toolbar back button go through debounced listeners to onViewClicked, which switches on
 * the view id. The three clickable views are kept in fields so unbind can detach their listeners
 * after clearing the activity's view fields; a second unbind call throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  public MyProfileActivity target;

  /**
   * Held here because unbind clears target.input_clean_iv before it detaches this listener.
   */
  public View inputCleanView;

  public View inputBtnView;

  public View toolbarBackView;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Defaults the root to the window's decor view, so the toolbar back id is found even if it
    // lies outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.myProfile_listView, "field 'listview'", ListView.class);
    target.input_linear = Utils.findRequiredViewAsType(source, R.id.input_linear, "field 'input_linear'", LinearLayout.class);
    target.edit_hint_tv = Utils.findRequiredViewAsType(source, R.id.edit_hint_tv, "field 'edit_hint_tv'", TextView.class);
    target.input_edit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_clean_iv, "field 'input_clean_iv' and method 'onViewClicked'");
    target.input_clean_iv = Utils.castView(view, R.id.input_clean_iv, "field 'input_clean_iv'", ImageView.class);
    inputCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_btn, "field 'input_btn' and method 'onViewClicked'");
    target.input_btn = Utils.castView(view, R.id.input_btn, "field 'input_btn'", Button.class);
    inputBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root_fr = Utils.findRequiredViewAsType(source, R.id.root_fr, "field 'root_fr'", FrameLayout.class);
    // The toolbar back view is needed only for its click and has no field on the activity.
    // findRequiredView throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.common_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.input_linear = null;
    target.edit_hint_tv = null;
    target.input_edit = null;
    target.input_clean_iv = null;
    target.input_btn = null;
    target.root_fr = null;

    // Detaching the listeners drops the views' references to the activity held through these
    // anonymous classes.
    inputCleanView.setOnClickListener(null);
    inputCleanView = null;
    inputBtnView.setOnClickListener(null);
    inputBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
