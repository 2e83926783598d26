/*
 * Binds AnswerExamActivity's views and drawables by resource id and routes clicks on the favorite,
 * notes, submit and settings buttons to onViewClicked. The two-argument constructor does all
 * lookups against one root view. unbind then nulls the view fields and detaches the four click
 * listeners, and it may run only once.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class AnswerExamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public AnswerExamActivity target;

    /**
     * These four views are kept so unbind can remove their click listeners.
     */
    public View favoriteView;
    public View notesView;
    public View reviewView;
    public View settingView;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole activity layout.
     */
    @UiThread
    public AnswerExamActivity_ViewBinding(AnswerExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws an IllegalStateException naming the field when an id is missing from
     * the layout, so a layout change that drops one of these views fails here rather than later.
     */
    @UiThread
    public AnswerExamActivity_ViewBinding(final AnswerExamActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.answerQuestion_viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.answerQuestion_favorite_tv, "field 'favoriteTv' and method 'onViewClicked'");
        target.favoriteTv = Utils.castView(view, R.id.answerQuestion_favorite_tv, "field 'favoriteTv'", TextView.class);
        favoriteView = view;
        // DebouncingOnClickListener drops further clicks until the next frame; onViewClicked adds
        // its own ClickUtils check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.answerQuestion_notes_tv, "field 'notesTv' and method 'onViewClicked'");
        target.notesTv = Utils.castView(view, R.id.answerQuestion_notes_tv, "field 'notesTv'", TextView.class);
        notesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.answerExam_time_tv, "field 'timeTv'", TextView.class);
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.answerExam_time_ll, "field 'timeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.answerQuestion_review_tv, "field 'reviewTv' and method 'onViewClicked'");
        target.reviewTv = Utils.castView(view, R.id.answerQuestion_review_tv, "field 'reviewTv'", TextView.class);
        reviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.answerQuestion_setting_tv, "field 'settingTv' and method 'onViewClicked'");
        target.settingTv = Utils.castView(view, R.id.answerQuestion_setting_tv, "field 'settingTv'", TextView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Drawables are loaded through the source view's context, so they follow the theme that
        // was set when binding ran.
        Context context = source.getContext();
        target.ic_favoriteNo = ContextCompat.getDrawable(context, R.drawable.ic_answer_favorite_no);
        target.ic_favorite = ContextCompat.getDrawable(context, R.drawable.ic_answer_favorite);
        target.ic_notesNo = ContextCompat.getDrawable(context, R.drawable.ic_answer_notes_no);
        target.ic_notes = ContextCompat.getDrawable(context, R.drawable.ic_answer_notes);
    }

    /**
     * A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AnswerExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.favoriteTv = null;
        target.notesTv = null;
        target.timeTv = null;
        target.timeLl = null;
        target.reviewTv = null;
        target.settingTv = null;

        favoriteView.setOnClickListener(null);
        favoriteView = null;
        notesView.setOnClickListener(null);
        notesView = null;
        reviewView.setOnClickListener(null);
        reviewView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
