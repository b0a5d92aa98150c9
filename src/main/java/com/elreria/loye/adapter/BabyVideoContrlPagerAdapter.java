/*
 * Serves a fixed list of fragments to a ViewPager: page i is fragments[i], and the page count is
 * the size of the list.
 */
package com.elreria.loye.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages under the video: the controls and the saved pictures and videos.
 */
public class BabyVideoContrlPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so changes to the caller's list change what getCount reports.
     */
    private final List<Fragment> fragments;

    public BabyVideoContrlPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
