/*
 * Runs the avatar flow: start the camera or gallery, send the image to a crop activity, then show,
 * store and upload the cropped result. Camera and crop outputs are fixed files in the head folder
 * of the app's internal files directory. They are handed to the other apps as content URIs from
 * API 24 on and as file URIs before that. The head folder has to exist, through createStorageDir,
 * before the camera or crop app writes into it. A failed start only logs and shows a toast.
 */
package com.allelia.yuekao.upmvp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.upmvp.presenter.UpMyPresenter;
import com.allelia.yuekao.util.PrefsHelper;

import java.io.File;

/**
 * 头像: 拍照 / 相册选图 → 裁剪 → 显示并保存、上传。
 * 图片放在应用内部目录 files/head 下, 通过 FileProvider(com.allelia.yuekao.fileProvider,
 * 路径见 res/xml/file_paths.xml) 交给相机和裁剪程序读写。
 */
public class PictureUtil {
    private static final String TAG = "PictureUtil";
    private static final String AUTHORITY = "com.allelia.yuekao.fileProvider";
    private static final String HEAD_DIR = "head";
    /**
     * 相机拍照的输出文件, 与 UpMyFragment 读取的文件名一致
     */
    private static final String HEAD_ICON_FILE_NAME = "user_head_icon.jpg";
    /**
     * 裁剪的输出文件, 与 UpMyFragment 读取的文件名一致
     */
    private static final String CROP_FILE_NAME = "crop.jpg";
    /**
     * Output width and height of the crop, in pixels.
     */
    private static final int CROP_SIZE = 300;

    private final UpMyPresenter presenter;
    /**
     * One upload helper, and with it one HTTP client, serves every upload made by this instance.
     */
    private final UploadHelper uploadHelper = new UploadHelper();

    public PictureUtil(UpMyPresenter presenter) {
        this.presenter = presenter;
    }

    public File getStorageDir() {
        return new File(MyApplication.getAppContext().getFilesDir(), HEAD_DIR);
    }

    public void createStorageDir() {
        File dir = getStorageDir();
        if (!dir.exists()) {
            // Parent folders are created too; an existing folder is left as it is.
            dir.mkdirs();
        }
    }

    /**
     * 打开相机, 照片写入 user_head_icon.jpg
     */
    public void takePhoto(Activity activity, int requestCode) {
        // The file name is fixed, so each photo overwrites the one before.
        Uri output = getUri(activity, new File(getStorageDir(), HEAD_ICON_FILE_NAME));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grants let the camera app write through the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, requestCode, "未找到可用的相机");
    }

    /**
     * 打开相册选一张图片
     */
    public void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in shared external media.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(activity, intent, requestCode, "未找到可用的相册");
    }

    /**
     * 相册返回的图片地址; 没有时为 null
     */
    public Uri resolveImageUri(Activity activity, Intent data) {
        // Null data means the user backed out or the picker returned nothing.
        return data == null ? null : data.getData();
    }

    /**
     * 把图片裁成 1:1 的 300x300, 结果写入 crop.jpg
     */
    public void cropImage(Uri source, Activity activity, int requestCode) {
        // Covers a cancelled pick, where resolveImageUri gave null.
        if (source == null) {
            ToastUtil.showShort("未获取到图片");
            return;
        }
        Uri output = getUri(activity, new File(getStorageDir(), CROP_FILE_NAME));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        // No inline bitmap is requested, so the image is written to the output URI instead of
        // travelling in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 授权同时覆盖输入图片(data)和输出文件(clipData)
        intent.setClipData(ClipData.newRawUri(CROP_FILE_NAME, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, requestCode, "未找到可用的图片裁剪程序");
    }

    /**
     * 显示裁剪好的头像并存入 "head", 再上传; 上传成功后把头像设为自定义(-1)
     */
    public void saveHeadAndShow(Uri uri, ImageView imageView, Activity activity) {
        // The URI's path part is used directly as a file path.
        final File file = new File(uri.getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            ToastUtil.showShort("头像读取失败，请重试");
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Stored before the upload starts, so the new avatar is kept locally even if the upload
        // then fails.
        PrefsHelper.getInstance(activity).put("head", bitmap);
        // The callback runs on the main thread only after a successful upload; a failed upload is
        // only logged.
        uploadHelper.uploadHead(file, () -> presenter.showMessage(-1));
    }

    private Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    private void start(Activity activity, Intent intent, int requestCode, String failMessage) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.logError(TAG, e.toString());
            ToastUtil.showShort(failMessage);
        } catch (SecurityException e) {
            // 清单声明了 CAMERA 权限而用户未授权时, 系统拒绝打开相机
            LogUtil.logError(TAG, e.toString());
            ToastUtil.showShort("请在系统设置中允许使用相机");
        }
    }
}
