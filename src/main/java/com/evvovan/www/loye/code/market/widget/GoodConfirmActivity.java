/*
 * Shows an order confirmation screen. On start it posts to the cart2 endpoint, and a successful
 * reply fills the price, item count, shipping fee, coupon row, delivery address and grouped item
 * list before the hidden content is shown. The address row and the coupon text open picker
 * activities for a result, and onActivityResult writes the picks into mAddressBean and mCouponBean
 * and updates the visible totals. Placing the order needs mAddressBean, posts to cart3 with the
 * chosen address and coupon, and on success opens a PayDialog whose finish callback closes the
 * screen. mTotalPrice, set from the first reply, is the base every coupon deduction is subtracted
 * from.
 */
package com.evvovan.www.loye.code.market.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.market.adapter.GoodConfirmAdapter;
import com.evvovan.www.loye.code.mine.bean.AddressBean;
import com.evvovan.www.loye.code.mine.widget.address.AddressActivity;
import com.evvovan.www.loye.code.mine.widget.coupon.CouponActivity;
import com.evvovan.www.loye.code.nanny.bean.CartBean;
import com.evvovan.www.loye.code.nanny.bean.CouponBean;
import com.evvovan.www.loye.code.nanny.bean.OrderDetailBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.CustomExpandableListView;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.PayDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

import okhttp3.Call;

public class GoodConfirmActivity extends BaseActivity {

    @BindView(R.id.good_confirm_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.good_confirm_expandableListView)
    CustomExpandableListView mExpandableListView;
    @BindView(R.id.good_confirm_relative)
    RelativeLayout mRlGoodConfirm;
    @BindView(R.id.good_confirm_address_relative)
    RelativeLayout mRlAddress;
    @BindView(R.id.good_confirm_address_linear)
    LinearLayout mLlAddress;
    @BindView(R.id.good_confirm_address_name)
    TextView mTvAddressName;
    @BindView(R.id.good_confirm_address_mobile)
    TextView mTvAddressMobile;
    @BindView(R.id.good_confirm_address)
    TextView mTvAddress;
    @BindView(R.id.good_confirm_express)
    TextView mTvExpress;
    @BindView(R.id.good_confirm_to_choose_coupon)
    TextView mTvToChooseCoupon;
    @BindView(R.id.confirm_order_select_couponNum)
    TextView mTvCouponNum;
    @BindView(R.id.good_confirm_goodNum)
    TextView mTvAllGoodNum;
    @BindView(R.id.good_confirm_good_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.good_confirm_total_price)
    TextView mTvTotalPrice;

    private GoodConfirmAdapter mAdapter;
    private AddressBean mAddressBean;
    /**
     * These request codes let onActivityResult tell an address pick (1) from a coupon pick (2), so
     * they must stay distinct.
     */
    private int mAddressRequestCode = 1;
    private int mCouponRequestCode = 2;
    /**
     * Goods total from the cart2 reply before any coupon; both the displayed discount and the
     * PayDialog amount are computed from it, so it always keeps the undiscounted value.
     */
    private double mTotalPrice;
    /**
     * Item count passed in by the caller under "totalNum"; the default 0 makes onSuccess sum the
     * quantities from the reply instead.
     */
    private int mTotalNum;
    /**
     * Coupon picked in CouponActivity, null until one is chosen; its id and store id go into the
     * submit request and its money is subtracted from mTotalPrice.
     */
    private CouponBean mCouponBean;
    /**
     * Read from the "isFromCart" extra and passed unchanged to PayDialog.
     */
    private boolean mIsFromCart;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_confirm);
        setTitleBar(R.string.title_confirm_order, true);
    }


    @OnClick({R.id.good_confirm_address_relative, R.id.good_confirm_place_order})
    public void onClick(View v) {
        // The address row opens AddressActivity with "return" set to true so that it hands an
        // address back; the place-order button goes to submitOrder.
        switch (v.getId()) {
            case R.id.good_confirm_address_relative:
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("return", true), mAddressRequestCode);
                break;
            case R.id.good_confirm_place_order:
                submitOrder();
                break;
        }
    }

    @Override
    protected void initView() {
        mTotalNum = getIntent().getIntExtra("totalNum", 0);
        mIsFromCart = getIntent().getBooleanExtra("isFromCart", false);
        // The content stays invisible until onSuccess has filled every field, so partly filled
        // values are never shown; a failed load leaves it hidden.
        mRlGoodConfirm.setVisibility(View.INVISIBLE);
        getOrderData();
    }

    private void initExpandListView(List<CartBean> dataList) {
        mAdapter = new GoodConfirmAdapter(this, dataList);
        mExpandableListView.setAdapter(mAdapter);
        mExpandableListView.setGroupIndicator(null);//设置分组图片，去掉向下箭头
        // Groups start collapsed, so every group is expanded to show all items at once.
        expandAllGroup(dataList);
    }

    private void initAddress(AddressBean addressBean) {
        // A null address, either absent from the server reply or cleared after the user went to
        // add one, hides the name and phone block and puts a prompt to choose an address in the
        // address line.
        if (addressBean == null) {
            mLlAddress.setVisibility(View.GONE);
            mTvAddress.setText("请选择收货地址");
        } else {
            // Only a non-null address is stored here; the null branch leaves mAddressBean
            // unchanged, so a caller that needs it cleared sets it to null itself, as
            // onActivityResult does.
            this.mAddressBean = addressBean;
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddressName.setText("收货人 : " + addressBean.getConsignee());
            mTvAddressMobile.setText(addressBean.getMobile());
            mTvAddress.setText("收货地址 : " + addressBean.getProvince_name() +
                    addressBean.getCity_name() + addressBean.getDistrict_name() + addressBean.getAddress());
        }
    }

    private void initCoupon(final List<CouponBean> couponList) {
        // With a null or empty list the text says none are available and no click listener is set,
        // so tapping the row does nothing.
        if (couponList != null && couponList.size() != 0) {
            mTvToChooseCoupon.setText("可选择优惠券");
            mTvToChooseCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("return", true);
                    // The whole list is passed as a Serializable for CouponActivity to choose
                    // from; the choice comes back under "coupon" with mCouponRequestCode.
                    mIntent.putExtra("coupon", (Serializable) couponList);
                    mIntent.setClass(GoodConfirmActivity.this, CouponActivity.class);
                    startActivityForResult(mIntent, mCouponRequestCode);
                }
            });
        } else {
            mTvToChooseCoupon.setText("无可用");
        }
    }

    private void expandAllGroup(List<CartBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    /**
     * 网络请求
     */
    private void getOrderData() {
        // The refresh spinner runs during the load; onSuccess and onFailure both stop it.
        mRefresh.setRefreshing(true);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body, a reply whose isSuccess is false, and a network error all end in
                // onFailure with a toast; only a parsed successful reply reaches onSuccess.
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

        OkHttpUtils
                .post(this)
                .url("http://shop.example//index.php/Mobile/Cart/cart2")
                .build()
                .execute(mCallBack);
    }

    private void submitOrder() {
        // Without an address no request is sent; the user only sees a toast.
        if (mAddressBean == null) {
            ToastUtils.showShort(this, "请选择收货地址");
        } else {
            LoadingDialog.show(this);
            StringCallback mCallBack = new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    submitFailure(getString(R.string.no_network_str));
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response)) {
                        // A successful submit yields a string result that submitSuccess passes to
                        // PayDialog.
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

            PostFormBuilder builder = OkHttpUtils
                    .post(this)
                    .addParams("act", "submit_order")
                    .addParams("module", "1");
            // An address id of 0 is treated as absent and left out of the request.
            if (mAddressBean != null && mAddressBean.getAddress_id() != 0) {
                builder.addParams("address_id", mAddressBean.getAddress_id() + "");
            }
            // The coupon parameter is keyed by the coupon's store, so store id 5 and coupon id 12
            // send coupon_id[5]=12; a coupon with id 0 is not sent.
            if (mCouponBean != null && mCouponBean.getId() != 0) {
                builder.addParams(java.text.MessageFormat.
                        format("coupon_id[{0}]", mCouponBean.getStore_id()), mCouponBean.getId() + "");
            }
            builder
                    .url("http://shop.example//index.php/Mobile/Cart/cart3")
                    .build()
                    .execute(mCallBack);
        }
    }

    private void onSuccess(OrderDetailBean orderDetailBean) {
        mRefresh.setRefreshing(false);
        // Pull-to-refresh is turned off after the first successful load, so the page is not
        // reloaded while it stays open.
        mRefresh.setEnabled(false);
        mTotalPrice = orderDetailBean.getTotal_price().getTotal_fee();
        mTvGoodsPrice.setText("￥" + mTotalPrice);
        mTvTotalPrice.setText("￥" + mTotalPrice);
        // With no count passed in, the count is the sum of goods_num over every goods item of
        // every cart group; groups holding quantities 2 and 1, and 3, give 6 items.
        if (mTotalNum == 0) {
            int allNum = 0;
            for (int i = 0; i < orderDetailBean.getCartList().size(); i++) {
                for (int j = 0; j < orderDetailBean.getCartList().get(i).getGoods_list().size(); j++) {
                    allNum = allNum + orderDetailBean.getCartList().get(i).getGoods_list().get(j).getGoods_num();
                }
            }
            mTvAllGoodNum.setText("共" + allNum + "件商品");
        } else {
            mTvAllGoodNum.setText("共" + mTotalNum + "件商品");
        }

        // The shipping fee is read only from the first goods item of the first cart group; an
        // empty fee string is shown as free shipping.
        if (!TextUtils.isEmpty(orderDetailBean.getCartList().get(0).getGoods_list().
                get(0).getShipping_price())) {
            double expressFee = Double.parseDouble(orderDetailBean.getCartList().get(0).getGoods_list().
                    get(0).getShipping_price());
            // A fee of 0 shows the free-shipping text; a fee of 8.0 shows "快递:8.0元", and the span
            // starting at index 3, just past "快递:", colours the amount in the theme colour.
            SpannableString spannableString = new SpannableString("快递:" + (expressFee == 0 ? "免邮" : (expressFee + "元")));
            if (expressFee > 0) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 3,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvExpress.setText(spannableString);
        } else {
            mTvExpress.setText("快递:免邮");
        }

        initCoupon(orderDetailBean.getCouponList());
        initAddress(orderDetailBean.getUser_address());
        initExpandListView(orderDetailBean.getCartList());
        // The content is shown only after coupon, address and list are filled.
        mRlGoodConfirm.setVisibility(View.VISIBLE);
    }

    private void onFailure(String errorStr) {
        // Only the spinner is stopped here; the content stays invisible and refresh stays enabled,
        // so the user can pull to retry.
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, errorStr);
    }

    private void submitSuccess(JsonModel<String> jsonModel) {
        LoadingDialog.dimiss();
        // The amount to pay is mTotalPrice minus the coupon money, so 100.0 with a coupon of "20"
        // gives 80.0; without a coupon it is the full total.
        PayDialog dialog = new PayDialog(this, mCouponBean == null ? mTotalPrice :
                mTotalPrice - Double.parseDouble(mCouponBean.getMoney()), jsonModel.getResult(), false, mIsFromCart);
        dialog.show();
        // PayDialog calls this listener when it finishes, and this screen then closes.
        dialog.setFinshListener(new PayDialog.FinshListener() {
            @Override
            public void onFinsh() {
                GoodConfirmActivity.this.finish();
            }
        });
    }

    private void submitFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == mAddressRequestCode) {
                mAddressBean = (AddressBean) data.getSerializableExtra("address");
                initAddress(mAddressBean);
            } else if (requestCode == mCouponRequestCode) {
                // A new pick replaces any earlier coupon; both price fields show the discounted
                // total, such as 100.0 - 20 = 80.0, while mTotalPrice keeps 100.0, so a second
                // pick is subtracted from the original total and not from the already discounted
                // one.
                mCouponBean = (CouponBean) data.getExtras().getSerializable("coupon");
                mTvCouponNum.setVisibility(View.VISIBLE);
                mTvToChooseCoupon.setText("-" + mCouponBean.getMoney());
                mTvGoodsPrice.setText("￥" + (mTotalPrice - Double.parseDouble(mCouponBean.getMoney())));
                mTvTotalPrice.setText("￥" + (mTotalPrice - Double.parseDouble(mCouponBean.getMoney())));
            }
        }

        // When the address screen returns TO_ADD_ADDRESS, the selected address is cleared, so the
        // user must choose one again before submitting.
        if (resultCode == AddressActivity.TO_ADD_ADDRESS) {
            if (requestCode == mAddressRequestCode) {
                mAddressBean = null;
                initAddress(mAddressBean);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onResume starts the page and onPause ends it under the same
        // name.
        MobclickAgent.onPageStart("GoodConfirmActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodConfirmActivity");
        MobclickAgent.onPause(this);
    }
}
