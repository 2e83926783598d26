/*
 * Fills TypeJobActivity's five view fields from their ids: the main and search RecyclerViews, the
 * search EditText, the search icon and the toast TextView. unbind sets all five back to null. The
 * one-argument constructor looks them up under the window's decor view, so the content view must
 * already be set.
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

public class TypeJobActivity_ViewBinding implements Unbinder {
  private TypeJobActivity target;

  @UiThread
  public TypeJobActivity_ViewBinding(TypeJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeJobActivity_ViewBinding(TypeJobActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a different view type, makes construction fail,
    // with the quoted field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.typjob_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.typjobEtSearch = Utils.findRequiredViewAsType(source, R.id.typjob_et_search, "field 'typjobEtSearch'", EditText.class);
    target.typjobIvSearch = Utils.findRequiredViewAsType(source, R.id.typjob_iv_search, "field 'typjobIvSearch'", ImageView.class);
    target.typjobRvSearch = Utils.findRequiredViewAsType(source, R.id.typjob_rv_sarch, "field 'typjobRvSearch'", RecyclerView.class);
    target.typjobTvToast = Utils.findRequiredViewAsType(source, R.id.typjob_tv_toast, "field 'typjobTvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.typjobEtSearch = null;
    target.typjobIvSearch = null;
    target.typjobRvSearch = null;
    // After this, the activity holds none of the five views.
    target.typjobTvToast = null;
  }
}
