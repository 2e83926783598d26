/*
 * Connects each view field of the chapter row holder to its view inside an inflated row, and
 * clears those fields again. The constructor keeps the holder and looks up twelve views by id in
 * the source view, casting the image and text views to their classes. unbind drops the holder
 * reference before nulling each field, so calling it a second time finds no holder and throws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ChapterExpandableAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields this object filled; null after unbind, which is how a repeated unbind is
    * detected.
    */
   public ChapterExpandableAdapter.ViewHolder holder;

   @UiThread
   public ChapterExpandableAdapter$ViewHolder_ViewBinding(ChapterExpandableAdapter.ViewHolder target, View source) {
      this.holder = target;
      // findRequiredViewAsType fails when the id is absent from the row or the view is not of the
      // given class; the quoted text names the field in that error.
      target.sel_img = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_sel_img, "field 'sel_img'", ImageView.class);
      // Plain views such as connector lines and dividers need no cast, so findRequiredView is
      // used.
      target.lineUp = Utils.findRequiredView(source, R.id.itemCourseChapter_lineUp, "field 'lineUp'");
      target.lineDown = Utils.findRequiredView(source, R.id.itemCourseChapter_lineDown, "field 'lineDown'");
      target.expandIc_img = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_expandIc_img, "field 'expandIc_img'", ImageView.class);
      target.childDot = Utils.findRequiredView(source, R.id.itemCourseChapter_childDot, "field 'childDot'");
      target.title_tv = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_title_tv, "field 'title_tv'", TextView.class);
      target.lastTime_img = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_lastTime_img, "field 'lastTime_img'", ImageView.class);
      target.free_tv = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_free_tv, "field 'free_tv'", TextView.class);
      target.lock_tv = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_lock_tv, "field 'lock_tv'", TextView.class);
      target.downloaded_img = Utils.findRequiredViewAsType(source, R.id.itemCourseChapter_downloaded_img, "field 'downloaded_img'", ImageView.class);
      target.dividerChild = Utils.findRequiredView(source, R.id.itemCourseChapter_dividerChild, "field 'dividerChild'");
      target.dividerGroup = Utils.findRequiredView(source, R.id.itemCourseChapter_dividerGroup, "field 'dividerGroup'");
   }

   @Override
   @CallSuper
   public void unbind() {
      ChapterExpandableAdapter.ViewHolder target = this.holder;
      if (target == null) {
         // Reached when unbind runs a second time, because the first call already set holder to
         // null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.sel_img = null;
         target.lineUp = null;
         target.lineDown = null;
         target.expandIc_img = null;
         target.childDot = null;
         target.title_tv = null;
         target.lastTime_img = null;
         target.free_tv = null;
         target.lock_tv = null;
         target.downloaded_img = null;
         target.dividerChild = null;
         target.dividerGroup = null;
      }
   }
}
