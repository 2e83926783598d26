/*
 * Connects a MyProfileViewHolder's title and content views by id, and resolves its two color
 * fields from resources; unbind clears the views only.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class MyProfileAdapter$MyProfileViewHolder_ViewBinding implements Unbinder {
  public MyProfileAdapter.MyProfileViewHolder target;

  @UiThread
  public MyProfileAdapter$MyProfileViewHolder_ViewBinding(MyProfileAdapter.MyProfileViewHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // Colors are resolved once per holder from the row view's context and then reused for every
    // bind.
    Context context = source.getContext();
    target.colorTheme = ContextCompat.getColor(context, R.color.colorTheme);
    target.gray_155 = ContextCompat.getColor(context, R.color.gray_155);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileAdapter.MyProfileViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color fields are plain ints and are left as they are.
    target.title_tv = null;
    target.content_tv = null;
  }
}
