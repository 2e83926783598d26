/*
 * Supplies a ViewPager with fragments and their tab titles from two caller-owned lists matched by
 * index; the page count follows the fragment list.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class TitledFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    public TitledFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title at the fragment's index, so a titles list shorter than fragments throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
