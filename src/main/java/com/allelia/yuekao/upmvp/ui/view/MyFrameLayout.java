/*
 * FrameLayout that consumes every touch reaching its own onTouchEvent, so touches on its empty
 * area are not passed on to parents' handling.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 禁止拖动
 **/
public class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, including DOWN, keeps this view as the touch target for
        // the rest of the gesture.
        return true;//禁止拖动
    }
}
