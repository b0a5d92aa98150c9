/*
 * onCreateView binds the views and marks the fragment ready, then lazyLoad checks visibility and
 * readiness, and initView builds the pager and sets mHasLoadOnce so later visibility changes don't
 * build it again.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.LazyFragment;

/**
 * Order list with four status tabs, built the first time each view of the fragment becomes visible.
 */
public class HealthyOrderFragment extends LazyFragment {
    @BindView(R.id.healthy_order_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.healthy_order_viewPager)
    ViewPager mViewPager;
    @BindArray(R.array.my_order)
    String[] mTitles;//数组中文字

    private boolean mIsPrepare, mHasLoadOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_healthy_order,null);
        ButterKnife.bind(this,view);
        mIsPrepare = true;
        // Reset on each new view because a recreated view has a fresh ViewPager that needs its
        // adapter again.
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if(isVisible && mIsPrepare && !mHasLoadOnce){
            initView();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initView() {
        initViewPager();
        mHasLoadOnce = true;
    }

    /**
     * 初始化mViewPager
     */
    private void initViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Titles are read at indexes 0 to 3, so the my_order array needs at least four entries.
        // The last page passes an empty status string.
        mAdapter.addFragment(new HealthyOrderListFragment("WAITPAY"), mTitles[0]);
        mAdapter.addFragment(new HealthyOrderListFragment("WAITRECEIVE"), mTitles[1]);
        mAdapter.addFragment(new HealthyOrderListFragment("WAITCCOMMENT"), mTitles[2]);
        mAdapter.addFragment(new HealthyOrderListFragment(""), mTitles[3]);
        // Using the title count as the limit keeps all four pages in memory.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        // The tabs are built from the pager's adapter and stay in step with the page being shown.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
