/*
 * Builds an order form for one nanny service from the spec map and nanny id passed in the
 * launching Intent, then submits it in two network requests. loadLayout reads the extras and
 * initView calls onRefresh, which rebuilds mList and hands it to PlaceOrderAdapter. mList holds
 * one choice row per spec name, then a mobile row, then an address row, always in that order. A
 * confirm tap runs checkInput over mList; if it passes, addToCart posts the form, its success
 * passes the cart id to nowBuy, and nowBuy's success opens NannyConfirmOrderActivity. One loading
 * dialog stays up across both requests, and onFailure closes it on any error.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.market.bean.GoodSpec;
import com.evvovan.www.loye.code.nanny.adapter.PlaceOrderAdapter;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 立即下单
 */

public class NannyPlaceOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.nanny_place_order_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.nanny_place_order_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nanny_place_order_linear)
    LinearLayout mLinearLayout;

    /**
     * Rows shown by the adapter, which gets this same list; checkInput and addToCart later read
     * each row's result from it by index, so the last two entries must stay the mobile and address
     * rows.
     */
    private List<PlaceOrderBean> mList = new ArrayList<>();
    private int mNannyId;
    /**
     * Maps each spec name to its selectable options, taken from the "map" extra; each key becomes
     * one choice row.
     */
    private Map<String, List<GoodSpec>> mSpecMap;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_place_order);
        setTitleBar(R.string.text_place_order_right_now, true);
        // Both extras must be present, since getExtras() returns null for an Intent that carries
        // none.
        mSpecMap = (Map<String, List<GoodSpec>>) getIntent().getExtras().getSerializable("map");
        mNannyId = getIntent().getExtras().getInt("nannyId");
    }

    @Override
    protected void initView() {
        onRefresh();
    }

    /**
     * Rows follow the map's key iteration order, so with specs A and B the list is A, B, mobile,
     * address, and the mobile and address rows sit at size-2 and size-1.
     */
    private void rebuildData() {
        mList.clear();
        for (String specName : mSpecMap.keySet()) {
            PlaceOrderBean placeOrderBean = new PlaceOrderBean();
            placeOrderBean.setDataType(PlaceOrderAdapter.ITEM_CHOICE);
            placeOrderBean.setSpecName(specName);
            placeOrderBean.setSpecList(mSpecMap.get(specName));
            mList.add(placeOrderBean);
        }
        PlaceOrderBean mobile = new PlaceOrderBean();
        mobile.setDataType(PlaceOrderAdapter.ITEM_INPUT);
        mobile.setSpecName(getString(R.string.text_contact_mobile));
        mList.add(mobile);
        PlaceOrderBean address = new PlaceOrderBean();
        address.setDataType(PlaceOrderAdapter.ITEM_INPUT);
        address.setSpecName(getString(R.string.text_service_address));
        mList.add(address);
        // A new adapter is created on every rebuild, bound to the freshly filled mList.
        initRecyclerView();
        mRefresh.setRefreshing(false);
        // rebuildData makes new beans, so a second run would drop any results already entered;
        // disabling the layout keeps pull-to-refresh from starting one.
        mRefresh.setEnabled(false);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final PlaceOrderAdapter mAdapter = new PlaceOrderAdapter(this, mList, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // The bottom bar is hidden here and shown again at the end of rebuildData, which runs
        // synchronously within this call.
        mRefresh.setRefreshing(true);
        mLinearLayout.setVisibility(View.INVISIBLE);
        rebuildData();

    }

    @OnClick(R.id.nanny_confirm_place_order)
    public void onClick() {
        if (checkInput()) {
            addToCart();
        }
    }

    /**
     * 校验输入是否完整
     */
    private boolean checkInput() {
        // Stops at the first row with an empty result, toasting "select" for a choice row or
        // "enter" for an input row, followed by its spec name. The row at index size-2 must also
        // pass CheckUtils.isMobile; with two specs, indices 0 and 1 are choices, 2 is the mobile
        // row and 3 is the address row.
        boolean result;
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.isEmpty(mList.get(i).getResult())) {
                switch (mList.get(i).getDataType()) {
                    case PlaceOrderAdapter.ITEM_CHOICE:
                        ToastUtils.showShort(this, "请选择" + mList.get(i).getSpecName());
                        break;
                    case PlaceOrderAdapter.ITEM_INPUT:
                        ToastUtils.showShort(this, "请输入" + mList.get(i).getSpecName());
                        break;
                }
                result = false;
                return result;
            } else {
                //检验手机号的正确性
                if (i == mList.size() - 2) {
                    if (!CheckUtils.isMobile(this, mList.get(i).getResult())) {
                        result = false;
                        return result;
                    }
                }
            }
        }
        result = true;
        return result;
    }

    /**
     * Shared failure path for both requests: closes the dialog opened in addToCart and toasts the
     * message.
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // Only onFailure or nowBuy's success branch dismisses this dialog, so it stays up through
        // both requests.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body counts as failure; on success the cart id goes to nowBuy without
                // closing the dialog, continuing the chain.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddCartResult> jsonModel = JsonModel.fromJson(response, AddCartResult.class);
                    if (jsonModel.isSuccess()) {
                        nowBuy(jsonModel.getResult().getCart_id());
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        // Quantity 1 and module 3 are fixed, the nanny id is sent as goods_id, and mobile and
        // address come from the last two rows.
        PostFormBuilder builder = OkHttpUtils.post(this)
                .addParams("goods_id", mNannyId + "")
                .addParams("goods_num", "1")
                .addParams("module", "3")
                .addParams("mobile", mList.get(mList.size() - 2).getResult())
                .addParams("address", mList.get(mList.size() - 1).getResult());
        // Stops before the last two rows, so only choice rows become goods_spec fields; a spec
        // named size with result large is posted as goods_spec[size]=large.
        for (int i = 0; i < mList.size() - 2; i++) {
            builder.addParams(MessageFormat.format("goods_spec[{0}]", mList.get(i).getSpecName()), mList.get(i).getResult());
        }
        builder.url("http://app.example//index.php/Mobile/Cart/ajaxAddCart").build().execute(mCallBack);
    }

    /**
     * 执行下单操作
     */
    private void nowBuy(int cartId) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddCartResult> jsonModel = JsonModel.fromJson(response, AddCartResult.class);
                    if (jsonModel.isSuccess()) {
                        LoadingDialog.dimiss();
                        // Opens the confirm screen with the cart id from this response, not the
                        // one passed into nowBuy.
                        startActivity(new Intent(NannyPlaceOrderActivity.this, NannyConfirmOrderActivity.class).putExtra("cartId", jsonModel.getResult().getCart_id()));
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        // Posts the cart id returned by addToCart together with quantity 1.
        OkHttpUtils.post(this)
                .addParams("cart_id", cartId + "")
                .addParams("goods_num", "1")
                .url("http://app.example//index.php/Mobile/Cart/nowBuy").build().execute(mCallBack);
    }
}
