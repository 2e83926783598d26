/*
 * A list layout manager whose vertical scrolling can be switched off and on again at runtime;
 * RecyclerView asks canScrollVertically before it scrolls.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可以关闭上下滚动的 LinearLayoutManager（题库列表：弹窗打开时锁住列表）
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 设为 false：不能上下滚动
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so enabling never adds vertical scrolling the parent manager would
        // refuse.
        return scrollEnabled && super.canScrollVertically();
    }
}
