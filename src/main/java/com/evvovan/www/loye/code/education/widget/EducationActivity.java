/*
 * Shows the education service lists as ViewPager pages, one EducationListFragment for each entry
 * of RequestUrl.orderArray. A RadioGroup tab strip and three indicator views are kept in step with
 * the pager in both directions. The header city comes from the shared MyApplication.mLocation.
 * Picking a city, either in the AddressPickerWindow popup or through a result with request code
 * 90, writes it into that shared location and refreshes the visible fragment, whose list presenter
 * then reads it.
 */
package com.evvovan.www.loye.code.education.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.utils.RequestUrl;
import com.draratra.addresspicker.view.AddressPickerWindow;

public class EducationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.education_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.rg_education)
    RadioGroup rg_education;
    @BindView(R.id.rb_education_vicinity)
    RadioButton rb_education_vicinity;
    @BindView(R.id.rb_education_recommended)
    RadioButton rb_education_recommended;
    @BindView(R.id.rb_education_praise)
    RadioButton rb_education_praise;

    @BindView(R.id.ll_education)
    LinearLayout ll_education;
    @BindView(R.id.v_education_vicinity)
    View v_education_vicinity;
    @BindView(R.id.v_education_recommended)
    View v_education_recommended;
    @BindView(R.id.v_education_praise)
    View v_education_praise;

    @BindView(R.id.education_transparent_bg)
    View education_transparent_bg;
    @BindView(R.id.education_btn_address)
    LinearLayout education_btn_address;
    @BindView(R.id.tv_education_address)
    TextView tv_education_address;


    /**
     * Holds the fragments built in initViewPager. A city pick looks up the visible fragment
     * through it, so it must be set before any pick.
     */
    private MyPagerAdapter mAdapter;
    /**
     * Created on the first address click and reused after that; its listeners are set again on
     * every click.
     */
    private AddressPickerWindow window;

    @OnClick({R.id.education_btn_address, R.id.education_to_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.education_to_search:
                // 搜索按钮
                startActivity(new Intent(this, EducationSearchActivity.class));
                break;
            // The dimmed background appears with the popup, and the dismiss listener hides it
            // again.
            case R.id.education_btn_address:
                if (window == null) {
                    window = new AddressPickerWindow(this);
                }
                window.show(v);
                education_transparent_bg.setVisibility(View.VISIBLE);
                window.setListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        education_transparent_bg.setVisibility(View.GONE);
                    }
                });
                window.setGetCityClickListener(new AddressPickerWindow.GetCityClickListener() {
                    @Override
                    public void getCity(String province, String city, String area) {
                        // An empty or null city is ignored, so the header text and the stored
                        // location stay as they were.
                        if (!TextUtils.isEmpty(city)) {
                            tv_education_address.setText(city);
                            // The picked city is the place the lists are asked for: reload the visible one.
                            if (MyApplication.mLocation == null) {
                                MyApplication.mLocation = new MyLocation();
                            }
                            // mLocation is created if missing, so the list presenter's fallback
                            // finds the city; only the city is set, and any stored coordinates
                            // stay. The cast holds because initViewPager fills every page with an
                            // EducationListFragment.
                            MyApplication.mLocation.setLocationCity(city);
                            ((EducationListFragment) mAdapter.getItem(mViewPager.getCurrentItem())).onRefresh();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education);
        setTitleBar(R.string.text_educational_services, true);
    }

    @Override
    protected void initView() {
        rg_education.setOnCheckedChangeListener(this);
        initTvCity();
        initViewPager();
    }

    private void initTvCity() {
        // Shows "未知" when there is no location or its city is empty.
        if (MyApplication.mLocation != null && !TextUtils.isEmpty(MyApplication.mLocation.getLocationCity()))
            tv_education_address.setText(MyApplication.mLocation.getLocationCity());
        else
            tv_education_address.setText("未知");
    }

    /**
     * Page i uses orderArray[i] as its order and orderTitles[i] as its title, so orderTitles needs
     * at least as many entries as orderArray.
     */
    private void initViewPager() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < RequestUrl.orderArray.length; i++) {
            mAdapter.addFragment(new EducationListFragment(RequestUrl.orderArray[i]), RequestUrl.orderTitles[i]);
        }

        // The limit equals the page count, so once created, no page is dropped when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(RequestUrl.orderArray.length);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 map to tabs; any further page leaves the tabs and
                // indicators unchanged.
                switch (position) {
                    case 0:
                        // setChecked fires onCheckedChanged, which calls setCurrentItem with the
                        // position already shown and sets the same indicators again.
                        rb_education_vicinity.setChecked(true);
                        v_education_vicinity.setVisibility(View.VISIBLE);
                        v_education_recommended.setVisibility(View.INVISIBLE);
                        v_education_praise.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        rb_education_recommended.setChecked(true);
                        v_education_vicinity.setVisibility(View.INVISIBLE);
                        v_education_recommended.setVisibility(View.VISIBLE);
                        v_education_praise.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        rb_education_praise.setChecked(true);
                        v_education_vicinity.setVisibility(View.INVISIBLE);
                        v_education_recommended.setVisibility(View.INVISIBLE);
                        v_education_praise.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 如果点击RadioButton，则ViewPager和RadioButton都匹配
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Mirrors onPageSelected: a checked tab moves the pager, and the indicator under that tab
        // becomes the only visible one.
        switch (checkedId) {
            case R.id.rb_education_vicinity:
                // 附近店铺按钮
                mViewPager.setCurrentItem(0);
                v_education_vicinity.setVisibility(View.VISIBLE);
                v_education_recommended.setVisibility(View.INVISIBLE);
                v_education_praise.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_education_recommended:
                // 推荐服务按钮
                mViewPager.setCurrentItem(1);
                v_education_vicinity.setVisibility(View.INVISIBLE);
                v_education_recommended.setVisibility(View.VISIBLE);
                v_education_praise.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_education_praise:
                // 好评店铺按钮
                mViewPager.setCurrentItem(2);
                v_education_vicinity.setVisibility(View.INVISIBLE);
                v_education_recommended.setVisibility(View.INVISIBLE);
                v_education_praise.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Changes only the header text, not MyApplication.mLocation or the lists.
     */
    public void setTvCity(String locationCity) {
        tv_education_address.setText(locationCity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 with RESULT_OK is handled. Unlike the popup path, the "picked_city"
        // value is not checked for emptiness before it is stored.
        if (requestCode == 90 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                setTvCity(city);
                if (MyApplication.mLocation == null) {
                    MyApplication.mLocation = new MyLocation();
                }
                MyApplication.mLocation.setLocationCity(city);

                // Only the visible page reloads; the other pages keep their earlier city's data
                // until they refresh.
                EducationListFragment fragment = (EducationListFragment) mAdapter.getItem(mViewPager.getCurrentItem());
                fragment.onRefresh();
            }
        }
    }
}
