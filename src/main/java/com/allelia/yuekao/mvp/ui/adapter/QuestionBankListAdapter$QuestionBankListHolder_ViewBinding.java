/*
 * Connects a QuestionBankListHolder to the views of one inflated row: the constructor looks up six
 * views by id inside the given source view, checks each view's type and stores it on the holder.
 * unbind later drops those references. The holder is kept only between these two calls, so unbind
 * must come after construction and may run only once.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

public class QuestionBankListAdapter$QuestionBankListHolder_ViewBinding implements Unbinder {
    public QuestionBankListAdapter.QuestionBankListHolder holder;

    @UiThread
    public QuestionBankListAdapter$QuestionBankListHolder_ViewBinding(QuestionBankListAdapter.QuestionBankListHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type, so the row layout must contain all six ids.
        holder.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", AttendanceProgressBar.class);
        holder.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        holder.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
        holder.last_iv = Utils.findRequiredViewAsType(source, R.id.last_iv, "field 'last_iv'", ImageView.class);
        holder.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
        holder.lock_tv = Utils.findRequiredViewAsType(source, R.id.lock_tv, "field 'lock_tv'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        QuestionBankListAdapter.QuestionBankListHolder holder = this.holder;
        // A second unbind finds the holder already null and throws instead of clearing again.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        holder.progressbar = null;
        holder.title_tv = null;
        holder.number_tv = null;
        holder.last_iv = null;
        holder.score_tv = null;
        holder.lock_tv = null;
    }
}
