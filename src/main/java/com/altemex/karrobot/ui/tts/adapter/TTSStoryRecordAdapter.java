/*
 * Feeds a ViewPager with fragments handed in as a list: the pager asks getCount for the page total
 * and getItem for each page. Because getItemPosition always answers POSITION_NONE, calling
 * notifyDataSetChanged after setFragmentList makes the pager drop and recreate every page instead
 * of keeping the old ones.
 */
package com.altemex.karrobot.ui.tts.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per story text; a new list rebuilds every page.
 */
public class TTSStoryRecordAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<>();

    public TTSStoryRecordAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        // Keeps the caller's list itself, so later changes to that list show after
        // notifyDataSetChanged; a null list counts as zero pages.
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
