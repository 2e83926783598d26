/*
 * Fills MyMistakeTwoActivity's view fields by looking up each id in a source view and casting it
 * to the field type, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so it must run after setContentView.
 * findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong type.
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

public class MyMistakeTwoActivity_ViewBinding implements Unbinder {
  private MyMistakeTwoActivity target;

  @UiThread
  public MyMistakeTwoActivity_ViewBinding(MyMistakeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMistakeTwoActivity_ViewBinding(MyMistakeTwoActivity target, View source) {
    this.target = target;

    target.myMistakeLine = Utils.findRequiredViewAsType(source, R.id.my_mistake_line, "field 'myMistakeLine'", ImageView.class);
    target.myMistakaViewPager = Utils.findRequiredViewAsType(source, R.id.myMistakaViewPager, "field 'myMistakaViewPager'", ViewPager.class);
    target.firstIteam = Utils.findRequiredViewAsType(source, R.id.firstIteam, "field 'firstIteam'", TextView.class);
    target.curriteamText = Utils.findRequiredViewAsType(source, R.id.curriteamText, "field 'curriteamText'", TextView.class);
    target.seckendIteam = Utils.findRequiredViewAsType(source, R.id.seckendIteam, "field 'seckendIteam'", TextView.class);
    target.mistakeIvIc = Utils.findRequiredViewAsType(source, R.id.mistake_iv_ic, "field 'mistakeIvIc'", ImageView.class);
    target.mistakeIvHint = Utils.findRequiredViewAsType(source, R.id.mistake_iv_hint, "field 'mistakeIvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMistakeTwoActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.myMistakeLine = null;
    target.myMistakaViewPager = null;
    target.firstIteam = null;
    target.curriteamText = null;
    target.seckendIteam = null;
    target.mistakeIvIc = null;
    target.mistakeIvHint = null;
  }
}
