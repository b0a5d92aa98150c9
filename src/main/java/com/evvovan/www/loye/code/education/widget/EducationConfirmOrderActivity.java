/*
 * Loads an education order's details from the server for the cart id in the launching intent,
 * shows them as label/value rows with a total price, lets the user pick a coupon in
 * CouponActivity, and submits the order before handing payment to PayDialog. initView calls
 * onRefresh, which posts the cart request; its callback goes to onSuccess or onFailure. onSuccess
 * fills the coupon label, the detail rows, the stored total and the store id, then reveals the
 * scroll view. The pay button calls submitOrder, whose callback opens PayDialog with the total
 * minus any chosen coupon and closes the activity when that dialog finishes. mTotalPrice and
 * mCouponBean are shared by the load, coupon-result and submit paths.
 */
package com.evvovan.www.loye.code.education.widget;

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
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EducationConfirmOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.confirm_order_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    /**
     * 订单详情列表
     */
    @BindView(R.id.confirm_order_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.confirm_order_scrollView)
    ScrollView mScrollView;
    /**
     * 价格
     */
    @BindView(R.id.confirm_order_price)
    TextView mTvConfirmPrice;
    @BindView(R.id.confirm_order_select_couponNum)
    TextView mTvSelectCouponNum;
    /**
     * 选择优惠劵
     */
    @BindView(R.id.confirm_order_to_choose_coupon)
    TextView mTvToChooseCoupon;
    /**
     * 订单详情条目
     */
    private List<PlaceOrderBean> mOrderDetailList = new ArrayList<>();
    /**
     * Price block from the last successful load; only its total_fee is read here.
     */
    private TotalPriceBean mTotalPriceBean;
    /**
     * 优惠劵
     */
    private CouponBean mCouponBean;
    /**
     * Total before any coupon; the coupon discount is subtracted from it for display and payment
     * but never stored back into it.
     */
    private double mTotalPrice;
    /**
     * Store id of the first cart entry, overwritten on each successful load.
     */
    private int mStoreId;
    private int mPayType;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_order);
        setTitleBar(R.string.title_confirm_order, true);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // Hidden until onSuccess has data, so the empty layout is not shown while the first
        // request runs.
        mScrollView.setVisibility(View.INVISIBLE);
        // Loads at once, along the same path a pull-to-refresh takes.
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
        // A new adapter is built on every call over the current list, because rebuildData replaces
        // mOrderDetailList with a new instance that an earlier adapter would not see.
        CommonBaseAdapter mAdapter = new CommonBaseAdapter<PlaceOrderBean>(this, mOrderDetailList, true) {
            @Override
            protected void convert(ViewHolder holder, PlaceOrderBean data) {
                holder.setText(R.id.item_else_order_detail_specName, data.getSpecName());
                holder.setText(R.id.item_else_order_detail_result, data.getResult());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_else_order_detail;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 查询是否有可用优惠券，有则可点击选择
     *
     * @param couponList 可用优惠券
     */
    private void initCoupon(final List<CouponBean> couponList) {
        // With no coupons no click listener is attached, so the label cannot open the coupon
        // picker.
        if (couponList == null || couponList.size() == 0) {
            mTvToChooseCoupon.setText("无可用");
            return;
        }
        mTvToChooseCoupon.setText("可选择优惠券");
        mTvToChooseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("return", true);
                mIntent.putExtra("coupon", (Serializable) couponList);
                mIntent.setClass(EducationConfirmOrderActivity.this, CouponActivity.class);
                // Request code 1; the chosen coupon comes back through onActivityResult in the
                // "coupon" extra.
                startActivityForResult(mIntent, 1);
            }
        });
    }

    /**
     * Turns the response cart into four fixed rows: course name, category, student name and
     * contact mobile, all read from the first goods of the first cart entry, so an empty cart or
     * goods list throws IndexOutOfBoundsException.
     */
    private void rebuildData(List<CartBean> mList) {
        PlaceOrderBean goodName = new PlaceOrderBean();
        goodName.setSpecName("课程名称");
        goodName.setResult(mList.get(0).getGoods_list().get(0).getGoods_name());
        PlaceOrderBean classify = new PlaceOrderBean();
        classify.setSpecName("课程分类");
        classify.setResult(mList.get(0).getGoods_list().get(0).getCat_name());
        PlaceOrderBean student = new PlaceOrderBean();
        student.setSpecName(getString(R.string.text_student_name));
        student.setResult(mList.get(0).getGoods_list().get(0).getConsignee());
        PlaceOrderBean mobile = new PlaceOrderBean();
        mobile.setSpecName(getString(R.string.text_contact_mobile));
        mobile.setResult(mList.get(0).getGoods_list().get(0).getMobile());
        mOrderDetailList = new ArrayList<>();
        mOrderDetailList.add(goodName);
        mOrderDetailList.add(classify);
        mOrderDetailList.add(student);
        mOrderDetailList.add(mobile);
        initRecyclerView();
    }

    private void onSuccess(OrderDetailBean orderDetail) {
        mRefresh.setRefreshing(false);
        // After the first successful load pull-to-refresh is turned off, so data is fetched once
        // per screen; a failed load leaves it on so the user can retry.
        mRefresh.setEnabled(false);
        initCoupon(orderDetail.getCouponList());
        rebuildData(orderDetail.getCartList());
        mTotalPriceBean = orderDetail.getTotal_price();
        mTotalPrice = mTotalPriceBean.getTotal_fee();
        mTvConfirmPrice.setText(mTotalPriceBean.getTotal_fee() + "元");
        mStoreId = orderDetail.getCartList().get(0).getStore_id();
        mScrollView.setVisibility(View.VISIBLE);
    }

    private void onFailure(String errorStr) {
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, errorStr);
    }

    private void submitSuccess(JsonModel<String> jsonModel) {
        LoadingDialog.dimiss();
        // The amount is the total minus the coupon money parsed from its string, e.g. a total of
        // 100 with coupon money "20" passes 80.0.
        PayDialog dialog = new PayDialog(this, mCouponBean == null ? mTotalPrice : mTotalPrice - Double.parseDouble(mCouponBean.getMoney()), jsonModel.getResult(), false, false);
        dialog.show();
        // Closes this screen once the pay dialog reports that it has finished.
        dialog.setFinshListener(new PayDialog.FinshListener() {
            @Override
            public void onFinsh() {
                finish();
            }
        });
    }

    private void submitFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    private void getOrderData() {
        // The spinner is turned on here because this runs from initView as well, not only from a
        // swipe.
        mRefresh.setRefreshing(true);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body, a server-declared failure and a transport error all end in
                // onFailure, which stops the spinner and shows a toast.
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
        // The cart id comes from the intent's "cartId" extra; if that extra is absent, "0" is
        // sent.
        OkHttpUtils.post(this)
                .addParams("cart_id", "" + getIntent().getIntExtra("cartId", 0))
                .url("http://api.example//index.php/Mobile/Cart/cart2")
                .build()
                .execute(mCallBack);
    }

    /**
     * The loading dialog shown here is dismissed only in submitSuccess and submitFailure, so every
     * callback branch must reach one of them.
     */
    private void submitOrder() {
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

        PostFormBuilder builder = OkHttpUtils.post(this)
                .addParams("act", "submit_order")
                .addParams("module", "2");
        // A coupon is sent only when one was chosen and its id is non-zero; the key embeds the
        // coupon's store id, e.g. store 5 and coupon 12 send coupon_id[5]=12.
        if (mCouponBean != null&&mCouponBean.getId()!=0) {
            builder.addParams("coupon_id[" + mCouponBean.getStore_id() + "]", mCouponBean.getId() + "");
        }
        builder.url("http://api.example//index.php/Mobile/Cart/cart3")
                .build()
                .execute(mCallBack);
    }


    /**
     * Any RESULT_OK return is taken as the coupon pick, whatever the request code; the shown price
     * becomes total minus coupon money, e.g. 100 and "20" show ￥80.0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mCouponBean = (CouponBean) data.getExtras().getSerializable("coupon");
            mTvSelectCouponNum.setVisibility(View.VISIBLE);
            mTvToChooseCoupon.setText("-" + mCouponBean.getMoney());
            mTvConfirmPrice.setText("￥" + (mTotalPrice - Double.parseDouble(mCouponBean.getMoney())));
        }
    }

    /**
     * Reports page start and session resume to Umeng analytics under this page name; onPause ends
     * both, so each pair brackets one visible period.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EducationConfirmOrderActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EducationConfirmOrderActivity");
        MobclickAgent.onPause(this);
    }
}
