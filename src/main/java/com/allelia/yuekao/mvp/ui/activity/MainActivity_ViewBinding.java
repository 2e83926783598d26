/*
 * Binds MainActivity to its layout. The toolbar title TextView is stored on the activity and given
 * a debounced listener that calls toolbarOnClick. The bottom navigation bar is stored without a
 * listener. unbind clears both fields and the title's listener, and throws if the bindings were
 * already cleared.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.bottomnavigationbar.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View toolbarTitleView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Using the decor view as root means the whole window, toolbar included, is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves the field, the click binding and the reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title' and method 'toolbarOnClick'");
        target.toolbar_title = Utils.castView(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        toolbarTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toolbarOnClick();
            }
        });
        // Binding fails here if the id is missing or the view is not a BottomNavigationBar.
        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.mBottomNavigationBar = null;

        // The listener is detached through the held view, since the activity's toolbar_title is
        // already null.
        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;
    }
}
