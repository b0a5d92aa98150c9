/*
 * Shows a store's name, phone and opening hours from a StoreInfoBean and opens the store's QR-code
 * or licence screen on click. The bean comes from the constructor and, when the fragment is
 * restored with no arguments, from its saved arguments in onCreateView. The text fields are filled
 * only when lazyLoad finds the fragment visible and its views bound. onResume and onPause mark the
 * start and end of the page for Umeng analytics.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.code.market.widget.BusinessCredentialActivity;
import com.evvovan.www.loye.code.market.widget.BusinessQrCodeActivity;
import com.evvovan.www.loye.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 功能：商家信息页面
 */
@SuppressLint("ValidFragment")
public class StoreInfoFragment extends LazyFragment {

    /**
     * Set once the views are bound, so lazyLoad cannot reach unbound views.
     */
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;
    /**
     * May be null until onCreateView reads it back from the arguments.
     */
    private StoreInfoBean mStoreInfo;

    /**
     * The id order fixes the list index used in initView: 0 name, 1 phone, 2 opening time.
     */
    @BindViews({R.id.store_info_company_name, R.id.store_info_company_phone, R.id.store_info_open_time})
    List<TextView> mTvList;

    /**
     * The store bean comes through the constructor and is kept in the arguments too, so a fragment
     * the fragment manager restores through the no-argument constructor still has it.
     */
    public StoreInfoFragment(StoreInfoBean storeInfo) {
        mStoreInfo = storeInfo;
        Bundle args = new Bundle();
        args.putSerializable("storeInfo", storeInfo);
        setArguments(args);
    }

    /**
     * Used when the system restores the fragment; the bean then comes from the arguments.
     */
    public StoreInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_info, null);
        ButterKnife.bind(this, view);
        // Arguments are read only when the constructor did not set the bean.
        if (mStoreInfo == null && getArguments() != null) {
            mStoreInfo = (StoreInfoBean) getArguments().getSerializable("storeInfo");
        }
        mIsPrepare = true;
        // This call covers a fragment that is already visible when its view is created; otherwise
        // lazyLoad waits for LazyFragment to report visibility.
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // Any false condition returns early: not visible, views not bound yet, or already loaded.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        initView();
    }

    @OnClick({R.id.to_business_qrCode, R.id.to_business_credential_information})
    public void onClick(View view) {//跳转到商家二维码和资质页面
        switch (view.getId()) {
            case R.id.to_business_qrCode:
                // The QR screen receives the store's id and name; the credential screen receives
                // the licence value.
                startActivity(new Intent(getActivity(), BusinessQrCodeActivity.class)
                        .putExtra("storeId", mStoreInfo.getStore_id())
                        .putExtra("storeName", mStoreInfo.getStore_name()));
                break;
            case R.id.to_business_credential_information:
                startActivity(new Intent(getActivity(), BusinessCredentialActivity.class)
                        .putExtra("credential", mStoreInfo.getBusiness_licence_cert()));
                break;
        }
    }

    @Override
    protected void initView() {
        mTvList.get(0).setText(mStoreInfo.getStore_name());
        mTvList.get(1).setText(mStoreInfo.getStore_phone());
        // The raw store time goes through DateUtils before it is shown.
        mTvList.get(2).setText(DateUtils.getStoreTime(mStoreInfo.getStore_time()));
    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one in onPageEnd so Umeng pairs the
        // two.
        MobclickAgent.onPageStart("StoreInfoFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoreInfoFragment");
    }
}
