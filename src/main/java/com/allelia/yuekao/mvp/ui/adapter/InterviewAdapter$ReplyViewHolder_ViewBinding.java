/*
 * Binds a reply view holder to its layout. It finds the round head image and the content text,
 * then loads two avatar drawables from the item view's context. The adapter can then pick one of
 * them per row without loading it again. unbind clears the two views and detaches the target but
 * leaves the drawables set, and calling it twice throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class InterviewAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
    public InterviewAdapter.ReplyViewHolder target;

    @UiThread
    public InterviewAdapter$ReplyViewHolder_ViewBinding(InterviewAdapter.ReplyViewHolder target,
            View source) {
        this.target = target;

        target.reply_head_iv = Utils.findRequiredViewAsType(source, R.id.reply_head_iv, "field 'reply_head_iv'", CircleImageView.class);
        target.reply_content_tv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'reply_content_tv'", TextView.class);
        Context context = source.getContext();
        target.head_shuaku = ContextCompat.getDrawable(context, R.drawable.head_shuaku);
        // The field head_daimeng is filled from the head_daimeng_def resource, so the field name
        // and the resource name differ here.
        target.head_daimeng = ContextCompat.getDrawable(context, R.drawable.head_daimeng_def);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewAdapter.ReplyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reply_head_iv = null;
        target.reply_content_tv = null;
    }
}
