/*
 * Hosts four order-list tabs in a ViewPager linked to a TabLayout. Each tab's fragment is built
 * with a status string ("0", "WAITPAY", "WAITRECEIVE", "WAITCCOMMENT") and titled with the
 * mine_order array entry at the same index. The intent extra "type" chooses the tab shown first
 * and defaults to 0.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的订单
 *
 */

public class MineOrderActivity extends BaseActivity {
    @BindView(R.id.mine_order_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mine_order_viewPager)
    ViewPager mViewPager;
    @BindArray(R.array.mine_order)
    String[] mTitles;

    private int mType;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_order);
        setTitleBar(R.string.title_my_order, true);

        // Read in loadLayout but applied only in initViewPager; values 0 to 3 match the four tabs
        // added there.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        // mTitles needs at least four entries, or these index reads throw
        // ArrayIndexOutOfBoundsException.
        mAdapter.addFragment(new MineOrderListFragment("0"), mTitles[0]);
        mAdapter.addFragment(new MineOrderListFragment("WAITPAY"), mTitles[1]);
        mAdapter.addFragment(new MineOrderListFragment("WAITRECEIVE"), mTitles[2]);
        mAdapter.addFragment(new MineOrderListFragment("WAITCCOMMENT"), mTitles[3]);

        // With four titles the limit is 4, which covers all three neighbours of any tab, so
        // switching tabs never tears a list fragment down.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        //带动 Indicator
        mTabLayout.setupWithViewPager(mViewPager);

        // Selected last, after the adapter and tabs are wired, so the tab indicator follows the
        // starting page.
        mViewPager.setCurrentItem(mType);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }
}
