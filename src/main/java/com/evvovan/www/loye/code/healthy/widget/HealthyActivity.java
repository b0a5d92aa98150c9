/*
 * Hosts a two-page ViewPager, with HealthyFragment first and HealthyInformationFragment second,
 * under a SegmentTabLayout. The tabs and the pager keep each other in step: a tab tap moves the
 * pager, and a swipe moves the tab highlight. The search icon shows only while the first page is
 * selected, and it opens HealthySearchActivity.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;

public class HealthyActivity extends BaseActivity {

    @BindView(R.id.healthy_tabLayout)
    SegmentTabLayout mSegmentTabLayout;

    @BindView(R.id.healthy_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.healthy_search)
    ImageView healthy_search;

    /**
     * The order of these titles fixes the tab positions, so index 0 pairs with HealthyFragment and
     * index 1 with HealthyInformationFragment, and the array length also sets the offscreen limit.
     */
    private String[] mTitles = {"医疗机构", "健康资讯"};

    @OnClick({R.id.healthy_return, R.id.healthy_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.healthy_return:
                finish();
                break;
            case R.id.healthy_search:
                // The search icon only starts the search screen and passes no extras.
                Intent intent = new Intent(this, HealthySearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_healthy);
    }

    @Override
    protected void initView() {
        initTabLayout();
    }

    private void initTabLayout() {
        // Tab data must be set before the listeners below are attached, because the tab positions
        // come from this array.
        mSegmentTabLayout.setTabData(mTitles);
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new HealthyFragment(), mTitles[0]);
        mAdapter.addFragment(new HealthyInformationFragment(), mTitles[1]);
        // A limit equal to the page count (2) is at least pages minus one, so both fragments stay
        // alive while the user switches and neither is rebuilt.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        // Tap path: selecting a tab moves the pager, and the search icon is shown or hidden by the
        // same rule that onPageSelected uses, so taps and swipes leave the same state.
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                if (position == 0) {
                    healthy_search.setVisibility(View.VISIBLE);
                } else {
                    healthy_search.setVisibility(View.GONE);
                }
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
                // Swipe path: the tab highlight follows the page, and position 0 alone shows the
                // search icon.
                mSegmentTabLayout.setCurrentTab(position);
                if (position == 0) {
                    healthy_search.setVisibility(View.VISIBLE);
                } else {
                    healthy_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, where the search icon belongs.
        mViewPager.setCurrentItem(0);
    }
}
