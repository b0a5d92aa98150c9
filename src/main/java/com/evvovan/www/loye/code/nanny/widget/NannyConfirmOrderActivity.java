/*
 * Order confirmation screen that starts with its content hidden and posts the user id to the cart
 * endpoint. From the reply it fills a detail list with the contact mobile and an optional service
 * address, the coupon entry and the total price, all taken from the first cart entry. A coupon
 * picked in CouponActivity comes back through onActivityResult and lowers the shown price.
 * Pressing pay submits the order with that coupon, and on success opens PayDialog with the
 * discounted amount, closing this screen when the dialog finishes.
 */
package com.evvovan.www.loye.code.nanny.widget;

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

import com.evvovan.www.loye.MyApplication;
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

/**
 * 确认订单页面
 */

public class NannyConfirmOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
     * Null until CouponActivity returns a choice; its money string is subtracted from mTotalPrice
     * both for the shown price and for the payment amount.
     */
    private CouponBean mCouponBean;//优惠劵实体类

    /**
     * Rows for the detail list, filled by rebuildData before the adapter is created.
     */
    private List<PlaceOrderBean> mOrderDetailList = new ArrayList<>();
    private TotalPriceBean mTotalPriceBean;
    private int mStoreId;//商家id
    /**
     * Server total before any coupon; every discounted figure starts from this value.
     */
    private double mTotalPrice;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_order);
        setTitleBar(R.string.title_confirm_order, true);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // Content stays hidden until onSuccess has data to show, while onRefresh starts the first
        // load at once.
        mScrollView.setVisibility(View.INVISIBLE);
        onRefresh();
    }

    @OnClick(R.id.pay_right_now_button)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_right_now_button:
                submitOrder();//提交订单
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
                holder.setText(R.id.item_else_order_detail_specName, data.getSpecName());
                holder.setText(R.id.item_else_order_detail_result, data.getResult());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_else_order_detail;
            }
        });
    }

    private void initCoupon(final List<CouponBean> couponList) {
        // A null or empty list only sets the label text and attaches no click listener, so no
        // coupon can be chosen.
        if (couponList == null || couponList.size() == 0) {
            mTvToChooseCoupon.setText("无可用");
        } else {
            mTvToChooseCoupon.setText("可选择优惠券");
            mTvToChooseCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("return", true);
                    // The list is passed as Serializable, which requires the runtime List to be
                    // serializable; onActivityResult reads the chosen coupon back under the same
                    // "coupon" key without checking request code 1.
                    mIntent.putExtra("coupon", (Serializable) couponList);
                    mIntent.setClass(NannyConfirmOrderActivity.this, CouponActivity.class);
                    NannyConfirmOrderActivity.this.startActivityForResult(mIntent, 1);
                }
            });
        }
    }

    private void rebuildData(List<CartBean> mList) {
        PlaceOrderBean mobile = new PlaceOrderBean();
        mobile.setSpecName(getString(R.string.text_contact_mobile));
        // Only the first goods item of the first cart entry is read, so the reply must hold at
        // least one of each. The mobile row is always added and the address row only when the
        // address is non-empty, giving one or two rows.
        mobile.setResult(mList.get(0).getGoods_list().get(0).getMobile());
        mOrderDetailList.add(mobile);
        if (!TextUtils.isEmpty(mList.get(0).getGoods_list().get(0).getAddress())) {
            PlaceOrderBean address = new PlaceOrderBean();
            address.setSpecName(getString(R.string.text_service_address));
            address.setResult(mList.get(0).getGoods_list().get(0).getAddress());
            mOrderDetailList.add(address);
        }
        initRecyclerView();
    }

    private void onSuccess(OrderDetailBean orderDetail) {
        mRefresh.setRefreshing(false);
        // Pull-to-refresh is disabled after the first successful load, so the order data is
        // fetched once per screen.
        mRefresh.setEnabled(false);
        rebuildData(orderDetail.getCartList());
        initCoupon(orderDetail.getCouponList());
        mTotalPriceBean = orderDetail.getTotal_price();
        mTotalPrice = mTotalPriceBean.getTotal_fee();
        // Shows the fee with a 元 suffix, e.g. 120.0元; choosing a coupon later replaces this with a
        // ￥-prefixed value.
        mTvConfirmPrice.setText(mTotalPriceBean.getTotal_fee() + "元");
        mStoreId = orderDetail.getCartList().get(0).getStore_id();
        mScrollView.setVisibility(View.VISIBLE);
    }

    private void onFailure(String msg) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, msg);
    }

    private void submitSuccess(JsonModel<String> model) {
        LoadingDialog.dimiss();
        // The amount charged is the total minus the coupon money parsed as a double, e.g. 120.0 −
        // "20" gives 100.0; the server's result string from the submit reply is handed to
        // PayDialog.
        PayDialog dialog = new PayDialog(this, mCouponBean == null ? mTotalPrice : mTotalPrice - Double.parseDouble(mCouponBean.getMoney()),
                model.getResult(), false, false);
        dialog.show();
        dialog.setFinshListener(new PayDialog.FinshListener() {
            @Override
            public void onFinsh() {//关闭当前页面
                finish();
            }
        });
    }

    private void submitFailure(String msg) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, msg);
    }

    private void getOrderData() {
        // The spinner starts before the request, and every outcome passes through onSuccess or
        // onFailure, both of which stop it.
        mRefresh.setRefreshing(true);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body, a failed JsonModel and a network error each lead to onFailure
                // with a different message; only a successful JsonModel reaches onSuccess.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<OrderDetailBean> model = JsonModel.fromJson(response, OrderDetailBean.class);
                    if (model.isSuccess()) {
                        onSuccess(model.getResult());
                    } else {
                        onFailure(model.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        // Only the user id is posted, so MyApplication.mUserBean must be set before this screen
        // opens.
        OkHttpUtils.post(this).addParams("user_id", MyApplication.mUserBean.getUser_id() + "")
                .url("http://api.example//index.php/Mobile/Cart/cart2").build().execute(mCallBack);
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // The loading dialog stays up until submitSuccess or submitFailure dismisses it, one of
        // which runs for every outcome.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<String> model = JsonModel.fromJson(response, String.class);
                    if (model.isSuccess()) {
                        submitSuccess(model);
                    } else {
                        submitFailure(model.getMsg());
                    }
                } else {
                    submitFailure(getString(R.string.failure_str));
                }
            }
        };
        // The form always carries act=submit_order and module 3; the coupon parameter is the only
        // optional part.
        PostFormBuilder builder = OkHttpUtils.post(this).addParams("act", "submit_order").addParams("module", "3");
        // A coupon id of 0 counts as no coupon. The key embeds the coupon's store id, e.g. store 7
        // with coupon 15 sends coupon_id[7]=15, and String.valueOf keeps MessageFormat from
        // grouping a large id such as 1234 into 1,234.
        if (mCouponBean != null && mCouponBean.getId() != 0) {
            builder.addParams(MessageFormat.format("coupon_id[{0}]", String.valueOf(mCouponBean.getStore_id())), mCouponBean.getId() + "");
        }
        builder.url("http://api.example//index.php/Mobile/Cart/cart3").build().execute(mCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a coupon choice, so the extras must contain a CouponBean
        // under "coupon" whose money parses as a double.
        if (resultCode == RESULT_OK) {
            mCouponBean = (CouponBean) data.getExtras().getSerializable("coupon");
            mTvSelectCouponNum.setVisibility(View.VISIBLE);
            mTvToChooseCoupon.setText("-" + mCouponBean.getMoney());
            // For a total of 120.0 and coupon money "20" this shows ￥100.0, the same amount later
            // charged in submitSuccess.
            mTvConfirmPrice.setText("￥" + (mTotalPrice - Double.parseDouble(mCouponBean.getMoney())));
        }
    }
}
