/*
 * Resolves the four views a UserFavActivity declares (back image, two text views, answer
 * ViewPager) from a source view into the activity's fields, and unbind sets all four back to null.
 * Every lookup is required and type-checked, so a layout that lacks any of these ids, or uses
 * another view class for one, makes construction throw.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class UserFavActivity_ViewBinding implements Unbinder {
  private UserFavActivity target;

  @UiThread
  public UserFavActivity_ViewBinding(UserFavActivity target) {
    // Uses the decor view as the search root, which covers whatever content view the activity has
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFavActivity_ViewBinding(UserFavActivity target, View source) {
    this.target = target;

    target.backActivityFav = Utils.findRequiredViewAsType(source, R.id.backActivity_fav, "field 'backActivityFav'", ImageView.class);
    target.chapterLevelTwoTextFav = Utils.findRequiredViewAsType(source, R.id.chapter_level_two_text_fav, "field 'chapterLevelTwoTextFav'", TextView.class);
    target.questionCardIntentFav = Utils.findRequiredViewAsType(source, R.id.question_Card_Intent_fav, "field 'questionCardIntentFav'", TextView.class);
    target.AnswerViewpagerFav = Utils.findRequiredViewAsType(source, R.id.Answer_Viewpager_fav, "field 'AnswerViewpagerFav'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFavActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of silently nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backActivityFav = null;
    target.chapterLevelTwoTextFav = null;
    target.questionCardIntentFav = null;
    target.AnswerViewpagerFav = null;
  }
}
