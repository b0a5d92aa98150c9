/*
 * Shows a searchable, paged list of goods with each item's price and distance. Data is fetched
 * through DiscoveryGoodListPresenter, which reports back through the GoodListView methods here. On
 * the first visible load, the views are wired up and a one-shot AMap location fix is started once
 * location and contacts permissions are granted. The location listener stores the fix in
 * MyApplication.mLocation and requests page 1. Later pull-to-refresh, keyword search and
 * scroll-to-bottom reuse that stored location, so MyApplication.mLocation must be set before they
 * run. mIsRefreshing tells addGoodListData whether a response replaces the list or is appended,
 * and mPageIndex with mTotalPages drives paging.
 */
package com.evvovan.www.loye.code.discovery.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.discovery.bean.MyLocation;
import com.evvovan.www.loye.code.discovery.presenter.DiscoveryGoodListPresenter;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.view.GoodListView;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.utils.DistanceUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zaaach.citypicker.utils.StringUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商品列表
 */

public class DiscoveryGoodListFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks, GoodListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.good_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.good_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_bar_editText)
    ClearableEditText mEdtKeyword;

    /**
     * Set once onCreateView has bound the views; lazyLoad checks it so it never touches unbound
     * fields.
     */
    private boolean mIsPrepare;
    /**
     * True when the pending request is for page 1 (refresh or search), false for a load-more;
     * addGoodListData reads it to choose between replacing and appending.
     */
    private boolean mIsRefreshing;
    /**
     * Cleared for each new view and set after the first load is started; onRefresh reads it to
     * choose between a location fix and a plain reload.
     */
    private boolean mHasLoadOnce;
    private CommonBaseAdapter<GoodBean> mAdapter;
    /**
     * Next page to request: addGoodListData resets it to 1 on a refresh response and then
     * increments it, so after a first page arrives it is 2.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the last response; a value of 1 disables load-more in onLoadMore.
     */
    private int mTotalPages = 1;
    /**
     * Search text sent with every request; it changes only when the search key is pressed, not
     * while typing.
     */
    private String mKeyword = "";
    private DiscoveryGoodListPresenter mPresenter = new DiscoveryGoodListPresenter(this);
    private AMapLocationClient mLocationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_list, null);
        ButterKnife.bind(this, view);
        mIsPrepare = true;
        // Reset so a recreated view loads again; lazyLoad is tried here because the fragment may
        // already be visible when its view is created.
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads once per view, after onCreateView has bound the views and the fragment is visible.
        // mHasLoadOnce blocks any repeat.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        initView();
    }

    @Override
    protected void initView() {
        // 初始化EditText搜索栏
        initEditText();
        // 初始化RecyclerView
        initRecyclerView();
        // 初始化定位
        initLocation();
        // mHasLoadOnce is still false at this point, so this first refresh shows the spinner and
        // goes through the permission check and location fix instead of loading directly.
        onRefresh();
        mHasLoadOnce = true;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows; addGoodListData fills it.
        mAdapter = new CommonBaseAdapter<GoodBean>(getActivity(), null, true) {

            @Override
            protected void convert(ViewHolder holder, GoodBean data) {
                holder.setImageWithGlide(getActivity(), R.id.item_discovery_good_list_image, data.getOriginal_img());
                holder.setText(R.id.item_discovery_good_list_name, data.getGoods_name());
                // The price is shown with a yuan sign in front, and the distance text comes from
                // DistanceUtils formatting the item's distance value.
                holder.setText(R.id.item_discovery_good_list_price, "￥" + data.getShop_price());
                holder.setText(R.id.item_discovery_good_list_distance, DistanceUtils.getDistance(data.getDistance()));
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_discovery_good_list;
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener<GoodBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, GoodBean data, int position) {
                Bundle bundle = new Bundle();
                // Each value is joined with an empty string, so numbers become text and a null
                // becomes the text "null"; the bundle is passed to GoodDetailActivity under the
                // "args" extra.
                bundle.putString("goodId", data.getGoods_id() + "");
                bundle.putString("goodTitle", data.getGoods_name() + "");
                bundle.putString("goodContent", data.getGoods_content() + "");
                String original_img = data.getOriginal_img();
                bundle.putString("goodImage", original_img + "");
                Log.d("debug", "bundle:----HomeFragment的bundle " + bundle);
                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("args", bundle));
            }
        });

        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化EditText搜索栏
     */
    private void initEditText() {
        mEdtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the keyboard's send action or a hardware Enter key; event can be null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                            .getWindowToken()
                                    , InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = getKeyword();
                    onRefresh();
                }
                // Returning false leaves the action unconsumed, so default handling still runs.
                return false;
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    //可在其中解析amapLocation获取相应内容。
                    if (aMapLocation.getErrorCode() == 0) {
                        double longitude = aMapLocation.getLongitude();
                        double latitude = aMapLocation.getLatitude();
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();
                        String mCityName = StringUtils.extractLocation(city, district);
                        if (MyApplication.mLocation == null) {
                            MyApplication.mLocation = new MyLocation();
                        }
                        // The shared MyApplication.mLocation is what onRefresh, onLoadMore and the
                        // permission fallback read later.
                        MyApplication.mLocation.setMyLocation(mCityName, longitude, latitude);
                    }
                    // Runs whether or not the fix succeeded, so the list still loads with the last
                    // stored coordinates; onRefresh has already set mIsRefreshing, so the response
                    // replaces the list.
                    mPresenter.loadGoodListData(getActivity(), mKeyword, MyApplication.mLocation.getLongitude(), MyApplication.mLocation.getLatitude(), 1);
                }
            }
        });
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // After the first load, refreshes and searches reuse the stored coordinates and skip a new
        // fix.
        if (mHasLoadOnce) {
            mPresenter.loadGoodListData(getActivity(), mKeyword, MyApplication.mLocation.getLongitude(), MyApplication.mLocation.getLatitude(), 1);
        } else {
            mRefresh.setRefreshing(true);
            locationAndContactsTask();
        }
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Paging only applies when the last response reported more than one page; for example,
        // with mTotalPages 3 and mPageIndex 2, page 2 is requested and mIsRefreshing is cleared so
        // the rows are appended.
        if (mTotalPages != 1) {
            if (mPageIndex <= mTotalPages) {
                mIsRefreshing = false;
                mPresenter.loadGoodListData(getActivity(), mKeyword, MyApplication.mLocation.getLongitude(), MyApplication.mLocation.getLatitude(), mPageIndex);
            }
        }
    }


    @Override
    public void addGoodListData(JsonModel<GoodBean> jsonModel) {

        // Skips responses that arrive after the fragment is detached from its activity.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                mPageIndex = 1;
                // An empty first page clears the old rows and shows the empty-data layout.
                if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(),
                            R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    // The loading footer is set again because removeFooterView may have dropped it
                    // when an earlier list reached its last page.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getList());
                }
            } else {
                // An empty load-more page appends nothing, but the page counters below still
                // advance.
                if (jsonModel.getResult() == null
                        || jsonModel.getResult().getList().size() == 0) {
                } else {
                    List<GoodBean> shopList = jsonModel.getResult().getList();
                    mAdapter.setLoadMoreData(shopList);
                }
            }
            // Trace with total_page 3: a refresh leaves mPageIndex at 2, loading pages 2 and 3
            // brings it to 4, which exceeds 3, so the footer is removed and onLoadMore stops
            // requesting.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
        }

    }

    @Override
    public String getKeyword() {
        // Trimmed, so a keyword of only spaces is sent as an empty string.
        return mEdtKeyword.getText().toString().trim();
    }

    @Override
    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(getActivity(), errorStr);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Stops location updates when the fragment is destroyed.
            mLocationClient.stopLocation();
        }
    }


    /**
     * Code 124 ties together this method, the permission request and the switch in
     * onRequestPermissionsResult; EasyPermissions calls this method again when the request returns
     * with all permissions granted.
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        // Both location and contacts must be granted before a fix is started here.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Have permissions, do the thing!
            mLocationClient.startLocation();
        } else {
            // Ask for permissions
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts),
                    124, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app settings screen is offered only when the user has chosen never to be asked
        // again; the list still loads through the fallback in onRequestPermissionsResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        switch (requestCode) {
            case 124: {
                // A fix is started only when at least two results came back and the first two are
                // both granted; otherwise page 1 loads with the stored location, which needs
                // MyApplication.mLocation to be set already.
                if (grantResults.length > 1 && grantResults[0] == grantResults[1] && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationClient.startLocation();
                } else {
                    mPresenter.loadGoodListData(getActivity(), mKeyword, MyApplication.mLocation.getLongitude(), MyApplication.mLocation.getLatitude(), 1);
                }
                break;
            }
        }
    }


    // 友盟统计
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("MainScreen"); //统计页面，"MainScreen"为页面名称
    }

    @Override
    public void onPause() {
        // Ends the page-view timing that onResume started under the same page name.
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("MainScreen");
    }
}
