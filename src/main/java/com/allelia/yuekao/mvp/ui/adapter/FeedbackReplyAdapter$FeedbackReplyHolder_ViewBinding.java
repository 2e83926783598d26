/*
 * Connects a feedback-reply holder to one inflated item_feedbackreply row. The constructor finds
 * the unreplied frame with its name and time texts, then the replied constraint layout with its
 * head image and its name, content, time and adopt texts. It also resolves the red and green
 * colors from the item view's context. The adapter's bindData touches the views of both states, so
 * it depends on every one of these fields being set. unbind clears the view fields and detaches
 * the target, so a repeat call throws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class FeedbackReplyAdapter$FeedbackReplyHolder_ViewBinding implements Unbinder {
    public FeedbackReplyAdapter.FeedbackReplyHolder target;

    @UiThread
    public FeedbackReplyAdapter$FeedbackReplyHolder_ViewBinding(
            FeedbackReplyAdapter.FeedbackReplyHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class makes construction
        // throw, and the message names the field.
        target.unReply_fr = Utils.findRequiredViewAsType(source, R.id.unReply_fr, "field 'unReply_fr'", FrameLayout.class);
        target.unReply_name_tv = Utils.findRequiredViewAsType(source, R.id.unReply_name_tv, "field 'unReply_name_tv'", TextView.class);
        target.unReply_time_tv = Utils.findRequiredViewAsType(source, R.id.unReply_time_tv, "field 'unReply_time_tv'", TextView.class);
        target.reply_constraint = Utils.findRequiredViewAsType(source, R.id.reply_constraint, "field 'reply_constraint'", ConstraintLayout.class);
        target.reply_head_iv = Utils.findRequiredViewAsType(source, R.id.reply_head_iv, "field 'reply_head_iv'", ImageView.class);
        target.reply_name_tv = Utils.findRequiredViewAsType(source, R.id.reply_name_tv, "field 'reply_name_tv'", TextView.class);
        target.reply_content_tv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'reply_content_tv'", TextView.class);
        target.reply_time_tv = Utils.findRequiredViewAsType(source, R.id.reply_time_tv, "field 'reply_time_tv'", TextView.class);
        target.reply_adopt_tv = Utils.findRequiredViewAsType(source, R.id.reply_adopt_tv, "field 'reply_adopt_tv'", TextView.class);
        Context context = source.getContext();
        // The colors are resolved against the row's own context and stored as plain ints. unbind
        // leaves them in place.
        target.red_255_74_82 = ContextCompat.getColor(context, R.color.red_255_74_82);
        target.green_51_185_172 = ContextCompat.getColor(context, R.color.green_51_185_172);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackReplyAdapter.FeedbackReplyHolder target = this.target;
        // Setting this.target to null right after the check makes each binding usable for one
        // unbind only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unReply_fr = null;
        target.unReply_name_tv = null;
        target.unReply_time_tv = null;
        target.reply_constraint = null;
        target.reply_head_iv = null;
        target.reply_name_tv = null;
        target.reply_content_tv = null;
        target.reply_time_tv = null;
        target.reply_adopt_tv = null;
    }
}
