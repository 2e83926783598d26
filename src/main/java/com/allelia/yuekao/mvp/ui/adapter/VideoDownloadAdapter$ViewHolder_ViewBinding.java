/*
 * Attaches a VideoDownloadAdapter.ViewHolder to one item_video_download row. The constructor looks
 * up ten views by id: the chapter name and chapter group, plus the select icon, title icon,
 * download icon, title, progress bar, two bottom texts and the video-row group. It then resolves
 * five colour resources into ints from the row's context. unbind drops the view references once
 * and throws if called again.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class VideoDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoDownloadAdapter.ViewHolder target;

  @UiThread
  public VideoDownloadAdapter$ViewHolder_ViewBinding(VideoDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has another view type, so the layout must
    // provide all ten ids.
    target.chapterName_tv = Utils.findRequiredViewAsType(source, R.id.videoDownload_name_tv, "field 'chapterName_tv'", TextView.class);
    target.chapterGroup = Utils.findRequiredViewAsType(source, R.id.videoDownload_chapter_group, "field 'chapterGroup'", Group.class);
    target.select_img = Utils.findRequiredViewAsType(source, R.id.videoDownload_select_img, "field 'select_img'", ImageView.class);
    target.titleIcon_img = Utils.findRequiredViewAsType(source, R.id.videoDownload_titleIcon_img, "field 'titleIcon_img'", ImageView.class);
    target.downloadIcon_img = Utils.findRequiredViewAsType(source, R.id.videoDownload_downloadIcon_img, "field 'downloadIcon_img'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.videoDownload_title_tv, "field 'title_tv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.videoDownload_progressBar, "field 'progressBar'", ProgressBar.class);
    target.bottomLeft_tv = Utils.findRequiredViewAsType(source, R.id.videoDownload_bottomLeft_tv, "field 'bottomLeft_tv'", TextView.class);
    target.bottomRight_tv = Utils.findRequiredViewAsType(source, R.id.videoDownload_bottomRight_tv, "field 'bottomRight_tv'", TextView.class);
    target.noChapterGroup = Utils.findRequiredViewAsType(source, R.id.videoDownload_noChapter_group, "field 'noChapterGroup'", Group.class);
    // The colours are read once per holder, so rows reuse the resolved ints instead of looking up
    // resources on every bind.
    Context context = source.getContext();
    target.gray_155 = ContextCompat.getColor(context, R.color.gray_155);
    target.red_240_25_30 = ContextCompat.getColor(context, R.color.red_240_25_30);
    target.red_255_115_115 = ContextCompat.getColor(context, R.color.red_255_115_115);
    target.green_5_210_160 = ContextCompat.getColor(context, R.color.green_5_210_160);
    target.yellow_250_180_0 = ContextCompat.getColor(context, R.color.yellow_250_180_0);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    // Only the ten view references are cleared; the five colour ints keep their values.
    target.chapterName_tv = null;
    target.chapterGroup = null;
    target.select_img = null;
    target.titleIcon_img = null;
    target.downloadIcon_img = null;
    target.title_tv = null;
    target.progressBar = null;
    target.bottomLeft_tv = null;
    target.bottomRight_tv = null;
    target.noChapterGroup = null;
  }
}
