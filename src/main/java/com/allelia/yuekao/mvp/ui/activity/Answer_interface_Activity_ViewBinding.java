/*
 * Wires the card_list RecyclerView of Answer_interface_Activity into its QuestionCardList field,
 * and clears that field again on unbind.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Answer_interface_Activity_ViewBinding implements Unbinder {
  private Answer_interface_Activity target;

  /**
   * With no root view given, the lookup runs on the activity's window decor view, so the content
   * view must already be set when this runs.
   */
  @UiThread
  public Answer_interface_Activity_ViewBinding(Answer_interface_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Answer_interface_Activity_ViewBinding(Answer_interface_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if card_list is missing or is not a RecyclerView, so a layout
    // mismatch fails here at bind time.
    target.QuestionCardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'QuestionCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Answer_interface_Activity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.QuestionCardList = null;
  }
}
