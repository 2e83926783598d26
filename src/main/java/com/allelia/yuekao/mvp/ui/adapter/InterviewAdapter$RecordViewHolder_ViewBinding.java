/*
 * Attaches a recorded-clip view holder to its item layout. The constructor finds the round head
 * image, the record container, the play icon and the duration text in the given item view and
 * stores them on the holder. The adapter's bind step writes to the head image and the text. The
 * holder's click handler passes the play icon to the listener. unbind clears all four references,
 * and a second call throws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InterviewAdapter$RecordViewHolder_ViewBinding implements Unbinder {
    public InterviewAdapter.RecordViewHolder target;

    @UiThread
    public InterviewAdapter$RecordViewHolder_ViewBinding(InterviewAdapter.RecordViewHolder target,
            View source) {
        this.target = target;

        // A missing id, or a view that is not of the requested class, makes this call throw with
        // the field named in the message.
        target.record_head_iv = Utils.findRequiredViewAsType(source, R.id.record_head_iv, "field 'record_head_iv'", CircleImageView.class);
        target.record_relative = Utils.findRequiredViewAsType(source, R.id.record_relative, "field 'record_relative'", RelativeLayout.class);
        target.record_play_iv = Utils.findRequiredViewAsType(source, R.id.record_play_iv, "field 'record_play_iv'", ImageView.class);
        target.record_content_tv = Utils.findRequiredViewAsType(source, R.id.record_content_tv, "field 'record_content_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewAdapter.RecordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before the fields are cleared, so any later unbind fails the null
        // check above.
        this.target = null;

        target.record_head_iv = null;
        target.record_relative = null;
        target.record_play_iv = null;
        target.record_content_tv = null;
    }
}
