/*
 * Connects Look_Answer_Activity's annotated fields to views found by id and routes clicks on
 * agine_ly to onViewClicked through a debouncing listener. unbind reverses both steps, after which
 * the activity's view fields are null. The target reference doubles as the flag for whether
 * binding is still active.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class Look_Answer_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  private Look_Answer_Activity target;

  /**
   * Kept only so unbind can detach the click listener from agine_ly.
   */
  private View againLayoutView;

  @UiThread
  public Look_Answer_Activity_ViewBinding(Look_Answer_Activity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Look_Answer_Activity_ViewBinding(final Look_Answer_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field from its description string, when the id is missing or
    // the view has the wrong type.
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.allText, "field 'allText'", TextView.class);
    target.currText = Utils.findRequiredViewAsType(source, R.id.currText, "field 'currText'", TextView.class);
    target.allCurr = Utils.findRequiredViewAsType(source, R.id.allCurr, "field 'allCurr'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.shouText = Utils.findRequiredViewAsType(source, R.id.shouText, "field 'shouText'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextView.class);
    target.restartAnswer = Utils.findRequiredViewAsType(source, R.id.restartAnswer, "field 'restartAnswer'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.userIsFav = Utils.findRequiredViewAsType(source, R.id.userIsFav, "field 'userIsFav'", LinearLayout.class);
    target.userNote = Utils.findRequiredViewAsType(source, R.id.userNote, "field 'userNote'", LinearLayout.class);
    target.againAnswer = Utils.findRequiredViewAsType(source, R.id.againAnswer, "field 'againAnswer'", RelativeLayout.class);
    // These fields are typed as plain View, so no type check or cast is needed.
    target.userView = Utils.findRequiredView(source, R.id.userView, "field 'userView'");
    target.userViewtwo = Utils.findRequiredView(source, R.id.userViewtwo, "field 'userViewtwo'");
    view = Utils.findRequiredView(source, R.id.agine_ly, "method 'onViewClicked'");
    againLayoutView = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap opens the reset dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Look_Answer_Activity target = this.target;
    // A second unbind fails fast instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImage = null;
    target.typeText = null;
    target.rightText = null;
    target.allText = null;
    target.currText = null;
    target.allCurr = null;
    target.errorText = null;
    target.shouText = null;
    target.noteText = null;
    target.restartAnswer = null;
    target.errorLayout = null;
    target.userIsFav = null;
    target.userNote = null;
    target.againAnswer = null;
    target.userView = null;
    target.userViewtwo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    againLayoutView.setOnClickListener(null);
    againLayoutView = null;
  }
}
