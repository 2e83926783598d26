/*
 * Binds the course list view into CourseChildFragment and clears it again. unbind may run only
 * once and throws when the target is already cleared.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class CourseChildFragment_ViewBinding implements Unbinder {
    public CourseChildFragment target;

    @UiThread
    public CourseChildFragment_ViewBinding(CourseChildFragment target, View source) {
        this.target = target;

        // The course_listView id must exist in the layout and be a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.course_listView, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListView = null;
    }
}
