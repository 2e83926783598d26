/*
 * Loads each banner image with Glide into the given ImageView, applying a rounded-corner transform
 * with a 20px radius. path is passed straight to load, so it can be any model Glide accepts.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoder extends ImageLoader {
    public  static final String TAG = "MyImageLoder";

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);


    }
}
