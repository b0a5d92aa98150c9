/*
 * Builds a booking form from the spec map passed in the intent, shows it in a RecyclerView, checks
 * it, and then places the order with two POST requests in a row. mList always has the same layout:
 * the booking date at index 0, one choice row per spec name, the contact mobile at size-2 and the
 * patient name at size-1. checkInput and addToCart both depend on those positions. On confirm,
 * addToCart posts the cart request, and when it succeeds nowBuy posts the returned cart id and
 * then opens HealthyConfirmOrderActivity. One loading dialog stays open across both requests.
 */
package com.evvovan.www.loye.code.healthy.widget;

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
 * 健康产品详情下单页面
 */

public class HealthyPlaceOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The swipe layout serves only as a loading indicator; rebuildData turns it off once the form
     * is built.
     */
    @BindView(R.id.healthy_place_order_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.healthy_place_order_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.healthy_place_order_linear)
    LinearLayout mLinearLayout;

    /**
     * Form rows in fixed positional order; the results read by checkInput and addToCart come from
     * these same beans that are handed to PlaceOrderAdapter.
     */
    private List<PlaceOrderBean> mList = new ArrayList<>();
    /**
     * Maps each spec name to its options, read from the intent extra "map"; each key becomes one
     * choice row, in the map's iteration order.
     */
    private Map<String, List<GoodSpec>> mSpecMap;
    /**
     * Goods id read from the intent extra "detailId" and sent as goods_id.
     */
    private int mDetailId;

    /**
     * Nothing is sent unless every row passes checkInput.
     */
    @OnClick(R.id.healthy_confirm_place_order)
    public void onClick() {
        if (checkInput()) {
            addToCart();
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_healthy_place_order);
        setTitleBar(R.string.text_reservation, true);
        // The launching intent must carry both extras; this line reads them without checking.
        mSpecMap = (Map<String, List<GoodSpec>>) getIntent().getExtras().getSerializable("map");
        mDetailId = getIntent().getExtras().getInt("detailId");
    }

    @Override
    protected void initView() {
        // The first build of the form goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(true);
        // The linear layout stays hidden while the list is rebuilt and is shown again at the end
        // of rebuildData.
        mLinearLayout.setVisibility(View.INVISIBLE);
        rebuildData();
    }

    private void rebuildData() {
        // Clearing first stops a second call from duplicating rows.
        mList.clear();
        PlaceOrderBean time = new PlaceOrderBean();
        time.setDataType(PlaceOrderAdapter.ITEM_DATE);
        time.setSpecName("预约时间");
        mList.add(time);
        // With two spec keys the list ends up with five rows: date at 0, choices at 1 and 2,
        // mobile at 3, patient name at 4.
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
        PlaceOrderBean consignee = new PlaceOrderBean();
        consignee.setDataType(PlaceOrderAdapter.ITEM_INPUT);
        consignee.setSpecName("患者姓名");
        mList.add(consignee);
        // Each rebuild sets a fresh adapter over mList.
        initRecyclerView();
        mRefresh.setRefreshing(false);
        // Once disabled, the layout accepts no more pulls, so the form is built only once.
        mRefresh.setEnabled(false);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PlaceOrderAdapter mAdapter = new PlaceOrderAdapter(this, mList, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    //检查输入
    private boolean checkInput() {
        // Walks rows in list order and stops at the first empty result: it shows a toast naming
        // that row and returns false.
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.isEmpty(mList.get(i).getResult())) {
                // Choice and date rows prompt the user to select, and input rows prompt the user
                // to enter.
                switch (mList.get(i).getDataType()) {
                    case PlaceOrderAdapter.ITEM_CHOICE:
                        ToastUtils.showShort(this, "请选择" + mList.get(i).getSpecName());
                        break;
                    case PlaceOrderAdapter.ITEM_INPUT:
                        ToastUtils.showShort(this, "请输入" + mList.get(i).getSpecName());
                        break;
                    case PlaceOrderAdapter.ITEM_DATE:
                        ToastUtils.showShort(this, "请选择" + mList.get(i).getSpecName());
                        break;
                }
                return false;
            }
            // Index size-2 is the mobile row, so its non-empty value must also pass
            // CheckUtils.isMobile.
            if (i == mList.size() - 2) {
                if (!CheckUtils.isMobile(this, mList.get(i).getResult())) {
                    return false;
                }
            }
        }
        return true;
    }

    //下单失败
    private void onFailure(String errorStr) {
        // Closes the dialog opened in addToCart; both request stages fail through here.
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    //添加到购物车
    private void addToCart() {
        // The dialog stays open until nowBuy succeeds or either stage fails.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // On success, the cart_id from the result is passed to nowBuy, which chains
                    // the second request.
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
        // Quantity is fixed at "1" and module at "4". Date, mobile and name come from their fixed
        // positions in mList.
        PostFormBuilder builder = OkHttpUtils.post(this)
                .addParams("goods_id", "" + mDetailId)
                .addParams("goods_num", "1")
                .addParams("module", "4")
                .addParams("book_time", mList.get(0).getResult())
                .addParams("mobile", mList.get(mList.size() - 2).getResult())
                .addParams("consignee", mList.get(mList.size() - 1).getResult());
        // Rows 1 through size-3 are the spec choices, each sent as goods_spec[name]. With five
        // rows, i takes the values 1 and 2.
        for (int i = 1; i < mList.size() - 2; i++) {
            builder.addParams(MessageFormat.format("goods_spec[{0}]", mList.get(i).getSpecName()), mList.get(i).getResult());
        }
        // The request runs asynchronously, and its outcome arrives in mCallBack.
        builder.url("https://shop.example//index.php/Mobile/Cart/ajaxAddCart").build().execute(mCallBack);
    }

    //立即购买
    private void nowBuy(int cartId) {
        // Reached only after the cart request succeeded; it posts the cart id with quantity "1".
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // The response is parsed as AddCartResult, but only the success flag and
                    // message are used.
                    JsonModel<AddCartResult> jsonModel = JsonModel.fromJson(response, AddCartResult.class);
                    if (jsonModel.isSuccess()) {
                        LoadingDialog.dimiss();
                        // The confirm page starts with no extras, and this activity is not
                        // finished.
                        startActivity(new Intent(HealthyPlaceOrderActivity.this, HealthyConfirmOrderActivity.class));
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(this)
                .addParams("cart_id", "" + cartId)
                .addParams("goods_num", "1")
                .url("https://shop.example//index.php/Mobile/Cart/nowBuy")
                .build()
                .execute(mCallBack);
    }
}
