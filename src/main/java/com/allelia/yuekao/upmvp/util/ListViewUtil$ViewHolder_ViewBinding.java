/*
 * Fills the two colour fields of ListViewUtil.ViewHolder from resources when ButterKnife binds a
 * holder. Only colours are bound, so unbind has nothing to release.
 */
package com.allelia.yuekao.upmvp.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.allelia.yuekao.R;

public class ListViewUtil$ViewHolder_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public ListViewUtil$ViewHolder_ViewBinding(ListViewUtil.ViewHolder target, View source) {
        // Marked deprecated; the source view is used only for its context.
        this(target, source.getContext());
    }

    @UiThread
    public ListViewUtil$ViewHolder_ViewBinding(ListViewUtil.ViewHolder target, Context context) {
        target.black = ContextCompat.getColor(context, R.color.black_51);
        target.red = ContextCompat.getColor(context, R.color.red_240_25_30);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
