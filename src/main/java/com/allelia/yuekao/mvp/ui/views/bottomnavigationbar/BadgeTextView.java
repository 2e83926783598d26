package com.allelia.yuekao.mvp.ui.views.bottomnavigationbar;

import androidx.annotation.ColorInt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.allelia.yuekao.util.CommonUtils;

/**
 * 徽标
 * 自定义底部导航栏tab上的徽标。
 */

public class BadgeTextView extends AppCompatTextView {
    public boolean customSize;
    public int maxWidth = 100;
    public int maxHeight = 100;
    public RectF bounds = new RectF();
    public int shapeColor = Color.RED;
    public Paint paint;
    /** The default background while it is set; one from setBackgroundDrawable replaces it. */
    private GradientDrawable badgeDrawable;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(shapeColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A new drawable is built on each call, using the shapeColor current at that moment.
     */
    private GradientDrawable getBadgeDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CommonUtils.dpToPx(getContext(), 13));
        drawable.setColor(shapeColor);
        return drawable;
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.customSize = true;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With empty text the badge is a dot: a filled oval stretched over the whole view in the
        // shape color. With text and no background of its own it gets a rounded-rectangle
        // background in the same color instead.
        if (getText().length() == 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawOval(bounds, paint);
        } else if (getBackground() == null) {
            badgeDrawable = getBadgeDrawable();
            setBackgroundDrawable(badgeDrawable);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // customSize turns on only through setMaxSize and never turns off. It sizes the dot, so
        // it applies while the text is empty; a badge with text measures as a TextView. An EXACTLY
        // spec wins, AT_MOST caps the max at the parent's limit, and UNSPECIFIED uses the max.
        // Example: max 30px, AT_MOST 200px gives 30px.
        if (customSize && getText().length() == 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthVal = MeasureSpec.getSize(widthMeasureSpec);

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightVal = MeasureSpec.getSize(heightMeasureSpec);

            int measuredWidth;
            int measuredHeight;

            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    measuredWidth = widthVal;
                    break;
                case MeasureSpec.AT_MOST:
                    measuredWidth = Math.min(maxWidth, widthVal);
                    break;
                default:
                    measuredWidth = maxWidth;
            }

            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    measuredHeight = heightVal;
                    break;
                case MeasureSpec.AT_MOST:
                    measuredHeight = Math.min(maxHeight, heightVal);
                    break;
                default:
                    measuredHeight = maxHeight;
            }

            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Both the dot paint and the drawable that getBadgeDrawable builds later read shapeColor, so
     * one call recolors both forms: a default background already set is dropped to be built anew.
     */
    public void setShapeColor(@ColorInt int color) {
        this.shapeColor = color;
        paint.setColor(shapeColor);
        if (getBackground() == badgeDrawable) setBackgroundDrawable(null);
        invalidate();
    }
}
