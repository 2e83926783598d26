/*
 * Attaches an UpdateQuestionAdapter.UpdateQuestionViewHolder to one row. The constructor finds the
 * title text and badge views by id and resolves the black_51 and gray_153 colour resources into
 * ints through ContextCompat, using the row's context. unbind clears only the two view references.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class UpdateQuestionAdapter$UpdateQuestionViewHolder_ViewBinding implements Unbinder {
  public UpdateQuestionAdapter.UpdateQuestionViewHolder target;

  @UiThread
  public UpdateQuestionAdapter$UpdateQuestionViewHolder_ViewBinding(
      UpdateQuestionAdapter.UpdateQuestionViewHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.badge = Utils.findRequiredView(source, R.id.badge, "field 'badge'");
    // The colours come from the row view's context, so they follow that context's resources and
    // theme.
    Context context = source.getContext();
    target.black_51 = ContextCompat.getColor(context, R.color.black_51);
    target.gray_153 = ContextCompat.getColor(context, R.color.gray_153);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateQuestionAdapter.UpdateQuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.title_tv = null;
    target.badge = null;
  }
}
