/*
 * Looks up the fragment's list view and empty-state text view by id when the layout is bound,
 * throwing if either is missing or of the wrong type, and nulls both fields on unbind.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LearnNewThingsFragment_ViewBinding implements Unbinder {
    public LearnNewThingsFragment target;

    @UiThread
    public LearnNewThingsFragment_ViewBinding(LearnNewThingsFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw rather than clear the fields twice.
        LearnNewThingsFragment boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        boundTarget.listView = null;
        boundTarget.no_data_tv = null;
    }
}
