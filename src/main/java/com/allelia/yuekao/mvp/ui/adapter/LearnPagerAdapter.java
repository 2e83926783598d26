package com.allelia.yuekao.mvp.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.yuekao.mvp.ui.fragment.LearnNewThingsFragment;

/**
 * 温故知新 list pages: page n (from 0) lists the n-th 50 questions of the list titleType (for a
 * search, those that hold keyWord). No pages until updatePages, which makes them all again.
 */
public class LearnPagerAdapter extends FragmentStatePagerAdapter {

    public final String titleType;
    public int pageCount;
    public String keyWord;

    @SuppressWarnings("deprecation")
    public LearnPagerAdapter(FragmentManager fm, String titleType) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titleType = titleType;
    }

    public void updatePages(int pageCount, String keyWord) {
        this.pageCount = pageCount;
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LearnNewThingsFragment fragment = new LearnNewThingsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("titleType", titleType);
        arguments.putInt("pageNum", position);
        arguments.putString("keyWord", keyWord);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
