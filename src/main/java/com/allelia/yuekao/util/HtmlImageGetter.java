/*
 * Supplies drawables for img tags when HTML is rendered into a TextView. getDrawable returns an
 * empty LevelListDrawable at once and starts a Glide bitmap load. When the bitmap arrives it is
 * added at level 1, bounds are sized for the image and the TextView's text is reset so the layout
 * picks up the new size.
 */
package com.allelia.yuekao.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Handles trying to get images dynamically whenever HTML
 * within a text box contains an <img> tag.
 */

public class HtmlImageGetter implements Html.ImageGetter {
    Activity activity;
    TextView textView;
    int sizeLimit;

    /**
     * The size passed here is stored in sizeLimit; the two-argument constructor leaves it 0.
     */
    public HtmlImageGetter(TextView textView, Activity act, int size) {
        this.activity = act;
        this.textView = textView;
        this.sizeLimit = size;
    }

    public HtmlImageGetter(TextView textView, Activity act) {
        this.activity = act;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        // Returned before the load finishes; it draws nothing until level 1 is set.
        final LevelListDrawable levelDrawable = new LevelListDrawable();
        Glide.with(activity).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showBitmapLevel(resource, transition);
            }

            public void showBitmapLevel(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {

                    BitmapDrawable bm_d = new BitmapDrawable(resource);
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    textView.measure(spec, spec);

                    levelDrawable.addLevel(1, 1, bm_d);

                    // Sources under one fixed title-image prefix are drawn 70 by 70 pixels.
                    if (source.contains("https://testimages.quizbank.example/tk_img/TitleImage_B/")) {
                        levelDrawable.setBounds(0, 0, 70, 70);
                    } else {

                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();

                        // Short images are scaled to the text's line height, descent minus ascent;
                        // for a 40-pixel line a 60 by 30 bitmap becomes 80 by 40.
                        if (bitmapHeight < 50) {

                            TextPaint textPaint = textView.getPaint();
                            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                            float fontSize = fontMetrics.descent - fontMetrics.ascent;
                            int height = (int) fontSize;
                            int width = (int) (bitmapWidth * fontSize / bitmapHeight);
                            levelDrawable.setBounds(0, 0, width, height);
                        } else {

                            DisplayMetrics dm = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                            int screenWidth = dm.widthPixels;

                            int bitmapWidth_1 = resource.getWidth();
                            int bitmapHeight_1 = resource.getHeight();

                            // Images 50 pixels or taller fill the screen less 60 pixels: on a
                            // 1080-pixel screen a 510 by 300 bitmap scales by 2 to height 600,
                            // with bounds from 20 to 1040.
                            float scaleWidth = (float) (screenWidth - 60) / bitmapWidth_1;

                            int bitmapHeight_last = (int) (bitmapHeight_1 * scaleWidth);
                            levelDrawable.setBounds(20, 0, screenWidth - 40, bitmapHeight_last);
                        }
                    }
                    levelDrawable.setLevel(1);
                    textView.invalidate();
                    // Setting the same text again makes the TextView lay out its spans anew with
                    // the updated drawable bounds.
                    textView.setText(textView.getText());

                } else {
                    Toast.makeText(activity, "NULL DATA", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return levelDrawable;
    }
}
