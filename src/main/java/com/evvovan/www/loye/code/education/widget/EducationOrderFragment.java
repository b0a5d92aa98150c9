/*
 * Shows four order lists as tabs in a ViewPager linked to a TabLayout, each built with its own
 * status string, the last with an empty one. Building happens lazily: onCreateView marks the view
 * ready and clears mHasLoadOnce, and lazyLoad builds the pager on the first pass where the
 * inherited isVisible flag is also set. Because onCreateView resets the flag, each new view gets a
 * new pager, while a repeat call on the same view does nothing. The tab titles come from the
 * my_order string array, read by index.
 */
package com.evvovan.www.loye.code.education.widget;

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
import com.umeng.analytics.MobclickAgent;

public class EducationOrderFragment extends LazyFragment {
    @BindView(R.id.nanny_order_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.nanny_order_viewPager)
    ViewPager mViewPager;
    /**
     * Needs at least four entries, because initViewPager reads indexes 0 to 3.
     */
    @BindArray(R.array.my_order)
    String[] mTitles;
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nanny_order, null);
        ButterKnife.bind(this, view);
        mIsPrepare = true;
        // Reset here so a recreated view builds its own pager instead of keeping the old view's
        // state.
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && mIsPrepare) {
            // The pager and its child fragments are built only on the first visible pass of each
            // view; later calls do nothing.
            if (mHasLoadOnce) {
            } else {
                initView();
            }
        }
    }

    @Override
    protected void initView() {
        initViewPager();
        // Set after the pager is built, which blocks later lazyLoad calls on this view.
        mHasLoadOnce = true;
    }

    private void initViewPager() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mAdapter.addFragment(new EducationOrderListFragment("WAITPAY"), mTitles[0]);
        mAdapter.addFragment(new EducationOrderListFragment("WAITRECEIVE"), mTitles[1]);
        mAdapter.addFragment(new EducationOrderListFragment("WAITCCOMMENT"), mTitles[2]);
        mAdapter.addFragment(new EducationOrderListFragment(""), mTitles[3]);
        // The limit equals the number of titles, so it covers every tab and none of the four lists
        // is destroyed while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        // The tabs are created from the pager's pages, so the adapter must be set before this
        // call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onPageStart("EducationOrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPageEnd("EducationOrderFragment");
    }
}
