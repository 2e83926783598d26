/*
 * Binds purchased-item rows through Android data binding. getItemView inflates each row with
 * DataBindingUtil and keeps the binding in the root view's tag. MovieViewHolder reads the binding
 * back, and bindUserBuy puts the row's item into it.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AllClassesBean;

import java.util.List;

public class OpenSubjectTwoAdapter extends BaseQuickAdapter<AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean, OpenSubjectTwoAdapter.MovieViewHolder> {

  public OpenSubjectTwoAdapter(int layoutResId, List<AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(MovieViewHolder helper, AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean item) {
    bindUserBuy(helper, item);
  }

  protected void bindUserBuy(MovieViewHolder helper, AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean item) {
    ViewDataBinding binding = helper.getBinding();
    // Variable id 1 receives the item. executePendingBindings then applies it at once, so a
    // recycled row does not show the previous item until the next frame.
    binding.setVariable(1, item);
    binding.executePendingBindings();
    helper.addOnClickListener(R.id.mainitem_btn_renew);
  }

  @Override
  protected View getItemView(int layoutResId, ViewGroup parent) {
    ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
    // A layout without data binding yields null, so the row is inflated the normal way and no
    // binding is tagged.
    if (binding == null) {
      return super.getItemView(layoutResId, parent);
    }
    View view = binding.getRoot();
    view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
    return view;
  }

  public static class MovieViewHolder extends BaseViewHolder {

    public MovieViewHolder(View view) {
      super(view);
    }

    /**
     * Returns the binding that getItemView stored under the same tag key.
     */
    public ViewDataBinding getBinding() {
      return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }
  }
}
