/*
 * Bottom dialog holding a font-size SeekBar whose changes go to the caller's listener. The
 * constructor sets the bar from the stored "字体" preference and shows the dialog straight away.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

/**
 * 字体调节器
 **/

@SuppressWarnings("ConstantConditions")
public class FontSizeDialog {

    private AlertDialog dialog;

    public FontSizeDialog(Context context, SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_answer_setting, null, false);

        //绑定seekBar
        SeekBar seekBar = rootView.findViewById(R.id.dialogAnswerSetting_seekBar);
        // The listener is attached before setProgress, so a stored value that differs from the
        // current progress is reported to it with fromUser false.
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        int i = UserPrefsUtil.getInstance().getInt("字体");
        // A stored value of 100 leaves the SeekBar at its layout's default progress.
        if (i != 100) seekBar.setProgress(i);

        //创建dialog
        dialog = new AlertDialog.Builder(context).setView(rootView).create();
        Window window = dialog.getWindow();
        assert window != null;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(context.getDrawable(R.color.transparent));
        show();
        // Full width and wrap-content height are applied after show().
        window.setLayout(-1, -2);
    }

    public void show() {
        if (dialog.isShowing()) return;
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
