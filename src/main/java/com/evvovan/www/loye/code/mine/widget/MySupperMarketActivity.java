/*
 * Shows a header with a picture, a count and a nickname above a two-page pager that holds the
 * first- and second-level market fragments, with a radio group acting as tabs. Tab state is kept
 * in step both ways: checking a radio button moves the pager, and a page change checks the
 * matching button. Each path also shows the indicator view under the active tab and hides the
 * other. setHeader is public and fills the header from MarketData whenever it is called.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.mine.bean.MarketData;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.view.MyViewPager;

/**
 * Description：我的市场，分一级、二级两页
 */
public class MySupperMarketActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_market)
    RadioGroup rg_market;

    @BindView(R.id.super_market_viewpager)
    MyViewPager mViewPager;

    @BindView(R.id.frist_RadioButton)
    RadioButton frist_RadioButton;

    @BindView(R.id.second_RadioButton)
    RadioButton second_RadioButton;

    @BindView(R.id.v_frist_picture)
    View v_frist_picture;
    @BindView(R.id.v_second_photo)
    View v_second_photo;
    private MyPagerAdapter mAdapter;

    @BindView(R.id.btn_head)
    ImageView mHead;

    @BindView(R.id.persion_number)
    TextView mNumber;

    @BindView(R.id.invite_people)
    TextView mInvitePeople;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_supper_market);
        setTitleBar(R.string.title_my_supper_market, true);
    }

    /**
     * Does nothing when data or its result is null. The head picture path is appended to the shop
     * host and passed through LoadUtils.imageUrl, with icon_circle shown until the image loads.
     * The count is turned into text by concatenation.
     */
    public void setHeader(MarketData data) {
        if (data != null && data.getResult() != null) {
            Glide.with(MySupperMarketActivity.this)
                    .load(LoadUtils.imageUrl("http://shop.example/" + data.getResult().getHead_pic()))
                    .placeholder(R.mipmap.icon_circle)
                    .into(mHead);
            mNumber.setText(data.getResult().getCount()+"");
            mInvitePeople.setText(data.getResult().getNickname());
        }
    }

    @Override
    protected void initView() {
        rg_market.setOnCheckedChangeListener(this);
        setupViewPager();
    }

    private void setupViewPager(){
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The order of addFragment sets the page indices: the first-level fragment is page 0 and
        // the second-level one is page 1, matching the cases in both listeners.
        mAdapter.addFragment(new FristLeveMarketFragment(),getString(R.string.text_frist_leve_market));
        mAdapter.addFragment(new SecondLeveMarketFragment(),getString(R.string.text_second_leve_market));
        // The limit equals the page count (2), so both fragments stay alive while tabs are
        // switched and neither is rebuilt.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setScrollable(false);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onCheckedChanged in the other direction. Checking the button re-enters
                // onCheckedChanged, which sets the same item again. ViewPager reports no selection
                // for an item that is already current, and an already checked button reports no
                // change, so the two listeners stop after one round.
                switch (position) {
                    case 0:
                        frist_RadioButton.setChecked(true);

                        v_frist_picture.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the
                        // layout does not shift when the tab changes.
                        v_second_photo.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        second_RadioButton.setChecked(true);

                        v_frist_picture.setVisibility(View.INVISIBLE);
                        v_second_photo.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Button ids map to page indices 0 and 1. Any other id leaves the pager and indicators
        // unchanged.
        switch (checkedId) {
            case R.id.frist_RadioButton:
                mViewPager.setCurrentItem(0);

                v_frist_picture.setVisibility(View.VISIBLE);
                v_second_photo.setVisibility(View.INVISIBLE);
                break;
            case R.id.second_RadioButton:
                mViewPager.setCurrentItem(1);

                v_frist_picture.setVisibility(View.INVISIBLE);
                v_second_photo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
