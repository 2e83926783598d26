/*
 * Downscales and recompresses bitmaps, and downloads images over a URL connection. The format
 * field, set directly or by detectFormat from a file name, picks PNG (0) or JPEG (any other value)
 * for the first compression pass. decodeSampledFile and compressAndDecode subsample against an 800
 * by 480 bound and then pass the result to compressToLimit, which shrinks the encoded bytes toward
 * 100 KB.
 */
package com.allelia.yuekao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtil {

    private int format;

    public static BitmapUtil create() {
        return new BitmapUtil();
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * The first pass uses the chosen format at quality 100; while the output is over 100 KB the
     * loop re-encodes as JPEG at 100, 90 and so on down to 0, stopping after quality 0 even if
     * still too large. The returned bitmap is decoded from the last encoded bytes.
     */
    public Bitmap compressToLimit(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (format == 0) {
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } else {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;
    }

    public Bitmap decodeSampledFile(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the bitmap
        // it returns is not used.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;
        int scale = 1;

        // Example: a 2000 by 1500 image is landscape and wider than 480, so scale is 2000 / 480
        // truncated to 4; a square image keeps scale 1.
        if (w > h && w > ww) {
            scale = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            scale = (int) (newOpts.outHeight / hh);
        } else {
            scale = 1;
        }
        newOpts.inSampleSize = scale <= 0 ? 1 : scale;
        bitmap = BitmapFactory.decodeFile(path, newOpts);
        // A file that cannot be decoded yields null instead of reaching compressToLimit.
        if (bitmap == null) {
            return null;
        }

        return compressToLimit(bitmap);
    }

    public Bitmap compressAndDecode(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Only output over 1024 KB is re-encoded at quality 50 in the chosen format.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            if (format == 0) {
                image.compress(Bitmap.CompressFormat.PNG, 50, baos);
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            }
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;
        int scale = 1;
        if (w > h && w > ww) {
            scale = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            scale = (int) (newOpts.outHeight / hh);
        }
        newOpts.inSampleSize = scale <= 0 ? 1 : scale;
        // A fresh stream is needed because the bounds pass consumed the first one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        return compressToLimit(bitmap);
    }

    public void detectFormat(String photoPath) {
        if (photoPath == null) {
            return;
        }
        if (photoPath.equals("")) {
            return;
        }
        String name = "";
        // Only the last path segment is checked; a name without .png, .jpg or .jpeg leaves format
        // unchanged.
        String[] segs = photoPath.split("/");
        if (segs.length > 0) {
            name = segs[segs.length - 1];
        } else {
            name = segs[0];
        }
        if (name.toLowerCase().contains(".png")) {
            format = 0;
        } else if (name.toLowerCase().contains(".jpg")) {
            format = 1;
        } else if (name.toLowerCase().contains(".jpeg")) {
            format = 1;
        }
    }

    /**
     * Blocks on network I/O in the calling thread; an IOException is printed and null returned.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bm = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Works like downloadBitmap but builds a Drawable, returning null on IOException.
     */
    public static Drawable downloadDrawable(String url) {
        Drawable d = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                d = Drawable.createFromStream(is, "background.jpg");
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return d;
    }
}
