/*
 * Butter Knife binding that assigns the message list and the no-data text by ID when constructed
 * and nulls them in unbind. A missing ID or a view of the wrong type makes findRequiredViewAsType
 * throw.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class System_MessagesFragment_ViewBinding implements Unbinder {
    private System_MessagesFragment target;

    @UiThread
    public System_MessagesFragment_ViewBinding(System_MessagesFragment target, View source) {
        this.target = target;

        target.mlv = Utils.findRequiredViewAsType(source, R.id.system_lv, "field 'mlv'", RecyclerView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        System_MessagesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw the exception above.
        this.target = null;

        target.mlv = null;
        target.tv_nodata = null;

    }
}
