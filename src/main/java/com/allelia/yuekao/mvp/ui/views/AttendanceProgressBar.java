/*
 * Draws a circular progress ring with the percentage and a fixed label centred inside it.
 * initAttrs reads the size, colours and text size from the styleable attributes, and initPaints
 * turns them into three Paint objects, so initAttrs must run first. setProgress stores the value
 * and requests a redraw. onDraw recomputes the centre from the current size, draws the background
 * circle, then a clockwise arc from the top in proportion to progress over maxProgress, then two
 * lines of text.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.allelia.yuekao.R;

public class AttendanceProgressBar extends View {
    public float drawRadius;
    public float strokeWidth;
    public float radius;
    public int progressColor;
    public int bgColor;
    public float textSize;
    public int textColor;
    public float textHeight;

    public int maxProgress = 100;
    public int progress = 0;
    public int centerX;
    public int centerY;
    public float textWidth;

    public Paint bgPaint;
    public Paint progressPaint;
    public Paint textPaint;

    @SuppressLint("Recycle")
    public AttendanceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaints();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AttendanceProgressBar, 0, 0
        );
        // Attributes are read by index into the styleable array, so these indices follow the order
        // of the declared attributes; the defaults are raw pixels.
        radius = typedArray.getDimension(1, 80);
        strokeWidth = typedArray.getDimension(3, 10);
        bgColor = typedArray.getColor(0, Color.WHITE);
        progressColor = typedArray.getColor(2, Color.WHITE);
        textColor = typedArray.getColor(4, Color.BLACK);
        textSize = typedArray.getDimension(5, 80);
        // The stroke is centred on the path, so adding half the width puts the ring's inner edge
        // at radius: radius 80 and stroke 10 give 85.
        drawRadius = radius + strokeWidth/2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        canvas.drawCircle(centerX, centerY, drawRadius, bgPaint);
        RectF oval = new RectF();
        oval.left = centerX - drawRadius;
        oval.top = centerY - drawRadius;
        // Equal to centerX + drawRadius, which makes a square box around the background circle so
        // the arc overlays it exactly.
        oval.right = centerX - drawRadius + drawRadius * 2;
        oval.bottom = centerY - drawRadius + drawRadius * 2;
        // -90 starts the arc at twelve o'clock. Casting to float first avoids integer division:
        // progress 25 of 100 sweeps 0.25 × 360 = 90 degrees.
        canvas.drawArc(oval, -90, (float) progress /maxProgress*360, false, progressPaint);
        String percent = progress+"%";
        textWidth = textPaint.measureText(percent,0,percent.length());
        // Each string is centred horizontally by subtracting half its measured width; the
        // percentage sits 10dp above the shared baseline and the label 10dp below it.
        canvas.drawText(percent, centerX - textWidth /2, centerY+textHeight /4-dpToPx(10),textPaint);
        textWidth = textPaint.measureText("正确率",0,"正确率".length());
        canvas.drawText("正确率", centerX - textWidth /2, centerY+textHeight /4+dpToPx(10),textPaint);
    }
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    private void initPaints(){
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Line height from the font's ascent and descent, rounded up; only a quarter of it is used
        // to place the text baselines.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px.
        return (int)(dp * density + (dp>=0?1:-1) * 0.5f);
    }
}
