/*
 * Binds AnswerQuestionFragment's views and colours from an inflated layout and clears them again.
 * The constructor looks up each required view by id and casts it to the field's type. It wires the
 * feedback view's clicks to onViewClicked through a debouncing listener and resolves both colours
 * from the view's context. unbind may run only once; it nulls every bound field and detaches the
 * click listener.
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

public class AnswerQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    public AnswerQuestionFragment target;

    /**
     * The feedback view, kept so that unbind can remove its click listener.
     */
    public View view2;

    @UiThread
    public AnswerQuestionFragment_ViewBinding(final AnswerQuestionFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in the layout; the string names the field in
        // ButterKnife's error if it does not.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_title_tv, "field 'titleTv'", TextView.class);
        target.choiceLv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_choice_lv, "field 'choiceLv'", NoScrollListView.class);
        target.correctAnswerTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_correctAnswer_tv, "field 'correctAnswerTv'", TextView.class);

        view2 = Utils.findRequiredView(source, R.id.answerQuestion_feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
        target.feedbackTv = Utils.castView(view2, R.id.answerQuestion_feedback_tv, "field 'feedbackTv'", TextView.class);
        // DebouncingOnClickListener drops a click that follows another too closely, on top of the
        // fragment's own ClickUtils check.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.selectedAnswerTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_selectedAnswer_tv, "field 'selectedAnswerTv'", TextView.class);
        target.correctRateTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_correctRate_tv, "field 'correctRateTv'", TextView.class);
        target.answerIconIv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_answerIcon_iv, "field 'answerIconIv'", ImageView.class);
        target.choiceAnswerCl = Utils.findRequiredViewAsType(source, R.id.answerQuestion_choiceAnswer_cl, "field 'choiceAnswerCl'", ConstraintLayout.class);
        target.writingEt = Utils.findRequiredViewAsType(source, R.id.answerQuestion_writing_et, "field 'writingEt'", EditText.class);
        target.seeAnswerTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_seeAnswer_tv, "field 'seeAnswerTv'", TextView.class);
        target.daanTv = Utils.findRequiredViewAsType(source, R.id.answerQuestion_daan_tv, "field 'daanTv'", TextView.class);
        target.jiexiTv = Utils.findRequiredViewAsType(source, R.id.itemAnswer_jiexi_tv, "field 'jiexiTv'", TextView.class);

        Context context = source.getContext();
        // Resolved once at bind time from the layout's context; these values fill the fragment's
        // @BindColor fields.
        target.green_5_210_160 = ContextCompat.getColor(context, R.color.green_5_210_160);
        target.red_255_115_115 = ContextCompat.getColor(context, R.color.red_255_115_115);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerQuestionFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.seeAnswerTv = null;
        target.daanTv = null;
        target.jiexiTv = null;

        // Removing the listener drops the reference from the view back to the fragment.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
