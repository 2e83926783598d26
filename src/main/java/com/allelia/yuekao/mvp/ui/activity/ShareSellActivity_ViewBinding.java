/*
 * Binds the share-to-earn layout's views into ShareSellActivity fields and routes clicks on five
 * of those views to its onViewClicked. A view that is both a field and a click target is looked up
 * once and then cast. The tips, take-out and reward views are click targets only and get no
 * activity field. Every click view is kept in a field of this class so that unbind can detach its
 * listener after nulling the activity's view fields; a second unbind throws.
 */
package com.allelia.yuekao.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class ShareSellActivity_ViewBinding implements Unbinder {
  public ShareSellActivity target;

  /**
   * Listener hosts kept only for unbind; for the tips, take-out and reward views, these fields are
   * the only references this class and the activity hold.
   */
  public View inviteView;

  public View takeOutView;

  public View tipsView;

  public View shareView;

  public View rewardView;

  @UiThread
  public ShareSellActivity_ViewBinding(ShareSellActivity target) {
    // Searches the whole window from its decor view. All nine fields and five click views are
    // required, so the single layout must contain the views of all three page variants at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSellActivity_ViewBinding(final ShareSellActivity target, View source) {
    this.target = target;

    View view;
    target.myReward_registerNum_tv = Utils.findRequiredViewAsType(source, R.id.myReward_registerNum_tv, "field 'myReward_registerNum_tv'", TextView.class);
    target.myReward_buyNum_tv = Utils.findRequiredViewAsType(source, R.id.myReward_buyNum_tv, "field 'myReward_buyNum_tv'", TextView.class);
    target.myReward_money_tv = Utils.findRequiredViewAsType(source, R.id.myReward_money_tv, "field 'myReward_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myReward_invite_tv, "field 'myReward_invite_tv' and method 'onViewClicked'");
    target.myReward_invite_tv = Utils.castView(view, R.id.myReward_invite_tv, "field 'myReward_invite_tv'", TextView.class);
    inviteView = view;
    // Every listener forwards to the same onViewClicked, so the activity's switch on view id
    // decides what each tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myReward_scroll = Utils.findRequiredViewAsType(source, R.id.myReward_scroll, "field 'myReward_scroll'", NestedScrollView.class);
    target.description_fr = Utils.findRequiredViewAsType(source, R.id.description_fr, "field 'description_fr'", FrameLayout.class);
    target.shareSell_fr = Utils.findRequiredViewAsType(source, R.id.shareSell_fr, "field 'shareSell_fr'", FrameLayout.class);
    target.shareSell_iv = Utils.findRequiredViewAsType(source, R.id.shareSell_iv, "field 'shareSell_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shareSell_share_tv, "field 'shareSell_share_tv' and method 'onViewClicked'");
    target.shareSell_share_tv = Utils.castView(view, R.id.shareSell_share_tv, "field 'shareSell_share_tv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses findRequiredView with no cast, because only the click is bound and there is no field to
    // assign.
    view = Utils.findRequiredView(source, R.id.myReward_tips_tv, "method 'onViewClicked'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myReward_takeOut_tv, "method 'onViewClicked'");
    takeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reward view is bound the same way; the activity checks login before acting on its click.
    view = Utils.findRequiredView(source, R.id.shareSell_reward_tv, "method 'onViewClicked'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSellActivity target = this.target;
    // target doubles as the bound flag: it is non-null until the first unbind and null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReward_registerNum_tv = null;
    target.myReward_buyNum_tv = null;
    target.myReward_money_tv = null;
    target.myReward_invite_tv = null;
    target.myReward_scroll = null;
    target.description_fr = null;
    target.shareSell_fr = null;
    target.shareSell_iv = null;
    target.shareSell_share_tv = null;

    // Each listener captured the activity, so the listeners are detached; otherwise the views
    // would keep the activity reachable.
    inviteView.setOnClickListener(null);
    inviteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    takeOutView.setOnClickListener(null);
    takeOutView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
  }
}
