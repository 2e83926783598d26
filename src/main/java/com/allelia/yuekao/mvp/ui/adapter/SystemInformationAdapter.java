/*
 * Lists system information entries. bindInformation fills three text views of
 * item_systeminformation with each item's name, time and tag for every row BaseQuickAdapter binds.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;

import java.util.List;

public class SystemInformationAdapter extends BaseQuickAdapter<AbaseBean, BaseViewHolder> {

    public SystemInformationAdapter(List<AbaseBean> data) {
        super(R.layout.item_systeminformation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbaseBean item) {
        bindInformation(helper, item);
    }

    /**
     * The texts are set exactly as the bean returns them, with no formatting of the time.
     */
    protected void bindInformation(BaseViewHolder helper, AbaseBean item){
        helper.setText(R.id.simulationexam_tv_title, item.getName());
        helper.setText(R.id.simulationexam_tv_time, item.getTime());
        helper.setText(R.id.simulationexam_tv_tag, item.getTag());
    }
}
