/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime through
 * setScrollEnabled. Horizontal scrolling is left to the superclass.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean canScroll=true; //是否可以滚动
    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    @Override
    public boolean canScrollVertically() {
        // True only when the flag is on and the orientation is vertical. RecyclerView asks this
        // before scrolling, so false blocks vertical drags and flings.
        return canScroll && super.canScrollVertically();
    }

    //设为false：不能上下滚动
    public void setScrollEnabled(boolean flag){
        this.canScroll=flag;
    }
}
