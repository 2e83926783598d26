/*
 * Confirm dialog built in chained style: the setters fill title, message and button texts and
 * return the same instance. show() fills in defaults before displaying. Either button first
 * dismisses the dialog and then runs its listener.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allelia.yuekao.R;

/**
 * 通用提示框
 */
public class CommonDialog {

    private Context context;
    private Dialog dialog;
    private TextView titleView, messageView, confirmView, cancelView;

    public CommonDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView;
        ConstraintLayout rootConstraintLayout;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
        rootConstraintLayout = rootView.findViewById(R.id.alertDialog_rootView_cl);
        titleView = rootView.findViewById(R.id.alertDialog_title_tv);
        messageView = rootView.findViewById(R.id.alertDialog_msg_tv);
        confirmView = rootView.findViewById(R.id.alertDialog_define_tv);
        cancelView = rootView.findViewById(R.id.alertDialog_cancel_tv);
        dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the inner layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        rootConstraintLayout.setLayoutParams(params);
    }

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setConfirm(String text, View.OnClickListener listener) {
        confirmView.setText(text);
        // Each call replaces the earlier click listener; the lambda captures the listener passed
        // here.
        confirmView.setOnClickListener(v -> {
            onConfirmClick(listener, v);
        });
        return this;
    }

    @SuppressWarnings("all")
    private void onConfirmClick(View.OnClickListener listener, View v) {
        // Dismissing before calling the listener means the dialog is already closed when the
        // listener runs.
        dismiss();
        listener.onClick(v);
    }

    public CommonDialog setCancel(String text, View.OnClickListener listener) {
        cancelView.setText(text);
        cancelView.setOnClickListener(v -> {
            onCancelClick(listener, v);
        });
        return this;
    }

    @SuppressWarnings("all")
    private void onCancelClick(View.OnClickListener listener, View v) {
        dismiss();
        // A null listener is allowed here because show() installs a default cancel button with no
        // listener.
        if (listener != null) listener.onClick(v);
    }

    public void show() {
        // If no cancel text was set, the cancel button gets the cancel string resource and only
        // dismisses.
        if (cancelView.getText().length() == 0)
            setCancel(context.getString(R.string.cancel), null);
        // An empty message hides the message view, and nothing here makes it visible again, even
        // after a later setMessage on the same instance.
        if (messageView.getText().length() == 0) messageView.setVisibility(View.GONE);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
