/*
 * Binds the six views of a question row to the fields of LearnNewThingsListAdapter's row holder,
 * and later releases them. The constructor finds each view by id under the given root view and
 * casts it to the field's type. unbind clears the same fields and the stored holder, so it can run
 * only once per binding.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LearnNewThingsListAdapter$LearnNewThingsListViewHolder_ViewBinding implements Unbinder {
  public LearnNewThingsListAdapter.LearnNewThingsListViewHolder target;

  @UiThread
  public LearnNewThingsListAdapter$LearnNewThingsListViewHolder_ViewBinding(LearnNewThingsListAdapter.LearnNewThingsListViewHolder target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, when the id is absent from the layout or its view has
    // another class, so the row layout must contain all six ids.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.answer_tv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answer_tv'", TextView.class);
    target.explanation_tv = Utils.findRequiredViewAsType(source, R.id.explanation_tv, "field 'explanation_tv'", TextView.class);
    target.label_explanation_tv = Utils.findRequiredViewAsType(source, R.id.label_explanation_tv, "field 'label_explanation_tv'", TextView.class);
    target.to_answer_btn = Utils.findRequiredViewAsType(source, R.id.to_answer_btn, "field 'to_answer_btn'", Button.class);
    target.group_constraint = Utils.findRequiredViewAsType(source, R.id.group_constraint, "field 'group_constraint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnNewThingsListAdapter.LearnNewThingsListViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.title_tv = null;
    target.answer_tv = null;
    target.explanation_tv = null;
    target.label_explanation_tv = null;
    target.to_answer_btn = null;
    target.group_constraint = null;
  }
}
