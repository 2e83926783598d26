/*
 * Lists the child entries of a sprint package in the item_examguide layout, showing only each
 * entry's name. BaseQuickAdapter calls convert for each row, which hands off to bindChild.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.SprintPackageInfoBean;

import java.util.List;

public class SprintPackageAdapter extends BaseQuickAdapter<SprintPackageInfoBean.DataBean.ChildsBean, BaseViewHolder> {

    public SprintPackageAdapter(List<SprintPackageInfoBean.DataBean.ChildsBean> data) {
        super(R.layout.item_examguide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SprintPackageInfoBean.DataBean.ChildsBean item) {
        bindChild(helper, item);
    }

    /**
     * Sets only the name text; the layout's other views keep their inflated contents.
     */
    protected void bindChild(BaseViewHolder helper, SprintPackageInfoBean.DataBean.ChildsBean item){
        helper.setText(R.id.fla_tv_name, item.getName());
    }
}
