/*
 * Uploads and downloads the current user's avatar at a URL made from a fixed base and the
 * logged-in user ID. Each call starts its own thread for the blocking OkHttp request. An upload
 * reports back through a Runnable posted to the main thread; a download reports through the
 * caller's Handler as message 0. Failures are only logged.
 */
package com.allelia.yuekao.upmvp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.network.HttpManager;
import com.allelia.yuekao.util.LoginManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 自定义头像的上传与下载。头像按用户 ID 存放在 http://storage.example/head/android/{userID}.jpg,
 * 网络请求都在子线程里执行。
 */
public class UploadHelper {
    private static final String TAG = "UploadHelper";
    private static final String HEAD_URL = "http://storage.example/head/android/";

    /**
     * Built once per helper, with the app's server settings applied to the builder.
     */
    private final OkHttpClient client = HttpManager.applyServerSetting(new OkHttpClient.Builder()).build();

    private String getHeadUrl() {
        // Read on the calling thread before the request starts, so the URL belongs to whoever is
        // logged in at that moment; getLoginInfo must not return null.
        int userID = LoginManager.getInstance(MyApplication.getAppContext()).getLoginInfo().getUserID();
        return HEAD_URL + userID + ".jpg";
    }

    /**
     * 下载当前用户的头像。成功时把 Bitmap 作为 msg.obj 发给 handler; 失败时只记日志, 不发消息。
     */
    public void downloadHeadBitmap(final Handler handler) {
        final String url = getHeadUrl();
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response and its body on every path.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    LogUtil.logError(TAG, "下载头像失败: " + response.code());
                    return;
                }
                // A body that does not decode as an image gives null, and then no message is sent.
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                if (bitmap != null) {
                    // The message has what 0 and the bitmap as obj, and is handled on the
                    // handler's own thread.
                    handler.obtainMessage(0, bitmap).sendToTarget();
                }
            } catch (IOException e) {
                LogUtil.logError(TAG, "下载头像失败: " + e);
            }
        }).start();
    }

    /**
     * 上传头像图片(jpg), 成功后在主线程执行 onUploaded; 失败时只记日志。
     */
    public void uploadHead(final File file, final Runnable onUploaded) {
        final String url = getHeadUrl();
        new Thread(() -> {
            // The file becomes the PUT body and is read only when the request is sent.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            Request request = new Request.Builder().url(url).put(body).build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    // Posted to the main looper so onUploaded can change views.
                    new Handler(Looper.getMainLooper()).post(onUploaded);
                } else {
                    LogUtil.logError(TAG, "上传头像失败: " + response.code());
                }
            } catch (IOException e) {
                LogUtil.logError(TAG, "上传头像失败: " + e);
            }
        }).start();
    }
}
