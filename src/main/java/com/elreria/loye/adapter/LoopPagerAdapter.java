/*
 * Adapts a banner to ViewPager: each page's view comes from getView and is added to the container,
 * and that view itself serves as the page's key object. The page count is simply getRealCount.
 */
package com.elreria.loye.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elreria.loye.custom_view.hintview.RollPagerView;

/**
 * Pages of a banner: subclasses make each page's view and tell how many there are.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    protected final RollPagerView viewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.viewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so pages scrolled out of range leave
        // the container.
        container.removeView((View) object);
    }
}
