/*
 * Wires an exam-guide view holder to its item layout. The constructor finds the title text view
 * and the badge view inside the given item view and resolves two color resources into ints on the
 * holder. unbind later clears the two view references. It must follow construction and may run
 * only once per binding.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ExamGuideAdapter$ExamGuideViewHolder_ViewBinding implements Unbinder {
    public ExamGuideAdapter.ExamGuideViewHolder target;

    @UiThread
    public ExamGuideAdapter$ExamGuideViewHolder_ViewBinding(ExamGuideAdapter.ExamGuideViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the layout lacks this
        // id or the view is of another class.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.badge = Utils.findRequiredView(source, R.id.badge, "field 'badge'");
        Context context = source.getContext();
        target.black_51 = ContextCompat.getColor(context, R.color.black_51);
        target.gray_153 = ContextCompat.getColor(context, R.color.gray_153);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamGuideAdapter.ExamGuideViewHolder target = this.target;
        // A second unbind call ends here, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.badge = null;
    }
}
