package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of QuestionBankFragment's header grid, each an icon and its title (the fragment
 * opens a screen by the title): the cards of LearnNewThingsRecyclerAdapter.
 */
public class HeaderAdapter extends LearnNewThingsRecyclerAdapter {

    public interface OnItemClickListener extends ItemClickListener {
    }

    public HeaderAdapter(Context context) {
        super(new ArrayList<>(), context);
        reset();
    }

    public List<AbaseBean> getData() {
        return getItems();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setListener(listener);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Puts the entries back as they first were. */
    public void reset() {
        items.clear();
        items.add(new AbaseBean("模拟考试", "", R.mipmap.up_home_mnks));
        items.add(new AbaseBean("历年真题", "", R.mipmap.up_home_lnzt));
        items.add(new AbaseBean("温故知新", "", R.mipmap.up_home_wgzx));
        items.add(new AbaseBean("考试指南", "", R.mipmap.up_home_kszn));
        items.add(new AbaseBean("特训密卷", "", R.mipmap.home_fan_chongcibao));
        items.add(new AbaseBean("送分秘笈", "", R.mipmap.miaoduomiji));
        items.add(new AbaseBean("充值购买", "", R.mipmap.home_fan_chongzhi));
        notifyDataSetChanged();
    }
}
