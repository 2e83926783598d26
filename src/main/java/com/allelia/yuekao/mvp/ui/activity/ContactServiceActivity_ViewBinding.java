package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Binds from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target, View source) {
    this.target = target;

    // Both views are required; a layout without either ID throws here.
    target.contactcerviceRv = Utils.findRequiredViewAsType(source, R.id.contactcervice_rv, "field 'contactcerviceRv'", RecyclerView.class);
    target.contactcerviceTvContent = Utils.findRequiredViewAsType(source, R.id.contactcervice_tv_content, "field 'contactcerviceTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so keep both lists in step.
    target.contactcerviceRv = null;
    target.contactcerviceTvContent = null;
  }
}
