/*
 * Shows a tab strip over a pager of four order-list pages, each a NannyOrderListFragment given its
 * own status string. Views are bound in onCreateView. lazyLoad builds the pager only when the
 * fragment is visible, its views are bound, and the pager has not been built before.
 */
package com.evvovan.www.loye.code.nanny.widget;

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

public class NannyOrderFragment extends LazyFragment {
    @BindView(R.id.nanny_order_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.nanny_order_viewPager)
    ViewPager mViewPager;

    @BindArray(R.array.my_order)
    String[] mTitles;

    /**
     * Set only after ButterKnife has bound the views; lazyLoad returns early until then because
     * initViewPager uses the bound tab layout and pager.
     */
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nanny_order, null);
        ButterKnife.bind(this,view);
        mIsPrepare = true;
        mHasLoadOnce = false;
        // Tried here so a fragment that is already visible when its views are created builds its
        // pager at once; mHasLoadOnce then stops any later call from building it twice.
        lazyLoad();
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
        initViewPager();
        mHasLoadOnce = true;
    }

    private void initViewPager(){
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Titles are matched to pages by index, so the my_order array needs at least four entries;
        // the fourth page gets an empty type string, which is passed on unchanged.
        mAdapter.addFragment(new NannyOrderListFragment("WAITPAY"), mTitles[0]);
        mAdapter.addFragment(new NannyOrderListFragment("WAITRECEIVE"), mTitles[1]);
        mAdapter.addFragment(new NannyOrderListFragment("WAITCCOMMENT"), mTitles[2]);
        mAdapter.addFragment(new NannyOrderListFragment(""), mTitles[3]);
        // A limit equal to the page count keeps all four pages alive on both sides, so swiping
        // between tabs does not recreate a page's view.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
