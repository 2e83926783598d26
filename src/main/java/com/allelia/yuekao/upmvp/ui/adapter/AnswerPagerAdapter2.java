/*
 * Supplies a fixed number of ViewPager pages, each backed by an AnswerListPager that is built once
 * per position and cached in pages. instantiateItem attaches the cached pager's root view and
 * destroyItem only detaches it, so a page keeps its content when it comes back into range.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.view.AnswerListPager;

import java.util.ArrayList;

/**每一页用 AnswerListPager 填充。
 */
public class AnswerPagerAdapter2 extends PagerAdapter {
    private static final String TAG = "WgzxAnswerListPagerAdapter=";
    private Activity activity;
    private String from;
    private int count;
    private String keyword;
    /**
     * Sized to count; a null slot means that page has not been built yet.
     */
    private AnswerListPager[] pages;
    private ArrayList<AnswerTestItemsBean> items;

    public AnswerPagerAdapter2(Activity activity, int count, String from, ArrayList items, String keyword) {
        this.activity = activity;
        this.count = count;
        this.from = from;
        this.items = items;
        this.keyword = keyword;
        pages = new AnswerListPager[count];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the root view itself, so identity comparison matches a page to
        // its key.
        return view == o;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {

        AnswerListPager pager = null;
        if ((pager = pages[position]) == null) {
            // The field is cleared for good, so any page built after a non-zero page, page 0
            // included, also receives null items.
            if (position != 0)items = null;//除第一页外不再传入数据
            pager = new AnswerListPager(activity, from, position, items, keyword);
            pages[position] = pager;
        }
        container.addView(pager.rootView);
        return pager.rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
