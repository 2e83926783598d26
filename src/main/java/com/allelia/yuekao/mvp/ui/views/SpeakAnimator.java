package com.allelia.yuekao.mvp.ui.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * The speak button while recording: its level follows the loudness (0–1 as 0–100 steps of the
 * button's drawable level), and the elapsed time is shown as its description; stop sets it back.
 */
public class SpeakAnimator {

    private ImageView target;

    public SpeakAnimator(Context context) {
    }

    public void update(ImageView view, float amplitude, String time) {
        target = view;
        view.setImageLevel(Math.round(Math.max(0f, Math.min(1f, amplitude)) * 100));
        view.setContentDescription("录音中 " + time);
    }

    public void stop() {
        if (target != null) {
            target.setImageLevel(0);
            target.setContentDescription(null);
            target = null;
        }
    }
}
