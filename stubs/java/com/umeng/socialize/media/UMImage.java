// Stand-in for the Umeng share SDK's image media (a service, not rebuilt): holds what the app sets.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, int resourceId) {
    }
}
