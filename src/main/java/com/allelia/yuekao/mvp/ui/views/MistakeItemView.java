package com.allelia.yuekao.mvp.ui.views;

import android.view.View;

/**
 * 错题/收藏/笔记列表的一页: ViewPagerAdapter 把 view 放进 ViewPager, 页面出现时调 loadData 取这一页的数据.
 */
public abstract class MistakeItemView {

    public View view;

    public abstract void loadData();
}
