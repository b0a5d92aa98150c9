/*
 * Runs the health screen: a city label with a picker button, three radio buttons with underline
 * views, and a ViewPager of MedicalFragment pages, one per entry in RequestUrl.orderArray.
 * onCreateView binds the views through ButterKnife before initView fills the city label and builds
 * the pager, so that order must be kept. The radio group and the pager listen to each other, so
 * tapping a button moves the pager and swiping moves the check and the underline. A city chosen in
 * the address popup or returned in an activity result goes into the shared
 * MyApplication.mLocation, and the page on screen is refreshed.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.utils.RequestUrl;
import com.draratra.addresspicker.view.AddressPickerWindow;

public class HealthyFragment extends LazyFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_address)
    TextView tv_address;//地址显示
    @BindView(R.id.rg_healthy)
    RadioGroup rg_healthy;//按钮父类
    @BindView(R.id.rb_healthy_vicinity)
    RadioButton rb_healthy_vicinity;//附近按钮
    @BindView(R.id.rb_healthy_recommended)
    RadioButton rb_healthy_recommended;//推荐按钮
    @BindView(R.id.rb_healthy_praise)
    RadioButton rb_healthy_praise;//赞不绝口按钮
    @BindView(R.id.v_healthy_vicinity)
    View v_healthy_vicinity;//附近突出线
    @BindView(R.id.v_healthy_recommended)
    View v_healthy_recommended;//推荐突出线
    @BindView(R.id.v_healthy_praise)
    View v_healthy_praise;//赞不绝口突出线
    @BindView(R.id.healthy_viewPager)
    ViewPager mViewPager;//ViewPager显示

    /**
     * Kept as a field so the city handlers can reach the page at the pager's current position and
     * refresh it.
     */
    private MyPagerAdapter mFragmentAdapter;
    /**
     * Created on the first click of the address button and reused on later clicks.
     */
    private AddressPickerWindow window;

    @BindView(R.id.healthy_transparent_bg)
    View transparentView;//透明view对象

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_healthy, null);
        // Binding fills the @BindView fields, and initView reads them, so it has to run before
        // initView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Left empty because onCreateView already builds everything, so nothing here waits for the
     * fragment to become visible.
     */
    @Override
    protected void lazyLoad() {}

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        initTvCity();
        rg_healthy.setOnCheckedChangeListener(this);

        initViewPager();

    }

    /**
     * 初始化mViewPager
     */
    private void initViewPager() {
        mFragmentAdapter = new MyPagerAdapter(getChildFragmentManager());
        // orderArray and orderTitles are read with the same index, so orderTitles needs at least
        // as many entries as orderArray.
        for (int i = 0; i < RequestUrl.orderArray.length; i++) {
            mFragmentAdapter.addFragment(new MedicalFragment(RequestUrl.orderArray[i]),RequestUrl.orderTitles[i]);
        }
        // A limit equal to the page count keeps every page in memory instead of destroying pages
        // far from the current one.
        mViewPager.setOffscreenPageLimit(RequestUrl.orderArray.length);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 have a button, and any other position leaves the buttons
                // and underlines as they are. Checking a button here also fires onCheckedChanged,
                // which asks the pager for the page it is already showing.
                switch (position) {
                    case 0:
                        rb_healthy_vicinity.setChecked(true);
                        v_healthy_vicinity.setVisibility(View.VISIBLE);
                        v_healthy_recommended.setVisibility(View.INVISIBLE);
                        v_healthy_praise.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        rb_healthy_recommended.setChecked(true);
                        v_healthy_vicinity.setVisibility(View.INVISIBLE);
                        v_healthy_recommended.setVisibility(View.VISIBLE);
                        v_healthy_praise.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        rb_healthy_praise.setChecked(true);
                        v_healthy_vicinity.setVisibility(View.INVISIBLE);
                        v_healthy_recommended.setVisibility(View.INVISIBLE);
                        v_healthy_praise.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * 更新城市
     * @param city
     */
    public void setTvCity(String city) {
        tv_address.setText(city);
    }

    /**
     * 初始化定位的城市
     */
    private void initTvCity() {
        // Shows the fixed fallback label when no location has been recorded or the recorded city
        // is empty.
        if (MyApplication.mLocation != null && !TextUtils.isEmpty(MyApplication.mLocation.getLocationCity())) {
            tv_address.setText(MyApplication.mLocation.getLocationCity());
        } else {
            tv_address.setText("\u672a\u77e5");
        }
    }

    /**
     * 改变城市
     */
    @OnClick(R.id.healthy_btn_address)
    public void onClick(View view) {
        // The popup is built once and then shown again on each later click.
        if (window == null) {
            window = new AddressPickerWindow(getActivity());
        }
        window.show(view);
        // transparentView stays visible while the picker is open, and the dismiss listener below
        // hides it again.
        transparentView.setVisibility(View.VISIBLE);
        window.setListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                transparentView.setVisibility(View.GONE);
            }
        });

        window.setGetCityClickListener(new AddressPickerWindow.GetCityClickListener() {
            @Override
            public void getCity(String province, String city, String country) {
                // An empty city keeps the current label.
                if (!TextUtils.isEmpty(city)) {
                    tv_address.setText(city);
                    // The picked city is the place the lists are asked for: reload the visible one.
                    if (MyApplication.mLocation == null) {
                        // A location object is created when none exists yet, so the picked city
                        // can still be stored in the shared location.
                        MyApplication.mLocation = new MyLocation();
                    }
                    MyApplication.mLocation.setLocationCity(city);
                    ((MedicalFragment) mFragmentAdapter.getItem(mViewPager.getCurrentItem())).onRefresh();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 with RESULT_OK is handled, and a null intent is ignored. The city
        // is read from the "picked_city" extra.
        if (requestCode == 90 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                setTvCity(city);
                if (MyApplication.mLocation == null) {
                    MyApplication.mLocation = new MyLocation();
                }
                MyApplication.mLocation.setLocationCity(city);

                MedicalFragment fragment = (MedicalFragment) mFragmentAdapter.getItem(mViewPager.getCurrentItem());
                fragment.onRefresh();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Mirrors onPageSelected: each button selects its page and leaves only its own underline
        // visible, hiding the other two.
        switch (id) {
            case R.id.rb_healthy_vicinity:
                mViewPager.setCurrentItem(0);
                v_healthy_vicinity.setVisibility(View.VISIBLE);
                v_healthy_recommended.setVisibility(View.INVISIBLE);
                v_healthy_praise.setVisibility(View.INVISIBLE);
                break;

            case R.id.rb_healthy_recommended:
                mViewPager.setCurrentItem(1);
                v_healthy_vicinity.setVisibility(View.INVISIBLE);
                v_healthy_recommended.setVisibility(View.VISIBLE);
                v_healthy_praise.setVisibility(View.INVISIBLE);
                break;

            case R.id.rb_healthy_praise:
                mViewPager.setCurrentItem(2);
                v_healthy_vicinity.setVisibility(View.INVISIBLE);
                v_healthy_recommended.setVisibility(View.INVISIBLE);
                v_healthy_praise.setVisibility(View.VISIBLE);
                break;
        }
    }
}
