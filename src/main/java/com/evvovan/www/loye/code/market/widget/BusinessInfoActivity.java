/*
 * Shows a store's details: name, logo, phone, opening date and three goods counts. loadLayout sets
 * the layout and reads the store id from the Intent, initView hides the details and calls
 * onRefresh, and the presenter returns the data through addBusinessDetailData. That callback fills
 * the views, shows them and turns pull-to-refresh off, so the page loads once. The three click
 * targets dial the store or open its QR code or credential screen, all reading from mStoreInfo.
 */
package com.evvovan.www.loye.code.market.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.code.market.presenter.BusinessDetailPresenter;
import com.evvovan.www.loye.code.market.view.BusinessDetailView;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 商家详情
 */

public class BusinessInfoActivity extends BaseActivity implements BusinessDetailView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.business_info_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.business_info_layout)
    LinearLayout mLlBusinessInfo;
    @BindView(R.id.business_detail_image)
    ImageView mImgBusiness;
    @BindView(R.id.business_detail_shopName)
    TextView mTvShopName;
    @BindView(R.id.business_info_mobile)
    TextView mTvMobile;
    @BindView(R.id.business_info_open_time)
    TextView mTvOpenTime;
    @BindViews({R.id.business_info_all_num, R.id.business_info_hot_num, R.id.business_info_new_num})
    List<TextView> mTvNumList;
    private BusinessDetailPresenter mPresenter = new BusinessDetailPresenter(this);
    private int mStoreId;
    /**
     * Set only in addBusinessDetailData; onClick and init read it without a null check, so they
     * rely on the data having arrived.
     */
    private StoreInfoBean mStoreInfo;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_info);
        setTitleBar(R.string.title_business_detail, true);
        // A missing extra gives store id 0; onRefresh sends this value, so it must be read before
        // initView runs.
        mStoreId = getIntent().getIntExtra("storeId", 0);
    }

    @OnClick({R.id.to_contact_business, R.id.to_business_qrCode, R.id.to_business_credential_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_contact_business:                             //联系商家
                call(mStoreInfo.getStoreInfo().getStore_phone());
                break;
            case R.id.to_business_qrCode:                              //商家二维码
                startActivity(new Intent(this, BusinessQrCodeActivity.class)
                        .putExtra("storeId", mStoreId)
                        .putExtra("storeName", mStoreInfo.getStoreInfo().getStore_name()));
                break;
            case R.id.to_business_credential_information:               //商家资质证书
                startActivity(new Intent(this, BusinessCredentialActivity.class)
                        .putExtra("credential", mStoreInfo.getStoreInfo().getBusiness_licence_cert()));
                break;
        }
    }

    @Override
    protected void initView() {
        // Kept invisible until data arrives, so empty fields are not shown.
        mLlBusinessInfo.setVisibility(View.INVISIBLE);
        onRefresh();
    }

    // 跳转到拨号界面
    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void init() {
        //店铺名称
        mTvShopName.setText(mStoreInfo.getStoreInfo().getStore_name());
        //店铺图片
        LoadUtils.setImageWithGlide(this, mImgBusiness, mStoreInfo.getStoreInfo().getStore_logo());
        //店铺电话
        mTvMobile.setText(mStoreInfo.getStoreInfo().getStore_phone());
        //店铺开业时间
        mTvOpenTime.setText(DateUtils.timeStampToString(mStoreInfo.getStoreInfo().getStore_time(), "yyyy-MM-dd"));
        //商品数量
        mTvNumList.get(0).setText(mStoreInfo.getStore_all_goods() + "");
        mTvNumList.get(1).setText(mStoreInfo.getStore_sell_goods() + "");
        mTvNumList.get(2).setText(mStoreInfo.getStore_new_goods() + "");
    }

    @Override
    public void onRefresh() {
        mPresenter.loadBusinessDetailData(this, mStoreId);
    }

    @Override
    public void addBusinessDetailData(StoreInfoBean storeInfoBean) {
        mStoreInfo = storeInfoBean;
        init();
        mLlBusinessInfo.setVisibility(View.VISIBLE);
        // Disabling the layout blocks further pull-to-refresh, so the details load only once per
        // activity.
        mRefresh.setEnabled(false);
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
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * onPageStart 统计页面("BusinessInfoActivity")
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BusinessInfoActivity");
        // Besides the page record, onResume and onPause report the activity session to the
        // analytics SDK.
        MobclickAgent.onResume(this);
    }

    /**
     * onPageEnd 结束统计页面("BusinessInfoActivity")
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BusinessInfoActivity");
        MobclickAgent.onPause(this);
    }
}
