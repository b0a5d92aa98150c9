/*
 * Builds the collection screen from two tabs. initView puts a GoodCollectionFragment and a
 * StoreCollectionFragment into one pager adapter, titled by the first two entries of
 * mine_collection_titles, and then links the TabLayout to the pager. The annotated fields must be
 * filled before initView runs.
 */
package com.evvovan.www.loye.code.mine.widget.collection;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;

/**
 * 我的收藏: collected goods and collected stores, one tab each.
 */
public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.mine_collection_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mine_collection_viewPager)
    ViewPager mViewPager;

    @BindArray(R.array.mine_collection_titles)
    String[] mTitles;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_collection);
        setTitleBar(R.string.title_my_collect, true);
    }

    @Override
    protected void initView() {
        MyPagerAdapter mPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // mTitles needs at least two entries; a shorter array throws
        // ArrayIndexOutOfBoundsException here or on the next line.
        mPageAdapter.addFragment(new GoodCollectionFragment(), mTitles[0]);
        mPageAdapter.addFragment(new StoreCollectionFragment(), mTitles[1]);
        // getCount() is 2 here, so the limit keeps the other page created, and switching tabs does
        // not rebuild its list.
        mViewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        mViewPager.setAdapter(mPageAdapter);
        // Comes after setAdapter, so the tabs are built from the two pages and titles already in
        // the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
