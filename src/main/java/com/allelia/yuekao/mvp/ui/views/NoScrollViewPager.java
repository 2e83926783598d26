/*
 * A ViewPager whose swiping is controlled by canScroll, which is false by default. While it is
 * false the pager neither intercepts nor consumes touches, so those events stay with its children
 * and parents. Programmatic page changes still work either way.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    //是否可以滚动,默认不可以
    public boolean canScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because of the short-circuit, the superclass never sees the event while scrolling is
        // off, so no drag can start.
        return canScroll && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canScroll && super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item){
        // The page change is animated only when scrolling is enabled; a locked pager jumps
        // straight to the item.
        super.setCurrentItem(item, canScroll);
    }

    /**
     * 设置是否允许滚动
     */
    public void setScroll(boolean b){
        canScroll = b;
    }

}
