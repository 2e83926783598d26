package com.allelia.yuekao.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.mvp.contract.AnswerExamView;

/**
 * 笔记 of the question shown on a V3 answering screen, a panel at the bottom: the note box and
 * 保存; the close button closes it, a long press on it also clears the note. A saved note (an
 * empty one deletes it) is kept with the question's answer and sent (the screen's request 5).
 */
public class NoteDialog extends DialogFragment {

    private static final String TAG = "NoteDialog";

    private AnswerInfoBean info;

    public void setInfo(AnswerInfoBean info) {
        this.info = info;
    }

    public void setInfoBean(AnswerInfoBean info) {
        setInfo(info);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (a rotation): the question comes back from the saved state.
        if (savedInstanceState != null) {
            info = savedInstanceState.getParcelable(TAG);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(TAG, info);
    }

    public void show(FragmentManager manager) {
        if (manager.isStateSaved() || isAdded()) {
            return;
        }
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_answer_note, container, false);
        EditText noteEt = root.findViewById(R.id.dialogAnswerInputNote_note_et);
        noteEt.setText(info == null ? "" : info.getUserNote());
        View close = root.findViewById(R.id.dialogAnswerInputNote_close_iv);
        close.setOnClickListener(v -> dismiss());
        close.setOnLongClickListener(v -> {
            save("");
            return true;
        });
        root.findViewById(R.id.dialogAnswerInputNote_submit_btn).setOnClickListener(v -> save(noteEt.getText().toString().trim()));
        return root;
    }

    private void save(String note) {
        if (info != null) {
            AnswerExamView screen = (AnswerExamView) requireActivity();
            info.setUserNote(note);
            screen.saveAnswerInfo(-1, info);
            screen.requestData(5);
            screen.updateIcons();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
