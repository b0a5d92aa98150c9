/*
 * Shows an order confirmation screen that fetches the pending order from the cart endpoint, turns
 * the first cart item's spec, booking time, contact and patient fields into label/value rows,
 * offers coupons and submits the order. getOrderData routes each reply to onSuccess or onFailure,
 * and onSuccess fills mTotalPrice and the coupon entry. onActivityResult later stores the chosen
 * mCouponBean. submitOrder sends that coupon, and submitSuccess opens PayDialog with the total
 * less the coupon money. Pull-to-refresh can retry the fetch only until the first success, after
 * which it is disabled.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.mine.widget.coupon.CouponActivity;
import com.evvovan.www.loye.code.nanny.bean.CartBean;
import com.evvovan.www.loye.code.nanny.bean.CouponBean;
import com.evvovan.www.loye.code.nanny.bean.OrderDetailBean;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.code.nanny.bean.TotalPriceBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.PayDialog;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HealthyConfirmOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.confirm_order_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    @BindView(R.id.confirm_order_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.confirm_order_scrollView)
    ScrollView mScrollView;

    @BindView(R.id.confirm_order_price)
    TextView mTvConfirmPrice;

    @BindView(R.id.confirm_order_select_couponNum)
    TextView mTvSelectCouponNum;

    @BindView(R.id.confirm_order_to_choose_coupon)
    TextView mTvToChooseCoupon;


    /**
     * Rows for the RecyclerView, filled by rebuildData; the adapter is handed this same list, so
     * the rows are added before initRecyclerView runs.
     */
    private List<PlaceOrderBean> mOrderDetailList = new ArrayList<>();

    private TotalPriceBean mTotalPriceBean;
    /**
     * Order total from the server before any coupon; the confirm price label and the pay amount
     * both subtract the coupon from this value.
     */
    private double mTotalPrice;
    /**
     * Coupon returned by CouponActivity, or null when none was chosen; submitOrder and
     * submitSuccess treat null as no discount.
     */
    private CouponBean mCouponBean;
    /**
     * mStoreId is set in onSuccess from the first cart entry.
     */
    private int mStoreId, mPayType;


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_order);
        setTitleBar(R.string.title_confirm_order, true);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        //先暂时隐藏页面，等成功后再显示
        mScrollView.setVisibility(View.INVISIBLE);
        // Loads at once instead of waiting for a pull gesture.
        onRefresh();
    }

    @OnClick({R.id.pay_right_now_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_right_now_button:
                submitOrder();
                break;
        }
    }

    @Override
    public void onRefresh() {
        getOrderData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CommonBaseAdapter<PlaceOrderBean>(this, mOrderDetailList, true) {

            @Override
            protected void convert(ViewHolder holder, PlaceOrderBean data) {
                // Each row shows one label and its value, in the order rebuildData added them.
                holder.setText(R.id.item_else_order_detail_specName, data.getSpecName());
                holder.setText(R.id.item_else_order_detail_result, data.getResult());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_else_order_detail;
            }
        });
    }

    /**
     * Only the first cart entry and its first goods item are read, so both lists must be
     * non-empty.
     */
    private void rebuildData(List<CartBean> mList) {
        if (!TextUtils.isEmpty(mList.get(0).getGoods_list().get(0).getSpec_key_name())) {
            // spec_key_name holds space-separated name:value pairs, so "Size:L Color:Red" gives
            // the rows Size→L and Color→Red, while a string with no space becomes a single pair;
            // each pair needs a colon, because index 1 of the split is read.
            if (mList.get(0).getGoods_list().get(0).getSpec_key_name().contains(" ")) {
                String[] splitSpace = mList.get(0).getGoods_list().get(0).getSpec_key_name().split(" ");
                for (int i = 0; i < splitSpace.length; i++) {
                    PlaceOrderBean placeOrder = new PlaceOrderBean();
                    placeOrder.setSpecName(splitSpace[i].split(":")[0]);
                    placeOrder.setResult(splitSpace[i].split(":")[1]);
                    mOrderDetailList.add(placeOrder);
                }
            } else {
                PlaceOrderBean placeOrder = new PlaceOrderBean();
                placeOrder.setSpecName(mList.get(0).getGoods_list().get(0).getSpec_key_name().split(":")[0]);
                placeOrder.setResult(mList.get(0).getGoods_list().get(0).getSpec_key_name().split(":")[1]);
                mOrderDetailList.add(placeOrder);
            }
        }
        // The booking time and mobile rows are always added; book_time is concatenated with an
        // empty string to turn it into text.
        PlaceOrderBean bookTime = new PlaceOrderBean();
        bookTime.setSpecName(getString(R.string.text_book_time));
        bookTime.setResult(mList.get(0).getGoods_list().get(0).getBook_time() + "");
        mOrderDetailList.add(bookTime);
        PlaceOrderBean mobile = new PlaceOrderBean();
        mobile.setSpecName(getString(R.string.text_contact_mobile));
        mobile.setResult(mList.get(0).getGoods_list().get(0).getMobile());
        mOrderDetailList.add(mobile);
        // The patient name row appears only when consignee is non-empty.
        if (!TextUtils.isEmpty(mList.get(0).getGoods_list().get(0).getConsignee())) {
            PlaceOrderBean consignee = new PlaceOrderBean();
            consignee.setSpecName(getString(R.string.text_patient_name));
            consignee.setResult(mList.get(0).getGoods_list().get(0).getConsignee());
            mOrderDetailList.add(consignee);
        }
        initRecyclerView();
    }

    /**
     * A null or empty list shows the no-coupon text and attaches no click listener, so the entry
     * does nothing when tapped. Otherwise a tap starts CouponActivity with the list and the
     * "return" extra set to true, using request code 1, and the reply arrives in onActivityResult.
     */
    private void initCoupon(final List<CouponBean> couponList) {
        if (couponList == null || couponList.size() == 0) {
            mTvToChooseCoupon.setText("无可用");
        } else {
            mTvToChooseCoupon.setText("可选择优惠券");
            mTvToChooseCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("return", true);
                    mIntent.putExtra("coupon", (Serializable) couponList);
                    mIntent.setClass(HealthyConfirmOrderActivity.this, CouponActivity.class);
                    HealthyConfirmOrderActivity.this.startActivityForResult(
                            mIntent, 1);
                }
            });
        }
    }

    /**
     * Rows are appended and mOrderDetailList is never cleared, so disabling the refresh layout
     * after the first success keeps a second pull from adding the same rows again.
     */
    private void onSuccess(OrderDetailBean orderDetail) {
        mRefresh.setRefreshing(false);
        mRefresh.setEnabled(false);
        rebuildData(orderDetail.getCartList());
        initCoupon(orderDetail.getCouponList());
        // mTotalPrice keeps the undiscounted total for the coupon arithmetic done later.
        mTotalPriceBean = orderDetail.getTotal_price();
        mTotalPrice = mTotalPriceBean.getTotal_fee();
        mTvConfirmPrice.setText(mTotalPriceBean.getTotal_fee() + "元");
        mStoreId = orderDetail.getCartList().get(0).getStore_id();
        // Reveals the content that initView hid, only after every field has been filled.
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The refresh layout stays enabled here, so after a failed first load the page stays hidden
     * and the user can pull to retry.
     */
    private void onFailure(String errorStr) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, errorStr);
    }

    private void submitSuccess(JsonModel<String> jsonModel) {
        LoadingDialog.dimiss();
        // The pay amount is the total less the coupon money, so a total of 100.0 with coupon money
        // "20" gives 80.0; getMoney must parse as a double. The server's result string is passed
        // along as well.
        PayDialog dialog = new PayDialog(this, mCouponBean == null ? mTotalPrice : mTotalPrice - Double.parseDouble(mCouponBean.getMoney()), jsonModel.getResult(), false, false);
        dialog.show();
    }

    private void submitFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * Network errors show the no-network text, an empty body shows the generic failure text, and a
     * reply the server marks unsuccessful shows its own message.
     */
    private void getOrderData() {
        mRefresh.setRefreshing(true);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<OrderDetailBean> jsonModel = JsonModel.fromJson(response, OrderDetailBean.class);
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel.getResult());
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };

        // The request carries no parameters.
        OkHttpUtils
                .post(this)
                .url("http://shop.example//index.php/Mobile/Cart/cart2")
                .build()
                .execute(mCallBack);
    }

    /**
     * The loading dialog opened here is dismissed by submitSuccess or submitFailure on every
     * callback path.
     */
    private void submitOrder() {
        //显示加载Dialog
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<String> jsonModel = JsonModel.fromJson(response, String.class);
                    if (jsonModel.isSuccess()) {
                        submitSuccess(jsonModel);
                    } else {
                        submitFailure(jsonModel.getMsg());
                    }
                } else {
                    submitFailure(getString(R.string.failure_str));
                }
            }
        };
        // act and module are the same on every submission. A coupon is added only when it is set
        // and its id is not 0: store id 3 with coupon id 17 adds the parameter coupon_id[3]=17.
        PostFormBuilder builder = OkHttpUtils.post(this)
                .addParams("act", "submit_order")
                .addParams("module", "4");
        // 如果使用优惠券 则传入优惠券
        if (mCouponBean != null && mCouponBean.getId() != 0) {
            // the store id is passed as text so it is not formatted with digit grouping
            builder.addParams(MessageFormat.format("coupon_id[{0}]", String.valueOf(mCouponBean.getStore_id())), mCouponBean.getId() + "");
        }
        // The URL is set last, after the optional coupon parameter, and the reply goes to the
        // callback above.
        builder.url("http://shop.example//index.php/Mobile/Cart/cart3").build().execute(mCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a coupon choice because requestCode is not checked, and data
        // must carry a CouponBean under "coupon". The label shows the discount, and the price
        // becomes the total less the coupon money, so 100.0 - 20 shows ￥80.0.
        if (resultCode == Activity.RESULT_OK) {
            mCouponBean = (CouponBean) data.getExtras().getSerializable("coupon");
            mTvSelectCouponNum.setVisibility(View.VISIBLE);
            mTvToChooseCoupon.setText("-" + mCouponBean.getMoney());
            mTvConfirmPrice.setText("￥" + (mTotalPrice - Double.parseDouble(mCouponBean.getMoney())));
        }
    }


}
