/*
 * Shows the market page: a segmented tab bar above a ViewPager holding a business list and a goods
 * list as child fragments. The constructor flag decides whether onCreateView builds at once or
 * waits for lazyLoad, which runs only when visible, prepared and not yet loaded. initTabLayout
 * fills the pager and links tabs and pages through listeners in both directions. Page start and
 * end go to MobclickAgent analytics.
 */
package com.evvovan.www.loye.code.market.widget;

import android.annotation.SuppressLint;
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
import com.umeng.analytics.MobclickAgent;

/**
 * 面板设计
 */
@SuppressLint("ValidFragment")
public class MarketFragment extends LazyFragment {

    @BindView(R.id.market_tabLayout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.market_viewPager)
    ViewPager mViewPager;
    @BindArray(R.array.market_titles)
    String[] mTitles;

    private boolean mIsPrepare;
    /**
     * Defaults to true but is always replaced by the constructor argument.
     */
    private boolean mIsLazyLoad = true;
    private boolean mHasLoadOnce;

    public MarketFragment(boolean mIsLazyLoad) {
        this.mIsLazyLoad = mIsLazyLoad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, null);
        ButterKnife.bind(this, view);
        mIsPrepare = true;
        mHasLoadOnce = false;
        // When lazy loading is off, initView runs regardless of visibility.
        if (mIsLazyLoad) {
            lazyLoad();
        } else {
            initView();
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }

        initView();
    }

    @Override
    protected void initView() {
        initTabLayout();

        mHasLoadOnce = true;
    }

    private void initTabLayout() {
        mTabLayout.setTabData(mTitles);
        // Uses the child fragment manager so the pages belong to this fragment's lifecycle.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Only two pages are added, using titles 0 and 1, so the titles array needs at least two
        // entries or this throws ArrayIndexOutOfBoundsException.
        mAdapter.addFragment(new BusinessListFragment(), mTitles[0]);
        mAdapter.addFragment(new GoodListFragment(), mTitles[1]);
        // A limit equal to the title count keeps every page alive off screen; with 2 titles, both
        // list fragments stay created while swiping.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap moves the pager; onPageSelected below moves the tab on swipes, so both
                // stay on the same index.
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
        // Opens on the first page, the business list.
        mViewPager.setCurrentItem(0);
    }

    /**************************************友盟统计start*****************************************/
    @Override
    public void onResume() {
        super.onResume();
        // Started here and ended in onPause, so analytics records each visible period of the
        // market page.
        MobclickAgent.onPageStart("MarketFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MarketFragment");
    }
    /**************************************友盟统计end*****************************************/

}
