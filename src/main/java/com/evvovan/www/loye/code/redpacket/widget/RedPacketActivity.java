/*
 * Shows two RedPacketListFragment pages, for coupon types 1 and 2, in a ViewPager with matching
 * tabs whose titles come from a string array resource. loadLayout sets the layout and title bar,
 * then initView builds the pager. Resume and pause are reported to Umeng analytics.
 */
package com.evvovan.www.loye.code.redpacket.widget;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.red_packet_tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.red_packet_viewPager)
    ViewPager mViewPager;

    @BindArray(R.array.receive_red_packet_titles)
    String[] mTitles;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet);
        setTitleBar(R.string.title_receive_red_packet, true);
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        MyPagerAdapter mPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mPageAdapter.addFragment(new RedPacketListFragment(1), mTitles[0]);
        mPageAdapter.addFragment(new RedPacketListFragment(2), mTitles[1]);
        // Keeping as many offscreen pages as there are pages, here two, keeps both fragments
        // alive, so switching tabs keeps a loaded list.
        mViewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(0);
        // Tabs are built from the pager's adapter, so the adapter has to be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
