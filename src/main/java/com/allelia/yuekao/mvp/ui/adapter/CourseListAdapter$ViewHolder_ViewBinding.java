/*
 * Connects the five views of a course list row (cover image, title, description, study count, open
 * tag) to the holder's fields, and clears them on unbind. Views are found by id in the source row
 * and cast to ImageView or TextView.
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

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being filled; set to null by unbind so a second unbind is detected.
    */
   public CourseListAdapter.ViewHolder holder;

   @UiThread
   public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target, View source) {
      this.holder = target;
      target.iconImg = Utils.findRequiredViewAsType(source, R.id.itemCourse_icon_img, "field 'iconImg'", ImageView.class);
      target.titleTv = Utils.findRequiredViewAsType(source, R.id.itemCourse_title_tv, "field 'titleTv'", TextView.class);
      target.contentTv = Utils.findRequiredViewAsType(source, R.id.itemCourse_content_tv, "field 'contentTv'", TextView.class);
      target.studyNumTv = Utils.findRequiredViewAsType(source, R.id.itemCourse_studyNum_tv, "field 'studyNumTv'", TextView.class);
      target.openTagTv = Utils.findRequiredViewAsType(source, R.id.itemCourse_openTag_tv, "field 'openTagTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CourseListAdapter.ViewHolder target = this.holder;
      // A second unbind throws instead of silently clearing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.iconImg = null;
         target.titleTv = null;
         target.contentTv = null;
         target.studyNumTv = null;
         target.openTagTv = null;
      }
   }
}
