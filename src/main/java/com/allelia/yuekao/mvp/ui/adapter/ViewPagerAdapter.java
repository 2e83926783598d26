/*
 * Pages through a list of prebuilt MistakeItemView objects in a ViewPager, using each object's
 * view as the page and as ViewPager's key. When a page is instantiated, its view is added to the
 * container and then loadData runs. A page that ViewPager destroys and later recreates therefore
 * loads its data again.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allelia.yuekao.mvp.ui.views.MistakeItemView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<MistakeItemView> views;


    /**
     * Takes a raw List. Each element must be a MistakeItemView, or the cast in instantiateItem
     * throws ClassCastException.
     */
    public ViewPagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The view itself is the key, so matching is by identity.
        return view == object;
    }



    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //Load a page.
        MistakeItemView mistakeTestItemView = views.get(position);
        View view = mistakeTestItemView.view;
        container.addView(view);
        // Called after the view is attached, and again each time this page is recreated.
        mistakeTestItemView.loadData();
        return view;
    }


    /**
     * Removing the view only detaches it; the MistakeItemView stays in the list and is reused on
     * the next instantiation.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //Unload a page.
        container.removeView((View) object);
    }
}
