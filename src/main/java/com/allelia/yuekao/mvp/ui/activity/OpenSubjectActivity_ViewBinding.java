/*
 * Connects OpenSubjectActivity's list, hint text and hint button fields to their views by id, and
 * clears them on unbind.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class OpenSubjectActivity_ViewBinding implements Unbinder {
  private OpenSubjectActivity target;

  @UiThread
  public OpenSubjectActivity_ViewBinding(OpenSubjectActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenSubjectActivity_ViewBinding(OpenSubjectActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.opensubject_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.opensubjectTvHite = Utils.findRequiredViewAsType(source, R.id.opensubject_tv_hite, "field 'opensubjectTvHite'", TextView.class);
    target.opensubjectBtnHite = Utils.findRequiredViewAsType(source, R.id.opensubject_btn_hite, "field 'opensubjectBtnHite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSubjectActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.opensubjectTvHite = null;
    target.opensubjectBtnHite = null;
  }
}
