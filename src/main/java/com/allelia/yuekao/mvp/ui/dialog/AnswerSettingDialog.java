/*
 * The seek bar opens at the stored step, or 2 if none is stored. Each change is written to
 * preferences under the same key and passed straight to the hosting activity. That activity must
 * implement AnswerExamView, because it is cast to that interface. onStart then pins the window to
 * the bottom edge at full width.
 */
package com.allelia.yuekao.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.AnswerExamView;
import com.allelia.yuekao.util.PrefUtils;

/**
 * 字体设置 of the V3 answering screens, a panel at the bottom: five text sizes on a seek bar, small
 * to large. A step is kept ("answer_text_size", 2 by default) and the screen takes it at once.
 */
public class AnswerSettingDialog extends DialogFragment {

    private static final String TAG = "AnswerSettingDialog";

    /**
     * Returns early once state is saved, because a commit then throws. Also returns when already
     * added, so one instance is never added twice.
     */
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
        View root = inflater.inflate(R.layout.dialog_answer_setting, container, false);
        SeekBar seekBar = root.findViewById(R.id.dialogAnswerSetting_seekBar);
        // The stored step is set before the listener is attached, so restoring it neither writes
        // it back nor calls the activity.
        seekBar.setProgress(PrefUtils.getInt("answer_text_size", 2));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change after the listener is attached
                // is both saved and applied.
                PrefUtils.put("answer_text_size", progress);
                ((AnswerExamView) requireActivity()).applyTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gravity and size are set once the dialog's window exists. MATCH_PARENT width with
        // WRAP_CONTENT height gives a full-width strip at the bottom.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
