/*
 * Bottom-anchored dialog for writing a note on one answer item. The constructor builds and shows
 * the dialog at once, filling in any existing note, and show() can later reuse it for another
 * item. Each action edits the current AnswerTestItemsBean in place and reports it through the
 * callback with its own state: ONE after a long-press clear, TWO after submit, THREE when the
 * dialog is cancelled.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;

/**
 * 答题备注框
 **/
public class AnswerNoteDialog {

    private AlertDialog dialog;
    private EditText noteEditText;
    private Button submitButton;
    /**
     * Item being edited; show() replaces it, and every listener writes to whichever item is
     * current when it fires.
     */
    private AnswerTestItemsBean answerItem;
    private CallbackListener callback;

    public AnswerNoteDialog(Context context, AnswerTestItemsBean answerItem,
                            CallbackListener callback) {
        this.answerItem = answerItem;
        this.callback = callback;
        dialog = new AlertDialog.Builder(context, R.style.DialogTransparent).create();
        // Outside touches do not cancel, so cancelling comes from the close icon or, by default,
        // the back key, and both reach onDialogCancel.
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_answer_note, null, false);
        ImageView imageView = contentView.findViewById(R.id.dialogAnswerInputNote_close_iv);
        submitButton = contentView.findViewById(R.id.dialogAnswerInputNote_submit_btn);
        noteEditText = contentView.findViewById(R.id.dialogAnswerInputNote_note_et);

        if (!StringUtils.isEmpty(answerItem.getUserNote())) {
            noteEditText.setText(answerItem.getUserNote());
        }

        imageView.setOnClickListener(this::closeDialog);
        imageView.setOnLongClickListener(longClickListener); //长按清除备注
        submitButton.setOnClickListener(clickListener); //保存备注
        noteEditText.addTextChangedListener(textWatcher);
        dialog.setOnCancelListener(cancelListener);

        Window window = dialog.getWindow();
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        // Width, dim flag, soft-input mode and the note layout are applied after show(), when the
        // dialog's window already exists.
        dialog.show();

        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE; //始终显示软键盘
        window.setAttributes(lp);

        dialog.setContentView(contentView);
    }

    @SuppressWarnings("all")
    private void closeDialog(View v) {
        // cancel(), unlike dismiss(), fires the cancel listener, so closing by the icon still
        // saves the typed text with state THREE.
        dialog.cancel();
    }

    private View.OnLongClickListener longClickListener = this::clearNote; //长按清除备注

    @SuppressWarnings("all")
    private boolean clearNote(View v) {
        // A long press on an empty field changes and reports nothing; returning true consumes the
        // long press so no normal click follows.
        if (noteEditText.getText().length() == 0) return true;
        noteEditText.setText("");
        answerItem.setUserNote("");
        answerItem.setHaveNote(0);
        callback.callback(CallbackListener.State.ONE, answerItem);//清空备注
        return true;
    }

    private View.OnClickListener clickListener = this::submitNote;//保存备注

    @SuppressWarnings("all")
    private void submitNote(View v) {
        String note = noteEditText.getText().toString().trim();
        // Input is trimmed, so "  abc " is saved as "abc", and whitespace-only input is ignored
        // while the dialog stays open.
        if (note.length() == 0) return;
        answerItem.setUserNote(note);
        answerItem.setHaveNote(1);
        callback.callback(CallbackListener.State.TWO, answerItem);
        // dismiss() does not fire the cancel listener, so a submit reports only TWO and not also
        // THREE.
        dialog.dismiss();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This only ever enables the button; show() disables it for an item without a note.
            if (s.length() > 0) submitButton.setEnabled(true);
        }
    };

    private DialogInterface.OnCancelListener cancelListener = this::onDialogCancel; //dialog隐藏时保存备注

    @SuppressWarnings("all")
    private void onDialogCancel(DialogInterface dialog) {
        // Saves the trimmed text even when it is empty and leaves haveNote unchanged; the receiver
        // decides what to do with state THREE.
        String note = noteEditText.getText().toString().trim();
        answerItem.setUserNote(note);
        callback.callback(CallbackListener.State.THREE, answerItem);
    }

    public void show(AnswerTestItemsBean answerItem) {
        // A call while visible is ignored, so the current item is not switched in the middle of an
        // edit.
        if (dialog.isShowing()) return;
        this.answerItem = answerItem;
        if (StringUtils.isEmpty(answerItem.getUserNote())) {
            noteEditText.setText("");
            // setText("") makes afterTextChanged see length 0, which does not enable the button,
            // so it stays disabled until the user types.
            submitButton.setEnabled(false);
        } else {
            noteEditText.setText(answerItem.getUserNote());
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
