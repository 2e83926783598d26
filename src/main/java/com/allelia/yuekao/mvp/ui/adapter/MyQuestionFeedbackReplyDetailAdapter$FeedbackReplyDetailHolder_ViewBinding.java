/*
 * Connects each view field of the reply-detail row holder to its view in the inflated row, and
 * later releases them. The constructor looks up each id in the source view and stores the result
 * in the holder. A lookup fails with an IllegalStateException naming the field if a required view
 * is absent, or, for typed fields, if it has another class. unbind drops every reference the
 * holder got here. It can run only once, because it clears target first and throws on any later
 * call.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQuestionFeedbackReplyDetailAdapter$FeedbackReplyDetailHolder_ViewBinding implements Unbinder {
  /**
   * Points at the holder until unbind sets it to null; a null value is what marks the bindings as
   * cleared.
   */
  public MyQuestionFeedbackReplyDetailAdapter.FeedbackReplyDetailHolder target;

  @UiThread
  public MyQuestionFeedbackReplyDetailAdapter$FeedbackReplyDetailHolder_ViewBinding(
      MyQuestionFeedbackReplyDetailAdapter.FeedbackReplyDetailHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view has a different class.
    target.feedback_constraint = Utils.findRequiredViewAsType(source, R.id.feedback_constraint, "field 'feedback_constraint'", ConstraintLayout.class);
    target.feedback_time_tv = Utils.findRequiredViewAsType(source, R.id.feedback_time_tv, "field 'feedback_time_tv'", TextView.class);
    target.feedback_head_iv = Utils.findRequiredViewAsType(source, R.id.feedback_head_iv, "field 'feedback_head_iv'", CircleImageView.class);
    target.feedback_content_tv = Utils.findRequiredViewAsType(source, R.id.feedback_content_tv, "field 'feedback_content_tv'", TextView.class);
    target.reply_constraint = Utils.findRequiredViewAsType(source, R.id.reply_constraint, "field 'reply_constraint'", ConstraintLayout.class);
    target.reply_time_tv = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'reply_time_tv'", TextView.class);
    target.reply_head_iv = Utils.findRequiredViewAsType(source, R.id.reply_head_iv, "field 'reply_head_iv'", CircleImageView.class);
    target.reply_content_tv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'reply_content_tv'", TextView.class);
    target.reply_adopt_tv = Utils.findRequiredViewAsType(source, R.id.reply_adopt_tv, "field 'reply_adopt_tv'", TextView.class);
    target.reply_unAdopt_tv = Utils.findRequiredViewAsType(source, R.id.reply_unAdopt_tv, "field 'reply_unAdopt_tv'", TextView.class);
    target.adopt_constraint = Utils.findRequiredViewAsType(source, R.id.adopt_constraint, "field 'adopt_constraint'", ConstraintLayout.class);
    target.adopt_time_tv = Utils.findRequiredViewAsType(source, R.id.adopt_time_tv, "field 'adopt_time_tv'", TextView.class);
    target.adopt_head_iv = Utils.findRequiredViewAsType(source, R.id.adopt_head_iv, "field 'adopt_head_iv'", CircleImageView.class);
    target.adopt_content_tv = Utils.findRequiredViewAsType(source, R.id.adopt_content_tv, "field 'adopt_content_tv'", TextView.class);
    target.no_adopt_content_tv = Utils.findRequiredViewAsType(source, R.id.no_adopt_content_tv, "field 'no_adopt_content_tv'", TextView.class);
    // stay_white is fetched as a plain View, so only its presence is checked, not its class.
    target.stay_white = Utils.findRequiredView(source, R.id.stay_white, "field 'stay_white'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionFeedbackReplyDetailAdapter.FeedbackReplyDetailHolder target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that even a half-finished unbind counts as done.
    this.target = null;

    // After this the holder keeps no references to the row's views, so the inflated row can be
    // released with it.
    target.feedback_constraint = null;
    target.feedback_time_tv = null;
    target.feedback_head_iv = null;
    target.feedback_content_tv = null;
    target.reply_constraint = null;
    target.reply_time_tv = null;
    target.reply_head_iv = null;
    target.reply_content_tv = null;
    target.reply_adopt_tv = null;
    target.reply_unAdopt_tv = null;
    target.adopt_constraint = null;
    target.adopt_time_tv = null;
    target.adopt_head_iv = null;
    target.adopt_content_tv = null;
    target.no_adopt_content_tv = null;
    target.stay_white = null;
  }
}
