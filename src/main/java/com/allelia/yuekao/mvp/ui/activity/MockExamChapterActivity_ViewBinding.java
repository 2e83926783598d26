/*
 * Binds the single ListView of MockExamChapterActivity from the layout and nulls it on unbind,
 * throwing if unbind runs twice.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MockExamChapterActivity_ViewBinding implements Unbinder {
    public MockExamChapterActivity target;

    @UiThread
    public MockExamChapterActivity_ViewBinding(MockExamChapterActivity target) {
        // The decor view is the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExamChapterActivity_ViewBinding(MockExamChapterActivity target, View source) {
        this.target = target;

        // Binding fails here if the id is missing or the view is not a ListView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockExamChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
