/*
 * Connects the fragment's annotated fields to views found in the inflated layout and attaches a
 * debounced click listener that calls HeadIvOnClick. The constructor fills the fields, and unbind
 * nulls them again and detaches the listener.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.ui.view.NoScrollListView;

public class UpMyFragment_ViewBinding implements Unbinder {
    private UpMyFragment target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View headIvView;

    @UiThread
    public UpMyFragment_ViewBinding(final UpMyFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, with the description naming the field and
        // method that need it.
        View view = Utils.findRequiredView(source, R.id.upMy_head_iv, "field 'mHead_iv' and method 'HeadIvOnClick'");
        target.mHead_iv = Utils.castView(view, R.id.upMy_head_iv, "field 'mHead_iv'", ImageView.class);
        headIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.HeadIvOnClick();
            }
        });
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.upMy_name_tv, "field 'name_tv'", TextView.class);
        target.days_tv = Utils.findRequiredViewAsType(source, R.id.upMy_days_tv, "field 'days_tv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.upMy_listView, "field 'listView'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpMyFragment target = this.target;
        // A second unbind finds the target already nulled and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead_iv = null;
        target.name_tv = null;
        target.days_tv = null;
        target.listView = null;

        headIvView.setOnClickListener(null);
        headIvView = null;
    }
}
