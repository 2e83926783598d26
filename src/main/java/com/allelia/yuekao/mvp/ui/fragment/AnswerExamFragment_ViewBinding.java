/*
 * Connects AnswerExamFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's public fields, and reads the two colors from the layout's
 * context. It also routes taps on the feedback view through a debouncing listener to
 * onViewClicked. unbind reverses this by nulling every view field and detaching that listener; the
 * color ints are left unchanged.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.NoScrollListView;

public class AnswerExamFragment_ViewBinding implements Unbinder {
    public AnswerExamFragment target;

    /**
     * Keeps the feedback view so that unbind can remove its click listener; the constructor's
     * local variable of the same name shadows it until it is assigned.
     */
    public View view;

    @UiThread
    public AnswerExamFragment_ViewBinding(final AnswerExamFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not in the layout or the view has a different type, and
        // the message names the field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_title_tv, "field 'titleTv'", TextView.class);
        target.choiceLv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_choice_lv, "field 'choiceLv'", NoScrollListView.class);
        target.correctAnswerTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_correctAnswer_tv, "field 'correctAnswerTv'", TextView.class);
        // The feedback view backs both a field and a click method, so it is found once, cast,
        // stored in this.view and given the listener.
        view = Utils.findRequiredView(source, R.id.answerQuestion_feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
        target.feedbackTv = Utils.castView(view, R.id.answerQuestion_feedback_tv, "field 'feedbackTv'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectedAnswerTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_selectedAnswer_tv, "field 'selectedAnswerTv'", TextView.class);
        target.correctRateTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_correctRate_tv, "field 'correctRateTv'", TextView.class);
        target.answerIconIv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_answerIcon_iv, "field 'answerIconIv'", ImageView.class);
        target.choiceAnswerCl = Utils.findRequiredViewAsType(source, R.id.answerQuestion_choiceAnswer_cl, "field 'choiceAnswerCl'", ConstraintLayout.class);
        target.writingEt = Utils.findRequiredViewAsType(source, R.id.answerQuestion_writing_et, "field 'writingEt'", EditText.class);
        target.daanTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_daan_tv, "field 'daanTv'", TextView.class);
        target.jiexiTv = Utils.findRequiredViewAsType(source, R.id.itemAnswer_jiexi_tv, "field 'jiexiTv'", TextView.class);

        Context context = source.getContext();
        target.green_5_210_160 = ContextCompat.getColor(context, R.color.green_5_210_160);
        target.red_255_115_115 = ContextCompat.getColor(context, R.color.red_255_115_115);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerExamFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.choiceLv = null;
        target.correctAnswerTv = null;
        target.feedbackTv = null;
        target.selectedAnswerTv = null;
        target.correctRateTv = null;
        target.answerIconIv = null;
        target.choiceAnswerCl = null;
        target.writingEt = null;
        target.daanTv = null;
        target.jiexiTv = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view.setOnClickListener(null);
        view = null;
    }
}
