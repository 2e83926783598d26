/*
 * Generic ViewPager adapter base that holds a list of items and leaves subclasses to build each
 * page view (createView) and fill it (bindView). Each page built is wrapped in a PageEntry holding
 * its item, view and position. That entry is the key object returned to ViewPager and is tracked
 * in holders until the page is destroyed. When notifyDataSetChanged runs, ViewPager asks
 * getItemPosition about each live entry. That call finds the item's new index and rebinds the view
 * in place, or reports the page as gone. isNotifying lets subclasses tell whether a bindView call
 * happens during such a refresh.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemPagerAdapter<Item> extends PagerAdapter {
    /**
     * Kept by reference, so the caller may change it and then call notifyDataSetChanged.
     */
    private List<Item> items;
    /**
     * True only while super.notifyDataSetChanged runs, which covers the getItemPosition rebinds.
     */
    private boolean notifying;

    public ItemPagerAdapter(@NonNull List<Item> items) {
        super();
        this.items = items;
    }

    /**
     * 当前已创建的页
     */
    private List<PageEntry> holders = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        PageEntry pageEntry = (PageEntry) o;
        // A page is matched by the identity of its view, not by its item.
        return pageEntry.view == view;
    }

    /**
     * 生成显示内容（生成viewPager的view）
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Item item = items.get(position);
        View view = createView(container, item, position);
        // isBind true marks a first binding; refreshes pass false.
        bindView(view, item, position, true);
        container.addView(view);
        PageEntry pageHolder = new PageEntry(item,view,position);
        // Recorded so getPosition can map a live view back to its position.
        holders.add(pageHolder);
        return pageHolder;
    }

    /**
     * 摧毁指定页
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PageEntry pageHolder = (PageEntry) object;
        container.removeView(pageHolder.view);
        // Once removed, the detached view is no longer found by getPosition.
        holders.remove(pageHolder);
    }

    /**
     * 刷新策略：按item在items中的新位置更新页，并重新绑定view
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        PageEntry pageEntry = (PageEntry) object;
        Item pageItem = pageEntry.item;
        // indexOf uses equals and returns the first match. For example, with items A, B, C, the
        // page for C has position 2; after A is removed, indexOf gives 1, so the entry moves to 1.
        // If C is removed, -1 becomes POSITION_NONE and ViewPager destroys the page. Two equal
        // items both resolve to the first index.
        int newPosition = items.indexOf(pageItem);
        if (newPosition == -1) {
            newPosition = POSITION_NONE;
        }
        int oldPosition = pageEntry.position;
        if (newPosition >= 0) {
            if (oldPosition != newPosition) {
                pageEntry.position = newPosition;
            }
            // The view is rebound even when the position is unchanged, so content edits show
            // without recreating the page.
            bindView(pageEntry.view, pageItem, newPosition, false);
        }
        return newPosition;
    }

    @Override
    @CallSuper
    public void notifyDataSetChanged() {
        // The flag is cleared after the call, so it stays false outside a refresh.
        notifying = true;
        super.notifyDataSetChanged();
        notifying = false;
    }

    /**
     * Scans only live pages and returns -1 for a view that is not a current page.
     */
    public int getPosition(View view) {
        for (PageEntry pageEntry : holders) {
            if (pageEntry.view == view) {
                return pageEntry.position;
            }
        }
        return -1;
    }

    public boolean isNotifying() {
        return notifying;
    }

    @NonNull
    protected abstract View createView(@NonNull ViewGroup parent, Item item ,int position);

    protected abstract void bindView(@NonNull View view, Item item ,int position,boolean isBind);

    /**
     * 定义pageview类
     */
    private class PageEntry{

        private Item item;
        private View view;
        private int position;

        /**
         * The position is updated later by getItemPosition; the item and view stay fixed for the
         * entry's life.
         */
        PageEntry(Item item, View view, int position) {
            this.item = item;
            this.view = view;
            this.position = position;
        }
    }
}
