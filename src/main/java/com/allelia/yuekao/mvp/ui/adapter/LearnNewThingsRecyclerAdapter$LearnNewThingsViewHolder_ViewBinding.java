/*
 * Binds the icon and the two text views of a LearnNewThingsRecyclerAdapter row to its holder's
 * fields by id. unbind nulls those fields and the held target, and throws if it is called a second
 * time.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class LearnNewThingsRecyclerAdapter$LearnNewThingsViewHolder_ViewBinding implements Unbinder {
  public LearnNewThingsRecyclerAdapter.LearnNewThingsViewHolder target;

  @UiThread
  public LearnNewThingsRecyclerAdapter$LearnNewThingsViewHolder_ViewBinding(LearnNewThingsRecyclerAdapter.LearnNewThingsViewHolder target, View source) {
    this.target = target;
    // Each required lookup throws, naming the field, when the view with that id is missing or has
    // another class, so the row layout must contain all three.
    target.label_iv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'label_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnNewThingsRecyclerAdapter.LearnNewThingsViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.label_iv = null;
    target.title_tv = null;
    target.content_tv = null;
  }
}
