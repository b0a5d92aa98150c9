/*
 * Builds a two-page ViewPager holding the article list and goods list fragments under a
 * SegmentTabLayout. This happens once the view exists and the fragment is visible. initTabLayout
 * supplies the tab titles and fills the pager adapter. It then links tab and pager with two
 * listeners, so selecting either one moves the other.
 */
package com.evvovan.www.loye.code.discovery.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.LazyFragment;

/**
 * Hosts the article and goods tabs. The pager is built once per view, on the first visible load.
 */
public class DiscoveryFragment extends LazyFragment {
    @BindView(R.id.market_tabLayout)
    SegmentTabLayout mTabLayout;
    @BindArray(R.array.discovery_titles)
    String[] mTitles;
    @BindView(R.id.market_viewPager)
    ViewPager mViewPager;

    private boolean mIsPrepare;

    /**
     * Set right after the pager is built, unlike the article list, which sets its flag only when
     * data arrives; a later lazyLoad therefore does nothing.
     */
    private boolean mHasLoadOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, null);
        ButterKnife.bind(this, view);
        mHasLoadOnce = false;
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // onCreateView calls this itself, so the tabs are built at once if the fragment is already
        // visible.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        /**
         * 初始化界面
         */
        initView();
    }

    @Override
    protected void initView() {
        initTabLayout();
        mHasLoadOnce = true;
    }

    private void initTabLayout() {
        mTabLayout.setTabData(mTitles);
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // mTitles needs at least two entries; the first two name the article page and the goods
        // page.
        mAdapter.addFragment(new DiscoveryArticleListFragment(), mTitles[0]);
        mAdapter.addFragment(new DiscoveryGoodListFragment(), mTitles[1]);

        // Keeping as many offscreen pages as there are titles keeps both child pages attached, so
        // switching tabs does not tear their views down.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each listener only moves the other control, so a tab tap and a swipe leave both
                // showing the same page.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(0);
    }
}
