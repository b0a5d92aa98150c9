/*
 * Shows a paged, pull-to-refresh list of medical stores, filled by MedicalListPresenter, which
 * calls back into addMedicalListData, showProgress, hideProgress and showLoadFail. Work starts
 * lazily once the view exists and is visible: initView builds the adapter and a one-shot location
 * client, then runs onRefresh. For the order equal to RequestUrl.orderArray[0], the first refresh
 * asks for location and contacts permissions and locates before loading; later refreshes and other
 * orders load at once. mIsRefreshing, mPageIndex and mTotalPages are shared by refresh, load-more
 * and the result callback to decide whether results replace or extend the list.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.evvovan.www.loye.code.healthy.bean.HealthyDetailBean;
import com.evvovan.www.loye.code.healthy.bean.HealthyListBean;
import com.evvovan.www.loye.code.healthy.bean.MedicalDetailBean;
import com.evvovan.www.loye.code.healthy.presenter.MedicalListPresenter;
import com.evvovan.www.loye.code.healthy.view.MedicalListView;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.DistanceUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.RequestUrl;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.socialize.utils.DeviceConfig;
import com.zaaach.citypicker.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe:医疗界面
 */
@SuppressLint("ValidFragment")
public class MedicalFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks,
        MedicalListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.healthy_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.healthy_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    private CommonBaseAdapter<HealthyDetailBean> mAdapter;

    /**
     * Set true in onCreateView after binding; lazyLoad needs it together with isVisible so that
     * initView never touches unbound views.
     */
    private boolean mIsPrepare;
    private AMapLocationClient mLocationClient;

    /**
     * Next page to request: addMedicalListData resets it to 1 on a refresh and then adds one, so
     * after the first refresh it is 2.
     */
    private int mPageIndex = 1;
    /**
     * Total page count from the last response; while it stays 1, onLoadMore sends no request.
     */
    private int mTotalPages = 1;
    /**
     * Set once any result is delivered, after which onRefresh skips the permission and location
     * step.
     */
    private boolean mHasLoadOnce;

    /**
     * Tells addMedicalListData whether a result replaces the list (refresh) or is appended (load
     * more).
     */
    private boolean mIsRefreshing;

    private String mKeyword = "";
    /**
     * Only set by the one-argument constructor, so an instance made with the no-argument
     * constructor keeps an empty order.
     */
    private String mOrder = "";

    private MedicalListPresenter mPresenter = new MedicalListPresenter(this);

    public MedicalFragment() {

    }

    public MedicalFragment(String order) {
        this.mOrder = order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_medical, null);
        ButterKnife.bind(MedicalFragment.this, view);
        //初始化数据
        mIsPrepare = true;
        // Covers the case where the fragment is already visible when its view is created;
        // otherwise lazyLoad returns without loading.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !mIsPrepare)
            return;
        initView();
    }

    @Override
    protected void initView() {
        // The adapter must exist before onRefresh, because results go into it, and the location
        // client must exist too, because the first refresh may call startLocation on it.
        initRecyclerView();
        initLocation();
        onRefresh();
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        // 初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置只定位一次
        option.setOnceLocation(true);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        // On success the city and coordinates go to the parent's label and to the shared
        // MyApplication.mLocation. Page 1 is requested for any non-null result, so a failed fix
        // still loads the list. The parent fragment is cast to HealthyFragment, so this fragment
        // must be nested in one.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        double mLongitude = aMapLocation.getLongitude();
                        double mLatitude = aMapLocation.getLatitude();
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();
                        String mCityName = StringUtils.extractLocation(city,district);

                        ((HealthyFragment) getParentFragment()).setTvCity(mCityName);
                        // The shared location object is created on first use and updated in place
                        // afterwards.
                        if (MyApplication.mLocation == null) {
                            MyApplication.mLocation = new MyLocation();
                        }
                        MyApplication.mLocation.setMyLocation(mCityName, mLongitude, mLatitude);
                    }
                    //请求数据
                    mPresenter.loadMedicalListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
                }
            }
        });
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<HealthyDetailBean>(getActivity(), null, true) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_medical_list;
            }

            @Override
            protected void convert(ViewHolder holder, final HealthyDetailBean data) {
                holder.setImageWithGlide(getActivity(), R.id.item_healthy_list_image, data.getOriginal_img());
                holder.setText(R.id.item_healthy_list_name, data.getStore_name());
                holder.setText(R.id.item_healthy_list_address, data.getCat_name());
                holder.setText(R.id.item_healthy_list_distance, DistanceUtils.getDistance(data.getDistance()));
                holder.getView(R.id.item_healthy_list_appointment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appointment(data.getGoods_id());
                    }
                });
                holder.getView(R.id.item_healthy_list_telephone_consultation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getStore_phone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };

        // A tap on the row itself opens the detail screen with the goods id and store name.
        mAdapter.setOnItemClickListener(new OnItemClickListener<HealthyDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HealthyDetailBean data, int position) {
                startActivity(new Intent(getActivity(), MedicalDetailActivity.class)
                        .putExtra("id", data.getGoods_id()).putExtra("title", data.getStore_name()));
            }
        });
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Set before requesting so that the result resets paging and replaces the list.
        mIsRefreshing = true;
        if (TextUtils.equals(mOrder, RequestUrl.orderArray[0])) {
            if (mHasLoadOnce) {
                mPresenter.loadMedicalListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
            } else {
                // For this order the first refresh shows the spinner and goes through the
                // permission check; the location listener then sends the request.
                mRefresh.setRefreshing(true);
                locationAndContactsTask();
            }
        } else {
            mPresenter.loadMedicalListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
        }
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Example: with mTotalPages 3 and mPageIndex 2 page 2 is requested; after page 3 arrives
        // mPageIndex is 4, which is past 3, so no further requests go out.
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            mIsRefreshing = false;
            mPresenter.loadMedicalListData(getActivity(), mOrder, mKeyword, mPageIndex, "", 0, 0);
        }
    }

    @Override
    public void addMedicalListData(JsonModel<HealthyListBean> jsonModel) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                mPageIndex = 1;
                // A null result or an empty goods list clears the adapter and shows the empty
                // layout instead of rows.
                if (jsonModel.getResult() == null || jsonModel.getResult().getGoods_list().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getGoods_list());
                }
            } else {
                mAdapter.setLoadMoreData(jsonModel.getResult().getGoods_list());
            }
            // Example: with 2 total pages, a refresh leaves mPageIndex at 2, so the footer stays;
            // the next load-more makes it 3, which is past 2, so the footer is removed.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex += 1;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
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
        // Stops the location request so that no callback reaches this fragment after it is
        // destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * The item's goods id is sent to fetch the spec filter, and the order page opens only when the
     * server reports success. Every outcome dismisses the loading dialog; one that comes after the
     * fragment has left its activity is dropped.
     */
    private void appointment(final int detailId) {
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<MedicalDetailBean> jsonModel = JsonModel.fromJson(response, MedicalDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        LoadingDialog.dimiss();
                        Intent mIntent = new Intent();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("detailId", detailId);
                        // The filter spec is cast to Serializable so it can travel in the bundle
                        // to the order screen.
                        mBundle.putSerializable("map", (Serializable) jsonModel.getResult().getFilter_spec());

                        mIntent.putExtras(mBundle);
                        mIntent.setClass(getActivity(), HealthyPlaceOrderActivity.class);
                        startActivity(mIntent);
                    } else {
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };
        // The goods id is sent as the "id" form parameter; the response is handled by mCallBack on
        // both success and failure.
        OkHttpUtils
                .post(DeviceConfig.context)
                .addParams("id", detailId + "")
                .url("http://api.example//index.php/Mobile/Goods/goodsInfo")
                .build()
                .execute(mCallBack);

    }

    /**
     * Request code 124 ties this method to EasyPermissions, which calls it again once both
     * permissions are granted. When they are held, the one-shot location starts and its listener
     * loads the list.
     */
    @AfterPermissionGranted(124)//请求码,回调确保唯一
    public void locationAndContactsTask() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 已经同意权限
            mLocationClient.startLocation();
        } else {
            // 未同意权限
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts), 124, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The list is not reloaded here; that happens in onRequestPermissionsResult. A permanent
     * denial opens the app settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 权限被永久拒绝时引导用户去设置界面
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限申请结果回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 124) {
            // Location starts only when at least two results exist and the first two are both
            // granted. Any other outcome, including an empty result array, still loads page 1
            // without location.
            if (grantResults.length > 1 && grantResults[0] == grantResults[1] && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationClient.startLocation();
            } else {
                mPresenter.loadMedicalListData(getActivity(), mOrder, mKeyword, 1, "", 0, 0);
            }
        }
    }
}
