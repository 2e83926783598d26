/*
 * Connects ExamCategoryActivity's five view fields to the views with matching ids in its layout,
 * and clears them again later. The constructor looks up each view under a root view and stores it
 * in the activity's field. unbind nulls the same five fields and can run only once per binding.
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

public class ExamCategoryActivity_ViewBinding implements Unbinder {
  private ExamCategoryActivity target;

  @UiThread
  public ExamCategoryActivity_ViewBinding(ExamCategoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails and throws, naming the field in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCategoryActivity_ViewBinding(ExamCategoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.examcat_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.typjobEtSearch = Utils.findRequiredViewAsType(source, R.id.typjob_et_search, "field 'typjobEtSearch'", EditText.class);
    target.typjobIvSearch = Utils.findRequiredViewAsType(source, R.id.typjob_iv_search, "field 'typjobIvSearch'", ImageView.class);
    target.typjobRvSearch = Utils.findRequiredViewAsType(source, R.id.typjob_rv_sarch, "field 'typjobRvSearch'", RecyclerView.class);
    target.typjobTvToast = Utils.findRequiredViewAsType(source, R.id.typjob_tv_toast, "field 'typjobTvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCategoryActivity target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.typjobEtSearch = null;
    target.typjobIvSearch = null;
    target.typjobRvSearch = null;
    target.typjobTvToast = null;
  }
}
