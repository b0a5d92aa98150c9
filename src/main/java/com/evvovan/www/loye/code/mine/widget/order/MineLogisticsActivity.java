/*
 * Shows delivery tracking for one shipment. The shipping code and invoice number arrive as intent
 * extras and are posted as form parameters to a query endpoint. A successful response fills a list
 * of tracking entries. The details container stays invisible until onSuccess runs, so a
 * half-filled screen is never shown. Both result paths stop the refresh indicator, and success
 * also turns pull-to-refresh off because the query is made only once, from initView.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.mine.adapter.ExpressListAdapter;
import com.evvovan.www.loye.code.mine.bean.ExpressBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;

/**
 * 物流信息
 *
 */

public class MineLogisticsActivity extends BaseActivity {
    @BindView(R.id.mine_order_logistics_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.mine_order_logistics_linear)
    LinearLayout mLlLayout;
    @BindView(R.id.mine_order_logistics_image)
    ImageView mImgGood;
    @BindView(R.id.mine_order_logistics_status)
    TextView mTvStats;
    @BindView(R.id.mine_order_logistics_expressName)
    TextView mTvExpressName;
    @BindView(R.id.mine_order_logistics_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.mine_order_logistics_express_phone)
    TextView mTvExpressPhone;
    @BindView(R.id.mine_order_logistics_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created only in initRecyclerView, so it stays null until a successful response arrives.
     */
    private ExpressListAdapter mAdapter;
    /**
     * Read from the intent and used twice: it is sent as the shipping_code parameter and shown
     * as-is in the express name field; it is null if the extra is absent.
     */
    private String mShippingCode;
    private String mInvoiceNo;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_logistics);
        setTitleBar(R.string.title_logistics, true);
    }

    @Override
    protected void initView() {
        // Both extras must be read before getExpressData, because the request parameters are taken
        // from these fields.
        mShippingCode = getIntent().getStringExtra("shippingCode");
        mInvoiceNo = getIntent().getStringExtra("invoiceNo");
        // INVISIBLE rather than GONE keeps the container's layout space while it is hidden; only
        // onSuccess makes it visible again.
        mLlLayout.setVisibility(View.INVISIBLE);

        getExpressData();
    }

    private void initRecyclerView(List<ExpressBean.ExpressData> list) {
        // A fresh adapter is built from the response list each time this runs, rather than an
        // existing one being updated.
        mAdapter = new ExpressListAdapter(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 数据加载失败
     *
     * @param errorStr 错误信息
     */
    public void onFailure(String errorStr) {
        // The container stays invisible here, so on failure the user sees only the toast over an
        // empty screen.
        mRefresh.setRefreshing(false);
        ToastUtils.showShort(this, errorStr);
    }


    /**
     * 数据加载成功
     *
     * @param expressBean 数据
     */
    public void onSuccess(ExpressBean expressBean) {
        // The displayed values come from the intent extras, not from the response; only the list
        // uses server data.
        mTvExpressName.setText(mShippingCode);
        mTvOrderNumber.setText(mInvoiceNo);
        initRecyclerView(expressBean.getData());
        mLlLayout.setVisibility(View.VISIBLE);
        mRefresh.setRefreshing(false);
        // Disabling after success stops any further pull gestures once the tracking data is on
        // screen.
        mRefresh.setEnabled(false);
    }

    private void getExpressData() {
        // Maps the three outcomes to the two result methods: a transport error shows the
        // no-network message, an empty body or an unsuccessful JsonModel shows the generic failure
        // message, and anything else goes to onSuccess.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<ExpressBean> jsonModel = JsonModel.fromJson(response, ExpressBean.class);
                    // isSuccess decides the branch, so a well-formed body that reports failure is
                    // handled like an empty one.
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel.getResult());
                    } else {
                        onFailure(getString(R.string.failure_str));
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils.post(this)
                .addParams("shipping_code", mShippingCode)
                .addParams("invoice_no", mInvoiceNo)
                .url("http://shop.example//index.php/Home/Api/queryExpress")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart("MineLogisticsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd("MineLogisticsActivity");
        MobclickAgent.onPause(this);
    }
}
