/*
 * Looks up ten views of Comprehensive_exercise in a source view and assigns them to its fields;
 * unbind nulls the same ten. The views are the answer ViewPager, the question-card and header text
 * views, the back arrow, the collection and note text views with their RelativeLayout rows, the
 * mark row and testText.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Comprehensive_exercise_ViewBinding implements Unbinder {
  private Comprehensive_exercise target;

  @UiThread
  public Comprehensive_exercise_ViewBinding(Comprehensive_exercise target) {
    // Without a source view, lookups run against the decor view, so the activity's layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Comprehensive_exercise_ViewBinding(Comprehensive_exercise target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws with the field
    // name in the message.
    target.AnswerViewpager = Utils.findRequiredViewAsType(source, R.id.Answer_Viewpager, "field 'AnswerViewpager'", ViewPager.class);
    target.questionCardIntent = Utils.findRequiredViewAsType(source, R.id.question_Card_Intent, "field 'questionCardIntent'", TextView.class);
    target.backActivity = Utils.findRequiredViewAsType(source, R.id.backActivity, "field 'backActivity'", ImageView.class);
    target.chapterLevelTwoText = Utils.findRequiredViewAsType(source, R.id.chapter_level_two_text, "field 'chapterLevelTwoText'", TextView.class);
    target.CollectionUserAnswer = Utils.findRequiredViewAsType(source, R.id.Collection_User_Answer, "field 'CollectionUserAnswer'", TextView.class);
    target.Collection_User_Answer_ly = Utils.findRequiredViewAsType(source, R.id.Collection_User_Answer_ly, "field 'Collection_User_Answer_ly'", RelativeLayout.class);
    target.userNote = Utils.findRequiredViewAsType(source, R.id.user_note, "field 'userNote'", TextView.class);
    target.userNoteLy = Utils.findRequiredViewAsType(source, R.id.user_note_ly, "field 'userNoteLy'", RelativeLayout.class);
    target.markLy = Utils.findRequiredViewAsType(source, R.id.mark_ly, "field 'markLy'", RelativeLayout.class);
    target.testText = Utils.findRequiredViewAsType(source, R.id.testText, "field 'testText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Comprehensive_exercise target = this.target;
    // The target reference marks whether the bindings are live; a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the ten fields assigned in the constructor is cleared here, so a field added to one
    // list must be added to the other.
    target.AnswerViewpager = null;
    target.questionCardIntent = null;
    target.backActivity = null;
    target.chapterLevelTwoText = null;
    target.CollectionUserAnswer = null;
    target.Collection_User_Answer_ly = null;
    target.userNote = null;
    target.userNoteLy = null;
    target.markLy = null;
    target.testText = null;
  }
}
