/*
 * Keeps one line of text scrolling endlessly when it is too wide. Each constructor ends in init,
 * which sets up marquee ellipsizing and selects the view; isFocused always returns true, so the
 * scrolling does not stop when another view takes focus.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：文字超出宽度时循环滚动
 * A marquee only runs on a focused view, so this view always reports itself focused.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 is the platform's "repeat forever" value for the marquee.
        setMarqueeRepeatLimit(-1);
        // Selecting the view starts the marquee even before it is laid out with focus.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
