/*
 * Binds the views of a VideoPPTFragment layout to the fragment's fields and sends clicks on the
 * left and right image views to its onViewClicked method. The constructor finds each required view
 * in source, casts it to its widget type and stores it on the target. unbind later nulls those
 * fields and detaches both click listeners. The constructor must run before unbind, and unbind may
 * run only once, because a second call finds target already cleared and throws.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class VideoPPTFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it becomes null after unbinding, which marks
     * the bindings as cleared.
     */
    public VideoPPTFragment target;

    /**
     * Kept as plain View references so unbind can remove the click listeners without reading the
     * fragment's fields.
     */
    public View leftImgView;
    public View rightImgView;

    @UiThread
    public VideoPPTFragment_ViewBinding(final VideoPPTFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.videoPPT_viewPager, "field 'viewPager'", ViewPager.class);
        target.pageNumTv = Utils.findRequiredViewAsType(source, R.id.videoPPT_pageNum_tv, "field 'pageNumTv'", TextView.class);
        // The description string names the field and method in the error butterknife raises when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.videoPPT_left_img, "field 'leftImg' and method 'onViewClicked'");
        target.leftImg = Utils.castView(view, R.id.videoPPT_left_img, "field 'leftImg'", ImageView.class);
        leftImgView = view;
        // Both images share one handler, so onViewClicked must tell them apart by the clicked
        // view; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoPPT_right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.videoPPT_right_img, "field 'rightImg'", ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.group = Utils.findRequiredViewAsType(source, R.id.videoPPT_group, "field 'group'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPPTFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pageNumTv = null;
        target.leftImg = null;
        target.rightImg = null;
        target.group = null;

        // Clearing the listeners drops the anonymous classes that still reference the fragment
        // through target.
        leftImgView.setOnClickListener(null);
        leftImgView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
    }
}
