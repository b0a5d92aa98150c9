/*
 * Serves pages straight from the fragment list given to setFragments, and titles from a separate
 * list. Both lists are kept by reference, not copied.
 */
package com.ralsatia.preschoolrobtp2p.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** One health-data page per family member, titled with the member's name. */
public class HealthDataAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public HealthDataAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        // Does not call notifyDataSetChanged, so setting titles before setFragments lets that call
        // carry them.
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
        // A title list shorter than the pages gives empty titles: with 2 titles, page 2 gets an
        // empty string.
        return position < titles.size() ? titles.get(position) : "";
    }
}
