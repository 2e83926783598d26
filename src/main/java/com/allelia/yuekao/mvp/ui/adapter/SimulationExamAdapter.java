/*
 * Shows simulation exam entries; each row has a name, a tag text and an image.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;

import java.util.List;

public class SimulationExamAdapter extends BaseQuickAdapter<AbaseBean, BaseViewHolder> {

    public SimulationExamAdapter(List<AbaseBean> data) {
        super(R.layout.item_simulationexam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbaseBean item) {
        bindExam(helper, item);
    }

    /**
     * Glide loads whatever getResourceId returns into the image view. The request is tied to the
     * adapter's context, so it follows that context's lifecycle.
     */
    protected void bindExam(BaseViewHolder helper, AbaseBean item){
        helper.setText(R.id.fla_tv_name, item.getName());
        helper.setText(R.id.fla_tv_tag, item.getTag());
        //加载图片
        Glide.with(mContext).load(item.getResourceId()).into((ImageView) helper.getView(R.id.fla_iv_tupian));
    }
}
