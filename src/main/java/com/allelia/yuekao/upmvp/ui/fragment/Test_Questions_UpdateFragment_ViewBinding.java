/*
 * Butter Knife binding that assigns the update list and the no-data text by ID at construction and
 * nulls both in unbind. A second unbind throws because target has already been cleared.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Test_Questions_UpdateFragment_ViewBinding implements Unbinder {
    private Test_Questions_UpdateFragment target;

    @UiThread
    public Test_Questions_UpdateFragment_ViewBinding(Test_Questions_UpdateFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.test_listview1, "field 'mListView'", ListView.class);
        target.mNotdata = Utils.findRequiredViewAsType(source, R.id.not_data, "field 'mNotdata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Test_Questions_UpdateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mNotdata = null;

    }
}
