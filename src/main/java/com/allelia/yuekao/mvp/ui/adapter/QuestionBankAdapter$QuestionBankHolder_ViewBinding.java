/*
 * Binds the views and drawables of a QuestionBankHolder from an item view. Eight views are looked
 * up by id under source as required, and four drawables are loaded with ContextCompat from the
 * source view's context. Unbind clears the eight view fields but leaves the four drawable fields
 * set. A second unbind call throws IllegalStateException because target is already null.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class QuestionBankAdapter$QuestionBankHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  public QuestionBankAdapter.QuestionBankHolder target;

  @UiThread
  public QuestionBankAdapter$QuestionBankHolder_ViewBinding(
      QuestionBankAdapter.QuestionBankHolder target, View source) {
    this.target = target;

    // The two connector lines are bound as plain View, so only their presence is checked, not
    // their type.
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.lastTime_iv = Utils.findRequiredViewAsType(source, R.id.lastTime_iv, "field 'lastTime_iv'", ImageView.class);
    target.lock_tv = Utils.findRequiredViewAsType(source, R.id.lock_tv, "field 'lock_tv'", TextView.class);
    // Drawables are resolved against the item view's context, so they come from that context's
    // resources and theme.
    Context context = source.getContext();
    target.ic_group_collapse = ContextCompat.getDrawable(context, R.drawable.ic_group_collapse);
    target.ic_group_expand = ContextCompat.getDrawable(context, R.drawable.ic_group_expand);
    target.ic_group = ContextCompat.getDrawable(context, R.drawable.ic_group);
    target.badge = ContextCompat.getDrawable(context, R.drawable.shape_item_dot);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankAdapter.QuestionBankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.top_line = null;
    target.icon_iv = null;
    target.bottom_line = null;
    target.title_tv = null;
    target.number_tv = null;
    target.score_tv = null;
    target.lastTime_iv = null;
    target.lock_tv = null;
  }
}
