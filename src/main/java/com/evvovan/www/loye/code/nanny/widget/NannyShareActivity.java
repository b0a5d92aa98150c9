/*
 * Lists nanny services in a pager, filtered by a category id and a city, and keeps the city label
 * in step with the shared location in MyApplication.mLocation. initView fills the label from the
 * cached location, wires the sort radio group, then builds a one-shot location client and the
 * pager. The location callback, the city returned through onActivityResult and a refused location
 * permission each push the current category id and location into the fragment on the current page.
 * The category popup opens only after setClassifyList has stored a list, and picking an entry
 * hands its id to that same fragment.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;
import com.evvovan.www.loye.code.market.bean.SubCat;
import com.evvovan.www.loye.view.ClassifyPopup;
import com.draratra.addresspicker.view.AddressPickerWindow;
import com.zaaach.citypicker.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own permission callback and radio group listener, so it is passed straight to
 * EasyPermissions and rg_nanny.
 */
public class NannyShareActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.nanny_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.rg_nanny)
    RadioGroup rg_nanny;

    @BindView(R.id.rb_vicinity)
    RadioButton rb_vicinity;

    @BindView(R.id.rb_recommended)
    RadioButton rb_recommended;

    @BindView(R.id.rb_praise)
    RadioButton rb_praise;

    @BindView(R.id.ll_nanny)
    LinearLayout ll_nanny;

    @BindView(R.id.v_vicinity)
    View v_vicinity;

    @BindView(R.id.v_recommended)
    View v_recommended;

    @BindView(R.id.v_praise)
    View v_praise;

    @BindView(R.id.title_bar_title)
    TextView title_bar_title;

    @BindView(R.id.healthy_transparent_bg)
    View transparentView;

    @BindView(R.id.btn_address)
    LinearLayout btn_address;

    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Built in setupViewPager; every refresh path casts its current item to NannyListFragment, so
     * it must exist before any location, result or permission callback arrives.
     */
    private MyPagerAdapter mAdapter;
    /**
     * Created on the first address click and reused afterwards.
     */
    private AddressPickerWindow window;
    /**
     * Created in initLocation, started only from the permission paths, and stopped in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Starts at 0, the same id setClassifyList gives its leading entry, and changes only when a
     * popup row is picked.
     */
    private int mClassifyId;
    /**
     * Stays null until setClassifyList receives a non-empty list; showPopup does nothing while it
     * is null.
     */
    private List<SubCat> mClassifyList;

    /**
     * The binding class routes clicks on both views here.
     */
    @OnClick({R.id.title_bar_title, R.id.btn_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_title:
                showPopup();
                break;
        /*----------------------------------选择地址所在城市---------------------------------*/
            case R.id.btn_address:
                // The picker is built once, but both listeners are set again on every click,
                // replacing the earlier ones.
                if (window == null)
                    window = new AddressPickerWindow(this);
                //显示popupWindow
                window.show(view);
                // The transparent overlay stays visible while the picker is open and is hidden
                // again by the dismiss listener.
                transparentView.setVisibility(View.VISIBLE);
                window.setListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        transparentView.setVisibility(View.GONE);
                    }
                });
                //获取点击城市结果回调
                window.setGetCityClickListener(new AddressPickerWindow.GetCityClickListener() {
                    @Override
                    public void getCity(String province, String city, String country) {
                        // An empty city leaves the label as it was; this choice changes only the
                        // label, not the shared location or the list.
                        if (!TextUtils.isEmpty(city)) {
                            tv_address.setText(city);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny);
        setTitleBar(R.string.text_service_classify, true);
    }

    @Override
    protected void initView() {
        // The cached city is shown first, the radio listener is set next, and then initLocation
        // builds the client and the pager.
        initLocationTextView();
        rg_nanny.setOnCheckedChangeListener(this);
        initLocation();
    }

    /**
     * Falls back to a placeholder text when there is no cached location or its city is empty.
     */
    private void initLocationTextView() {  //地址Textview显示
        if (MyApplication.mLocation != null && !TextUtils.isEmpty(MyApplication.mLocation.getLocationCity()))
            tv_address.setText(MyApplication.mLocation.getLocationCity());
        else
            tv_address.setText("未知");
    }

    private void initLocation() {
        // Creating the client does not start it; locationAndContactsTask or
        // onRequestPermissionsResult calls startLocation once the permission check allows it.
        mLocationClient = new AMapLocationClient(this);
        // High accuracy mode with a single fix, so each startLocation produces one callback.
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A non-zero error code leaves the label and the shared location unchanged, yet
                // the list still refreshes with whatever location is cached, which may be null; a
                // null result triggers no refresh.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        double mLongitude = aMapLocation.getLongitude();//经度
                        double mLatitude = aMapLocation.getLatitude();//纬度
                        String city = aMapLocation.getCity();//城市
                        String district = aMapLocation.getDistrict();//地区
                        // The label is built from both the city and the district, and the same
                        // text is stored as the shared location's city.
                        String mCityName = StringUtils.extractLocation(city, district);//重新设置location格式
                        tv_address.setText(mCityName);
                        // The first successful fix creates the shared location, which other
                        // screens can then read.
                        if (MyApplication.mLocation == null) {
                            MyApplication.mLocation = new MyLocation();
                        }
                        MyApplication.mLocation.setMyLocation(mCityName, mLongitude, mLatitude);
                    }
                    // setupViewPager adds a single NannyListFragment, so the current item is that
                    // fragment.
                    NannyListFragment item = (NannyListFragment)mAdapter.getItem(mViewPager.getCurrentItem());
                    item.FirstRefresh(mClassifyId, MyApplication.mLocation);
                }
            }
        });
        //设置viewpager
        setupViewPager(mClassifyId, 1, MyApplication.mLocation);
    }


    /**
     * Replaces the adapter and adds another page-change listener each time it runs; only
     * initLocation calls it.
     */
    private void setupViewPager(int classifyId, int page, MyLocation location) {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new NannyListFragment(classifyId, page, location), getResources().getString(R.string.title_homeMaking));
        // The offscreen limit equals the page count, so every page stays alive and keeps its
        // loaded data.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    //分类的popupwindow
    private void showPopup() {
        // With no stored list, the click does nothing: no dimming and no arrow change.
        if (mClassifyList != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the whole window to 70% while the popup is open; the dismiss listener sets it
            // back to full opacity.
            lp.alpha = 0.7f;
            getWindow().setAttributes(lp);

            // setCompoundDrawables uses the drawable's existing bounds, so setBounds must come
            // first or the icon would not show; the arrow shows open here and closed again on
            // dismiss.
            Drawable drawable = getResources().getDrawable(R.mipmap.nanny_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            title_bar_title.setCompoundDrawables(null, null, drawable, null);

            // Each row shows only the category name.
            ClassifyPopup mPopup = new ClassifyPopup(this, mClassifyList) {
                @Override
                protected void myConvert(ViewHolder holder, SubCat data) {
                    holder.setText(R.id.item_popupWindow_textView, data.getName());
                }
            };
            mPopup.setOnPopupItemClickListener(new ClassifyPopup.OnPopupItemClickListener() {
                @Override  //点击某一条
                public void onItemClick(int position) {
                    // Position indexes mClassifyList including the leading entry, so position 0
                    // gives id 0 and position 1 gives the first category passed to
                    // setClassifyList.
                    mClassifyId = mClassifyList.get(position).getId();
                    NannyListFragment nannyListFragment = (NannyListFragment) mAdapter.getItem(mViewPager.getCurrentItem());
                    nannyListFragment.setClassifyId(mClassifyId);
                }
            });
            mPopup.showUp3(title_bar_title);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = getResources().getDrawable(R.mipmap.nanny_lower);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                    title_bar_title.setCompoundDrawables(null, null, drawable, null);

                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
    }

    /**
     * Accepts only the first non-empty list; later calls are ignored once mClassifyList is set.
     * The input is copied and an entry with id 0 is put in front, so [A(5), B(7)] becomes [entry
     * 0, A(5), B(7)].
     */
    public void setClassifyList(List<SubCat> categoryList) {
        if (categoryList != null && categoryList.size() > 0 && mClassifyList == null) {
            mClassifyList = new ArrayList<>();
            mClassifyList.addAll(categoryList);
            SubCat subCat = new SubCat();
            subCat.setId(0);
            subCat.setName("全部");
            mClassifyList.add(0, subCat);
        }
    }


    @Override  //radiogroup  切换
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_vicinity:
                v_vicinity.setVisibility(View.VISIBLE);
                v_recommended.setVisibility(View.INVISIBLE);
                v_praise.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_recommended:
                v_vicinity.setVisibility(View.INVISIBLE);
                v_recommended.setVisibility(View.VISIBLE);
                v_praise.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_praise:
                v_vicinity.setVisibility(View.INVISIBLE);
                v_recommended.setVisibility(View.INVISIBLE);
                v_praise.setVisibility(View.VISIBLE);
                break;
        }
    }


    //地址Textview响应activity的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 90 and the extra "picked_city" must match the screen that returns the city.
        // The picked city goes into the shared location, and the list reloads from page 1 with it.
        if (requestCode == 90 && resultCode == RESULT_OK) {
            // A result without an intent changes nothing.
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                tv_address.setText(city);
                if (MyApplication.mLocation == null) {
                    MyApplication.mLocation = new MyLocation();
                }
                // Only the city changes; the coordinates stay from the last fix, if there was one.
                MyApplication.mLocation.setLocationCity(city);
                NannyListFragment item = (NannyListFragment)mAdapter.getItem(mViewPager.getCurrentItem());
                item.RefreshByLocation(mClassifyId, 1, MyApplication.mLocation);
            }
        }
    }

    /**
     * EasyPermissions calls this method again once request 124 has been granted; location starts
     * only when both location and contacts are held.
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            mLocationClient.startLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts),
                    124, perms);
        }
    }

    @Override  //获取权限成功后
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When a permission is refused with do-not-ask-again, only the system settings dialog can
        // grant it, so that dialog is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result on to onPermissionsGranted, onPermissionsDenied and
        // the method annotated with 124.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 124) {
            // Results follow the order requested, location first. Location starts when it is
            // granted; otherwise page 1 loads with the cached location instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationClient.startLocation();
            } else {
                NannyListFragment item = (NannyListFragment)mAdapter.getItem(mViewPager.getCurrentItem());
                item.RefreshByLocation(mClassifyId, 1, MyApplication.mLocation);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client may still be null if the activity is destroyed before initView has run.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
