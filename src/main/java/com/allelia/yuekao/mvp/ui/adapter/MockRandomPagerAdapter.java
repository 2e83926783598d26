package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.json.JSONArray;

import java.util.List;

/**
 * The pages of MockRandomSettingActivity, one list each in the mode of its step
 * (MockRandomSettingListAdapter: 0 the chapters to draw from, 1 the count and 2 the score of each
 * question style). Page data 2 is the chapters, 3 the styles (for both style pages).
 */
public class MockRandomPagerAdapter extends PagerAdapter {

    private final ListView[] pages;
    private final MockRandomSettingListAdapter[] adapters;

    public MockRandomPagerAdapter(Activity activity, int count) {
        pages = new ListView[count];
        adapters = new MockRandomSettingListAdapter[count];
        for (int i = 0; i < count; i++) {
            adapters[i] = new MockRandomSettingListAdapter(activity, i);
            pages[i] = new ListView(activity);
            pages[i].setAdapter(adapters[i]);
        }
    }

    public JSONArray getSelectedSubjects(int page) {
        return adapters[page].getCptIdsJson();
    }

    public String[] getPageValues(int page) {
        return adapters[page].getNumberTexts(pages[page]);
    }

    public void setPageData(int method, List list) {
        if (method == 2) {
            adapters[0].setQuestions(list);
        } else {
            adapters[1].setQuestions(list);
            adapters[2].setQuestions(list);
        }
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
