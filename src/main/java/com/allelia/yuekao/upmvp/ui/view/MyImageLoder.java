/*
 * Image loader for the banner library that loads any path Glide accepts into the banner's
 * ImageView, with corners rounded to a 20-pixel radius.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class MyImageLoder extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path,final ImageView imageView) {

        // 圆角处理
        final RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
