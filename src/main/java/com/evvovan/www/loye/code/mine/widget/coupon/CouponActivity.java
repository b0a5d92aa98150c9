/*
 * Shows coupons in tabs, one for each entry of the coupon_status array, each holding a
 * CouponListFragment built with its tab index inside a ViewPager linked to a TabLayout. initView
 * reads a "return" flag and a serialized coupon list from the launching Intent before building the
 * pager, and the two public getters expose those values. Until initView has run, the getters
 * return false and null.
 */
package com.evvovan.www.loye.code.mine.widget.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.nanny.bean.CouponBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.coupon_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.coupon_viewPager)
    ViewPager mViewPager;

    @BindArray(R.array.coupon_status)
    String[] mTitles;

    //启动时传入的"return"标志
    private boolean mIsReturn;

    //传递过来的优惠券信息
    private List<CouponBean> mCouponList;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        setTitleBar(R.string.title_coupon, true);
    }

    @Override
    protected void initView() {
        if (getIntent() != null){
            mIsReturn = getIntent().getBooleanExtra("return",false);
            // When an Intent is present, mCouponList is always a new non-null list, and it is
            // empty if no "coupon" extra was sent.
            ArrayList<CouponBean> list = (ArrayList<CouponBean>)getIntent().getSerializableExtra("coupon");
            mCouponList = new ArrayList<>();
            if (list!=null) {
                mCouponList.addAll(list);
            }
        }

        initViewPager();
    }

    private void initViewPager(){
        MyPagerAdapter mPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment receives its index, which matches the position of its title in
            // mTitles.
            mPageAdapter.addFragment(new CouponListFragment(i), mTitles[i]);
        }
        // With, for example, three titles, the limit is 3, so no tab's fragment is torn down when
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(mPageAdapter.getCount());//设置缓存的页数个数
        //给ViewPager设置适配器
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(0);
        // This runs after setAdapter so the tabs take their titles from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public boolean getIsReturn(){
        return  mIsReturn;
    }

    public List<CouponBean> getCouponList(){
        return mCouponList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
