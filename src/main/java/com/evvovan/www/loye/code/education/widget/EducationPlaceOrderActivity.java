/*
 * Collects buyer input for one education item and submits it as a two-step purchase. The form rows
 * arrive as a serialized list under "orderDetail", and the goods id arrives under "detailId". The
 * rows are shown through PlaceOrderAdapter and checked by checkInput when the confirm button is
 * pressed. A valid form is posted to the add-to-cart endpoint, and the cart id it returns is
 * posted to the buy-now endpoint. That reply's cart id is handed to EducationConfirmOrderActivity.
 * One loading dialog stays up across both requests and is closed on final success or through
 * onFailure.
 */
package com.evvovan.www.loye.code.education.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.nanny.adapter.PlaceOrderAdapter;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EducationPlaceOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.education_place_order_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.education_place_order_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.education_place_order_relative)
    RelativeLayout mRelativeLayout;
    /**
     * Holds the form rows in display order; addToCart reads the second-to-last entry as the
     * consignee and the last as the mobile number, so the list must carry at least two rows in
     * that order.
     */
    private List<PlaceOrderBean> mList = new ArrayList<>();
    private int mDetailId;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_place_order);
        setTitleBar(R.string.text_sign_up_now,true);
        // Throws if the extras bundle or the "orderDetail" value is null; the cast checks only
        // that the value is a List, not the type of its elements.
        mList.addAll((List<PlaceOrderBean>) getIntent().getExtras().getSerializable("orderDetail"));
        // getInt yields 0 when "detailId" is absent, and that 0 would then be sent as goods_id.
        mDetailId = getIntent().getExtras().getInt("detailId");
    }

    @Override
    protected void initView() {
        // No data is fetched here; the rows already came from the intent, so onRefresh only builds
        // the list once.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture is switched off because the rows are local and there is nothing to
        // reload.
        mRefresh.setEnabled(false);
        // The container is hidden while the adapter is attached and shown again right after.
        mRelativeLayout.setVisibility(View.INVISIBLE);
        initRecyclerView();
        mRelativeLayout.setVisibility(View.VISIBLE);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each call builds a fresh adapter over the same mList, so values already stored in the
        // beans carry over.
        PlaceOrderAdapter mAdapter = new PlaceOrderAdapter(this, mList,false);
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.education_confirm_place_order)
    public void onClick() {
        addToCart();
    }

    /**
     * Walks the rows in order. An empty result fails only on an ITEM_INPUT row, which shows "请输入"
     * plus that row's spec name; other empty rows are skipped by the continue. For example, with
     * rows [option "", name "Li", phone "138..."], the first row is skipped, the second passes,
     * and the third decides the outcome through isMobile.
     */
    private boolean checkInput() {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.isEmpty(mList.get(i).getResult())) {
                if (mList.get(i).getDataType() == PlaceOrderAdapter.ITEM_INPUT) {
                    ToastUtils.showShort(this, "请输入" + mList.get(i).getSpecName());
                    return false;
                }
                continue;
            }
            // Only the last row gets the mobile check, and only when it is non-empty. An empty
            // last row that is not an input row skips this check through the continue above.
            if (i == mList.size() - 1 && !CheckUtils.isMobile(this, mList.get(i).getResult()))
                return false;
        }
        return true;
    }

    /**
     * Shared failure path for both requests: it closes the loading dialog before showing the
     * message.
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * @Description 加入购物车
     * @params [goods_id, goods_num, module, consignee, mobile]
     */
    private void addToCart() {
        // The dialog is shown only after validation passes, so a failed check leaves no dialog to
        // close.
        if (checkInput()) {
            LoadingDialog.show(this);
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
                            // The dialog stays open here; nowBuy's callbacks close it on either
                            // outcome.
                            nowBuy(jsonModel.getResult().getCart_id());
                        } else {
                            onFailure(jsonModel.getMsg());
                        }
                    } else {
                        onFailure(getString(R.string.failure_str));
                    }
                }
            };
            // Quantity is fixed at "1" and module at "2". goods_id is mDetailId as a string. A
            // list with fewer than two rows throws on the consignee index.
            OkHttpUtils
                    .post(this)
                    .addParams("goods_id", "" + mDetailId)
                    .addParams("goods_num", "1")
                    .addParams("module", "2")
                    .addParams("consignee", mList.get(mList.size() - 2).getResult())
                    .addParams("mobile", mList.get(mList.size() - 1).getResult())
                    .url("http://shop.example//index.php/Mobile/Cart/ajaxAddCart")
                    .build()
                    .execute(mCallBack);
        }
    }

    /**
     * @Description 立即购买
     * @params [cart_id]
     */
    private void nowBuy(int cartId) {
        // Runs only after a successful add-to-cart and posts that cart id with a quantity of 1. On
        // success it forwards the cart id from this reply, not the cartId argument.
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
                        // The dialog is closed just before navigating; this activity is not
                        // finished and stays on the back stack.
                        LoadingDialog.dimiss();
                        startActivity(new Intent(EducationPlaceOrderActivity.this,
                                EducationConfirmOrderActivity.class)
                                .putExtra("cartId", jsonModel.getResult().getCart_id()));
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
                .addParams("cart_id", "" + cartId)
                .addParams("goods_num", "1")
                .url("http://shop.example//index.php/Mobile/Cart/nowBuy")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart("EducationPlaceOrderActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EducationPlaceOrderActivity");
        MobclickAgent.onPause(this);

    }

}
