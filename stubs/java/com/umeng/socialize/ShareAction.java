// Stand-in for the Umeng share SDK's ShareAction (a service, not rebuilt): the share board lists the
// platforms of the display list. Picking one whose app (QQ, WeChat) is not installed is reported as
// the SDK reports it (error 2008); an installed one is handed the page's title and link through
// Android's share intent. Nothing is sent to Umeng.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        if (platforms.length == 0) {
            return;
        }
        String[] labels = new String[platforms.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = platforms[i].label;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> share(platforms[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platform.appPackage);
        if (media != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, media.getTitle() + " " + media.toUrl());
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) {
                listener.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用"));
            }
            return;
        }
        activity.startActivity(send);
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
