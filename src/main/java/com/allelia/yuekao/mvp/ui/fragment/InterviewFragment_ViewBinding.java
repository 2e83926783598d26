/*
 * Binds the interview screen's views into an InterviewFragment and routes its clicks. The
 * constructor finds each view by id in the inflated layout and stores it in the fragment's fields.
 * It attaches a debouncing listener to five views, and all five call the same onViewClicked, which
 * must tell them apart by id. It also loads four drawables from the layout's context into fragment
 * fields. unbind undoes the view part: it drops the fragment reference, clears the view fields and
 * detaches the listeners, and it may run only once per binding.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class InterviewFragment_ViewBinding implements Unbinder {
    public InterviewFragment target;

    /**
     * Clickable views are kept here as well as in the fragment so unbind can still detach their
     * listeners after the fragment's fields are nulled; changeTopicView has no matching fragment
     * field.
     */
    public View speakView;
    public View collectView;
    public View answerView;
    public View nextView;
    public View changeTopicView;


    @UiThread
    public InterviewFragment_ViewBinding(final InterviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error message.
        target.plea_rlv = Utils.findRequiredViewAsType(source, R.id.plea_rlv, "field 'plea_rlv'", RecyclerView.class);
        target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
        View view;
        // The view is looked up once and then cast, because the same object serves both as the
        // field and as the click source.
        view = Utils.findRequiredView(source, R.id.speak_iv, "field 'speak_iv' and method 'onViewClicked'");
        target.speak_iv = Utils.castView(view, R.id.speak_iv, "field 'speak_iv'", ImageView.class);
        speakView = view;
        // All five listeners forward to one method; DebouncingOnClickListener filters rapid repeat
        // clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collect_tv, "field 'collect_tv' and method 'onViewClicked'");
        target.collect_tv = Utils.castView(view, R.id.collect_tv, "field 'collect_tv'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_tv, "field 'answer_tv' and method 'onViewClicked'");
        target.answer_tv = Utils.castView(view, R.id.answer_tv, "field 'answer_tv'", TextView.class);
        answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onViewClicked'");
        target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_topic_iv, "method 'onViewClicked'");
        changeTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The drawables are resolved through the layout's own context using ContextCompat.
        Context context = source.getContext();
        target.collect_interview_unselect = ContextCompat.getDrawable(context, R.drawable.collect_interview_unselect);
        target.collect_interview_select = ContextCompat.getDrawable(context, R.drawable.collect_interview_select);
        target.answer_unselected = ContextCompat.getDrawable(context, R.drawable.answer_unselected);
        target.answer_selected = ContextCompat.getDrawable(context, R.drawable.answer_selected);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read and cleared before anything else, so a second unbind finds null and
        // throws instead of touching the views again.
        InterviewFragment boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        boundTarget.plea_rlv = null;
        boundTarget.hint_tv = null;
        boundTarget.speak_iv = null;
        boundTarget.time_tv = null;
        boundTarget.collect_tv = null;
        boundTarget.answer_tv = null;
        boundTarget.next_tv = null;

        // Listeners are removed through the kept View references, which still point at the views
        // after the fragment fields above were nulled.
        speakView.setOnClickListener(null);
        speakView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        answerView.setOnClickListener(null);
        answerView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        changeTopicView.setOnClickListener(null);
        changeTopicView = null;
    }
}
