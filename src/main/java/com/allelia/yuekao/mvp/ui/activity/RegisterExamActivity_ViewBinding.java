/*
 * Binds RegisterExamActivity's two list views, search field, search icon and toast text by id from
 * the source view, throwing if any is missing or of the wrong type. unbind nulls those fields on
 * the activity and may be called only once. Only the fields are set here; the activity attaches
 * its listeners itself.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class RegisterExamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null marks the bindings as released.
   */
  private RegisterExamActivity target;

  @UiThread
  public RegisterExamActivity_ViewBinding(RegisterExamActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterExamActivity_ViewBinding(RegisterExamActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.registerexamination_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.typjobEtSearch = Utils.findRequiredViewAsType(source, R.id.typjob_et_search, "field 'typjobEtSearch'", EditText.class);
    target.typjobIvSearch = Utils.findRequiredViewAsType(source, R.id.typjob_iv_search, "field 'typjobIvSearch'", ImageView.class);
    target.typjobRvSearch = Utils.findRequiredViewAsType(source, R.id.typjob_rv_sarch, "field 'typjobRvSearch'", RecyclerView.class);
    target.typjobTvToast = Utils.findRequiredViewAsType(source, R.id.typjob_tv_toast, "field 'typjobTvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterExamActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.typjobEtSearch = null;
    target.typjobIvSearch = null;
    target.typjobRvSearch = null;
    target.typjobTvToast = null;
  }
}
