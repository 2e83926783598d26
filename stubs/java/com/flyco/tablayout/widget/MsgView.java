// Stand-in for FlycoTabLayout's MsgView (not served by any registry here): a small working replacement with the members this app calls.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab badge: a rounded (pill or circle) coloured background, empty for a dot or showing a count.
 * The background stays rounded when its colour is changed.
 */
public class MsgView extends TextView {

    private final GradientDrawable shape = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius larger than half the size is clamped when drawn, so this gives a pill or circle.
        shape.setCornerRadius(9999f);
        shape.setColor(Color.RED);
        setBackground(shape);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    /** Changes the badge colour and keeps its rounded shape. */
    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        if (getBackground() != shape) {
            setBackground(shape);
        }
        invalidate();
    }
}
