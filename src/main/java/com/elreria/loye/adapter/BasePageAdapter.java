/*
 * Serves fragments to a tabbed ViewPager, with the title of page i taken from titles[i].
 */
package com.elreria.loye.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragments as pager tabs with the given titles.
 */
public class BasePageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Needs at least as many entries as the fragment list, since getPageTitle indexes it with the
     * same position and an index past the end throws.
     */
    private final String[] titles;

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
