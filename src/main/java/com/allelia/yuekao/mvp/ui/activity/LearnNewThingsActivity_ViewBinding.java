/*
 * Wires a LearnNewThingsActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it on the activity's fields. It attaches debounced click
 * listeners to the search icon and the previous and next page views, all forwarding to
 * onViewClicked. It also loads colors and drawables from the source view's Context into the
 * activity. Binding must happen after the content view exists, and unbind may run only once.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LearnNewThingsActivity_ViewBinding implements Unbinder {
    public LearnNewThingsActivity target;

    /**
     * These three views are kept here, apart from the activity's fields, so unbind can still
     * remove their listeners after it has nulled the activity's references.
     */
    public View searchIvView;
    public View previousPageTvView;
    public View nextPageTvView;

    @UiThread
    public LearnNewThingsActivity_ViewBinding(LearnNewThingsActivity target) {
        // The window's decor view is the lookup root, so the whole activity hierarchy is searched;
        // before setContentView the required ids would not be found and binding would fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnNewThingsActivity_ViewBinding(final LearnNewThingsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws with the quoted field name if the id is absent or the
        // view is not of the given class, so layout mismatches surface at bind time instead of as
        // later null dereferences.
        target.learn_rlv = Utils.findRequiredViewAsType(source, R.id.learn_rlv, "field 'learn_rlv'", RecyclerView.class);
        target.search_edit_linear = Utils.findRequiredViewAsType(source, R.id.search_edit_linear, "field 'search_edit_linear'", LinearLayout.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
        // One lookup as a plain View serves three purposes: it is cast into the activity field,
        // remembered for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.search_iv, "field 'search_iv' and method 'onViewClicked'");
        target.search_iv = Utils.castView(view, R.id.search_iv, "field 'search_iv'", ImageView.class);
        searchIvView = view;
        // The debouncing listener suppresses repeated clicks arriving in quick succession; the
        // view passed through lets onViewClicked tell search, previous and next apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.switch_page_fr = Utils.findRequiredViewAsType(source, R.id.switch_page_fr, "field 'switch_page_fr'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.previous_page_tv, "field 'previous_page_tv' and method 'onViewClicked'");
        target.previous_page_tv = Utils.castView(view, R.id.previous_page_tv, "field 'previous_page_tv'", TextView.class);
        previousPageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page_tv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'page_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_page_tv, "field 'next_page_tv' and method 'onViewClicked'");
        target.next_page_tv = Utils.castView(view, R.id.next_page_tv, "field 'next_page_tv'", TextView.class);
        nextPageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.container_linear = Utils.findRequiredViewAsType(source, R.id.container_linear, "field 'container_linear'", ConstraintLayout.class);
        target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);

        // Resources are resolved through the source view's Context, not the activity, so the
        // two-argument constructor works with whatever root it is given.
        Context context = source.getContext();
        target.darkColor = ContextCompat.getColor(context, R.color.gray_204);
        target.blackColor = ContextCompat.getColor(context, R.color.black_51);
        target.bgColor = ContextCompat.getColor(context, R.color.gray_243);
        target.ic_right_dark = ContextCompat.getDrawable(context, R.drawable.ic_right_dark);
        target.ic_right_black = ContextCompat.getDrawable(context, R.drawable.ic_right_black);
        target.ic_left_black = ContextCompat.getDrawable(context, R.drawable.ic_left_black);
        target.ic_left_dark = ContextCompat.getDrawable(context, R.drawable.ic_left_dark);

        // The empty-state drawables are loaded eagerly here; unbind clears only view fields, so
        // these and the colors stay on the activity afterwards.
        target.ic_nodata_collect = ContextCompat.getDrawable(context, R.drawable.ic_nodata_collect);
        target.ic_nodata_note = ContextCompat.getDrawable(context, R.drawable.ic_nodata_note);
        target.ic_nodata_search = ContextCompat.getDrawable(context, R.drawable.ic_nodata_search);
        target.ic_nodate_wrongquestion = ContextCompat.getDrawable(context, R.drawable.ic_nodate_wrongquestion);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnNewThingsActivity target = this.target;
        // Clearing target first marks the binding as released, so a second unbind fails
        // immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.learn_rlv = null;
        target.search_edit_linear = null;
        target.search_edit = null;
        target.search_iv = null;
        target.mViewPager = null;
        target.switch_page_fr = null;
        target.previous_page_tv = null;
        target.page_tv = null;
        target.next_page_tv = null;
        target.container_linear = null;
        target.no_data_tv = null;

        // Listeners are detached through the views held here because the activity's fields were
        // just nulled; each listener captures the activity, so detaching drops that reference.
        searchIvView.setOnClickListener(null);
        searchIvView = null;
        previousPageTvView.setOnClickListener(null);
        previousPageTvView = null;
        nextPageTvView.setOnClickListener(null);
        nextPageTvView = null;
    }
}
