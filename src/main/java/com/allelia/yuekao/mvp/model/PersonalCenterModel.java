/*
 * Builds the personal center menu at construction: six beans, each with a title, subtitle text in
 * its tag and a drawable. They are added in a fixed order: mistakes, favourites, notes, search,
 * error-prone questions, hot questions. getMenuItems returns that list itself, and onDestroy drops
 * it.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.contract.PersonalCenterContract;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterModel extends BaseModel implements PersonalCenterContract.PersonalCenterModel {
    private List<AbaseBean> menuItems = new ArrayList<>();

    public PersonalCenterModel(Activity activity) {
        super(activity);
        AbaseBean abaseBean2 = new AbaseBean();

        // The position in the list follows the order of the add calls, not the numbering in the
        // variable names.
        abaseBean2.setName("我的错题");
        abaseBean2.setTag("个人错题 查漏补缺");
        abaseBean2.setResourceId(R.drawable.ic_wgzx_cuoti);
        menuItems.add(abaseBean2);

        AbaseBean abaseBean4 = new AbaseBean();

        abaseBean4.setName("我的收藏");
        abaseBean4.setTag("我的收藏 好题汇总");
        abaseBean4.setResourceId(R.drawable.ic_wgzx_shoucang);
        menuItems.add(abaseBean4);

        AbaseBean abaseBean1 = new AbaseBean();

        abaseBean1.setName("我的笔记");
        abaseBean1.setTag("个人笔记 随心记录");
        abaseBean1.setResourceId(R.drawable.ic_wgzx_biji);
        menuItems.add(abaseBean1);

        AbaseBean abaseBean3 = new AbaseBean();

        abaseBean3.setName("查找试题");
        abaseBean3.setTag("海量试题 精确查找");
        abaseBean3.setResourceId(R.drawable.ic_wgzx_chazhao);
        menuItems.add(abaseBean3);

        AbaseBean abaseBean5 = new AbaseBean();

        abaseBean5.setName("易错试题");
        abaseBean5.setTag("高频错题 逐一攻破");
        abaseBean5.setResourceId(R.drawable.ic_wgzx_yicuo);
        menuItems.add(abaseBean5);

        AbaseBean abaseBean = new AbaseBean();

        abaseBean.setName("热点试题");
        abaseBean.setTag("精华好题 热门排行");
        abaseBean.setResourceId(R.drawable.ic_wgzx_redian);
        menuItems.add(abaseBean);

    }

    /**
     * Returns the live list, so any change a caller makes to it is visible here as well.
     */
    public List<AbaseBean> getMenuItems() {
        return menuItems;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference after the base cleanup; getMenuItems returns null from then on.
        this.menuItems = null;
    }
}
