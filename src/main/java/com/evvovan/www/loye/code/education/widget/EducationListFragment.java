/*
 * Shows one sort order's paged list of education goods in a pull-to-refresh RecyclerView and loads
 * it only once the view exists and the inherited isVisible flag is set. A refresh in the first
 * order of RequestUrl.orderArray, before any response has arrived, first asks for location and
 * contacts permissions and takes a one-shot AMap location fix. The listener for that fix updates
 * the host EducationActivity's city label and MyApplication.mLocation, then asks the presenter for
 * page 1. Other refreshes and load-more requests go straight to the presenter. Each response comes
 * back through addEducationListData, which replaces or appends rows depending on mIsRefreshing and
 * then moves the page counters on.
 */
package com.evvovan.www.loye.code.education.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.evvovan.www.loye.code.education.bean.EducationListBean;
import com.evvovan.www.loye.code.education.presenter.EducationListPresenter;
import com.evvovan.www.loye.code.education.view.EducationListView;
import com.evvovan.www.loye.utils.DistanceUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.RequestUrl;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zaaach.citypicker.utils.StringUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The sort order comes in through a constructor argument rather than a Bundle, which is what the
 * suppressed lint check covers.
 */
@SuppressLint("ValidFragment")
public class EducationListFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks, EducationListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.education_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.education_recyclerView)
    RecyclerView mRecyclerView;
    private CommonBaseAdapter<EducationListBean> mAdapter;
    /**
     * Created in initLocation, so it stays null until initView has run; onDestroy checks for that.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Set once the views are bound, so lazyLoad cannot reach initView before the fields it uses
     * exist.
     */
    private boolean mIsPrepare;
    /**
     * Becomes true after the first response reaches addEducationListData; after that, refreshes in
     * the first order skip the location step.
     */
    private boolean mHasLoadOnce;
    /**
     * True for a refresh, so the next response replaces the list; false for load-more, so it is
     * appended.
     */
    private boolean mIsRefreshing;
    /**
     * Next page for load-more to request: a refresh resets it to 1 and every handled response adds
     * 1, so after a refresh the next request is page 2.
     */
    private int mPageIndex = 1;
    private int mTotalPages = 1;
    private String mKeyword = "";//关键字
    private String mOrder = "";//排序
    /**
     * Built with this fragment as its view, so all its results arrive through the
     * EducationListView methods below.
     */
    private EducationListPresenter mPresenter = new EducationListPresenter(this);

    public EducationListFragment(String order) {
        mOrder = order;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_education_list, null);
        ButterKnife.bind(this, view);
        mIsPrepare = true;
        // If the fragment is not visible yet, nothing loads here and a later lazyLoad call must
        // start it.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Every pass that meets both flags builds a new adapter and location client and starts a
        // refresh.
        if (isVisible && mIsPrepare) {
            initView();
        }
    }

    @Override
    protected void initView() {
        // This order matters: the adapter must exist before any response arrives, and onRefresh
        // may call locationAndContactsTask, which uses mLocationClient.
        initRecyclerView();
        initLocation();
        onRefresh();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化AMapLocationClient
        mLocationClient = new AMapLocationClient(getActivity());
        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null fix is ignored. A fix with a non-zero error code skips storing the place
                // but still loads page 1, and because onRefresh set mIsRefreshing, that response
                // replaces the list.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        double mLongitude = amapLocation.getLongitude();
                        double mLatitude = amapLocation.getLatitude();
                        String city = amapLocation.getCity();
                        String district = amapLocation.getDistrict();
                        String mCityName = StringUtils.extractLocation(city, district);
                        ((EducationActivity) getActivity()).setTvCity(mCityName);
                        // The shared holder is created on first use, then updated in place on
                        // later fixes.
                        if (MyApplication.mLocation == null) {
                            MyApplication.mLocation = new MyLocation();
                        }
                        MyApplication.mLocation.setMyLocation(mCityName, mLongitude, mLatitude);
                    }

                    // No place is passed here: the presenter sends the fix kept in
                    // MyApplication.mLocation.
                    mPresenter.loadEducationListData(getActivity(), mOrder, mKeyword, 1, "", 0d, 0d);
                }
            }
        });

    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the rows come later through setNewData and setLoadMoreData.
        mAdapter = new CommonBaseAdapter<EducationListBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, EducationListBean data) {
                holder.setImageWithGlide(getActivity(), R.id.item_education_list_image, data.getOriginal_img());
                // Prices and the sales count are shown with fixed prefixes, and the raw distance
                // is formatted by DistanceUtils.
                holder.setText(R.id.item_education_list_shop_price, "￥" + data.getShop_price());
                holder.setText(R.id.item_education_list_market_price, "门市价￥" + data.getMarket_price());
                holder.setText(R.id.item_education_list_salesNum, "已售" + data.getSales_sum());
                holder.setText(R.id.item_education_list_distance, DistanceUtils.getDistance(data.getDistance()));
                holder.setText(R.id.item_education_list_name, data.getGoods_name());
                holder.setText(R.id.tv_content, data.getGoods_remark());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_education_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<EducationListBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, EducationListBean data, int position) {
                // The detail screen gets the goods id and uses the store name as its title.
                startActivity(new Intent(getActivity(), EducationDetailActivity.class)
                        .putExtra("id", data.getGoods_id())
                        .putExtra("title", data.getStore_name()));
            }
        });
        // A non-empty refresh sets the loading footer again, because addEducationListData removes
        // it once the last page has been reached.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        //第一种排序首次加载前需要定位
        if (TextUtils.equals(mOrder, RequestUrl.orderArray[0])) {
            if (mHasLoadOnce) {
                mPresenter.loadEducationListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
            } else {
                // The spinner is shown here because the list request is only sent after the
                // permission check and location fix finish.
                mRefresh.setRefreshing(true);
                locationAndContactsTask();
            }
        } else {
            mPresenter.loadEducationListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
        }
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Nothing is requested while mTotalPages is 1 (its value before any response, too) or once
        // every page has been fetched. For example, with total_page 3 and mPageIndex 4, the call
        // does nothing.
        if (mTotalPages == 1 || mPageIndex > mTotalPages) {
        } else {
            // Cleared so the response is appended rather than replacing the list.
            mIsRefreshing = false;
            mPresenter.loadEducationListData(getActivity(), mOrder, mKeyword, mPageIndex, "", 0, 0);
        }
    }

    @Override
    public void addEducationListData(JsonModel<EducationListBean> jsonModel) {
        // A response that arrives after the fragment is detached is dropped, and all counters stay
        // unchanged.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                // Reset to 1, then moved to 2 by the increment below, ready for the first
                // load-more.
                mPageIndex = 1;
                // A null result or an empty list clears all rows and shows the empty view,
                // inflated against the RecyclerView's parent.
                if (jsonModel.getResult() == null || jsonModel.getResult().getList().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getList());
                }
            } else {
                // A load-more with a null or empty result leaves the rows alone, but the page
                // index below still advances.
                if (jsonModel.getResult() == null) {

                } else if (jsonModel.getResult().getList().size() == 0) {
                } else {
                    mAdapter.setLoadMoreData(jsonModel.getResult().getList());
                }
            }
            // Worked case with total_page 3: the refresh leaves mPageIndex at 2, then pages 2 and
            // 3 move it to 3 and then 4. At 4 > 3 the footer is removed and onLoadMore stops.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex++;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
    }

    @Override
    public void showProgress() {
        // Only the presenter drives the spinner through these two calls, apart from the manual
        // start in onRefresh.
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
        // The client exists only if initView ran, so a fragment destroyed before it became visible
        // skips this.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /*地理位置和联系人授权*/
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        // Both permissions are needed. Because request code 124 matches the annotation,
        // EasyPermissions calls this method again once all of them are granted.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // The fix goes to the listener set in initLocation, and that listener issues the
            // page-1 request.
            mLocationClient.startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts), 124, perms);
        }
    }

    /**
     * Left empty; a grant is handled in onRequestPermissionsResult and through the annotated
     * method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial gets no prompt
        // here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions call the granted or denied callbacks and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 124) {
            // Both results must be present and granted. For example, [GRANTED, DENIED] goes to the
            // else branch and loads page 1 without a new fix, replacing the list because
            // mIsRefreshing is still true.
            if (grantResults.length > 1 && (grantResults[0] == grantResults[1]) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                mLocationClient.startLocation();
            } else {
                mPresenter.loadEducationListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onPageStart("EducationListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPageEnd("EducationListFragment");
    }
}
