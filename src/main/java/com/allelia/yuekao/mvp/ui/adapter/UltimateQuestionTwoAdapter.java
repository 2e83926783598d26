/*
 * Lists chapter children in the same item_examguide layout the sprint package list uses, showing
 * only each entry's name through bindChapter.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;

import java.util.List;

public class UltimateQuestionTwoAdapter extends BaseQuickAdapter<Chapter_Classa_List_Bean.ChildsBeanXX, BaseViewHolder> {

    public UltimateQuestionTwoAdapter(List<Chapter_Classa_List_Bean.ChildsBeanXX> data) {
        super(R.layout.item_examguide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chapter_Classa_List_Bean.ChildsBeanXX item) {
        bindChapter(helper, item);
    }

    /**
     * Only getName is shown; the bean's counts and permission fields are not read here.
     */
    protected void bindChapter(BaseViewHolder helper, Chapter_Classa_List_Bean.ChildsBeanXX item){
        helper.setText(R.id.fla_tv_name, item.getName());
    }
}
