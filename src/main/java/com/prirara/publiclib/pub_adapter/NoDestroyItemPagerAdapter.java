/*
 * Feeds a ViewPager from a list of fragments set by setFragments, and getItem and getCount read
 * that list directly. The empty destroyItem keeps every created fragment attached instead of
 * letting the base class detach pages that scroll out of range.
 */
package com.prirara.publiclib.pub_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a fixed list of fragments that keeps every page alive (destroyItem does nothing). */
public class NoDestroyItemPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public NoDestroyItemPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // The caller's list is kept as is, not copied, so later changes to it need another
        // notifyDataSetChanged.
        this.fragments = fragments;
        notifyDataSetChanged();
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
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
