/*
 * Lets the user pick WeChat or Alipay for an existing order and starts that payment. The intent
 * supplies the order id, the total price and two flags. Tapping a list row sets mPayType, and the
 * confirm button posts pay_name plus the order number to the server. The returned string goes to
 * the WeChat SDK as a PayReq, or to the Alipay SDK on a worker thread whose result comes back
 * through mHandler. On status 9000 the handler posts "100" on EventBus and sets RESULT_OK, and it
 * closes the screen after every pay result; on destroy, a screen opened from the cart posts
 * "refreshCart".
 */
package com.evvovan.www.loye.code.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.alipay.AuthResult;
import com.evvovan.www.loye.code.alipay.PayResult;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 支付界面
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.order_pay_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_pay_money)
    TextView mTvMoney;

    //从购物车进来
    private boolean mIsFromCart;
    //我的-->全部订单
    private boolean mFromOrderList;
    /**
     * Read from the intent and only displayed; it is 0 when the caller passes no totalPrice extra.
     */
    private double mTotalPrice;
    /**
     * Sent to the server under the key order_sn when opened from the order list, otherwise under
     * master_order_sn.
     */
    private String mOrderId;

    /**
     * Holds the two rows built in loadLayout; their selected flags together form a single-choice
     * state that the item click listener keeps.
     */
    private List<OrderPayBean> mList = new ArrayList<>();
    /**
     * Stays null until a row is tapped, so onClick does nothing before then; payOrder's callback
     * also reads it to choose which SDK gets the server result.
     */
    private String mPayType;
    /**
     * Created on the first WeChat payment and reused on later attempts within the same screen.
     */
    private IWXAPI api;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        setTitleBar(R.string.title_order_pay, true);
        // The fourth argument becomes mPayType and is sent as pay_name, so it must stay "weixin"
        // or "alipay" to match the string checks in payOrder's callback.
        mList.add(new OrderPayBean(R.mipmap.icon_wechat_pay, "微信支付", "", "weixin", false));
        mList.add(new OrderPayBean(R.mipmap.icon_alipay, "支付宝支付", "", "alipay", false));
    }

    @Override
    protected void initView() {
        mIsFromCart = getIntent().getBooleanExtra("isFromCart", false);
        mFromOrderList = getIntent().getBooleanExtra("fromOrderList", false);
        mTotalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        mOrderId = getIntent().getStringExtra("orderId");
        // Uses Java's default double formatting, so 12.5 shows as "12.5元" and 12 shows as "12.0元".
        mTvMoney.setText(mTotalPrice + "元");
        initRecyclerView();
    }

    @OnClick(R.id.order_pay_sure)
    public void onClick() {
        if (!TextUtils.isEmpty(mPayType)) {
            payOrder(mOrderId, mPayType);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final CommonBaseAdapter<OrderPayBean> mAdapter = new CommonBaseAdapter<OrderPayBean>(this, mList, true) {
            @Override
            protected void convert(ViewHolder holder, OrderPayBean data) {
                holder.setImageRes(R.id.item_order_pay_image, data.getIconId());
                holder.setText(R.id.item_order_pay_title, data.getTitle());
                // Swaps the checkbox image so that only the row flagged selected shows the checked
                // icon.
                if (data.isSelected()) {
                    holder.setImageRes(R.id.item_order_pay_checkBox, R.mipmap.check_pre);
                } else {
                    holder.setImageRes(R.id.item_order_pay_checkBox, R.mipmap.check_pay);
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_order_pay_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<OrderPayBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, OrderPayBean data, int position) {
                // Clearing every flag before setting the tapped one leaves exactly one row
                // selected; notifyDataSetChanged then redraws all rows so the previous check mark
                // disappears.
                for (OrderPayBean bean : mList) {
                    bean.setSelected(false);
                }
                data.setSelected(true);
                mPayType = data.getPayType();
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onSuccess() {

    }

    private void onFailure(String errorStr) {
        // Closes the loading dialog opened in payOrder, because each failure path of the request
        // ends here.
        LoadingDialog.dimiss();
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only a screen opened from the cart asks the cart to reload when it closes.
        if (mIsFromCart) {
            EventBus.getDefault().post("refreshCart");
        }
    }

    //支付接口：参数为 pay_name(支付名称：支付宝 alipay，微信 weixin) 及订单号
    private void payOrder(String orderId, String payType) {
        // The dialog is closed either by onFailure or just before the result is handed to a
        // payment SDK.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body, a response that is not success, and an empty result all end in
                // the same failure_str toast.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<String> jsonModel = JsonModel.fromJson(response, String.class);
                    if (jsonModel.isSuccess()) {
                        if (!TextUtils.isEmpty(jsonModel.getResult())) {
                            LoadingDialog.dimiss();
                            // Reads the field at response time rather than the payType argument,
                            // so the SDK chosen follows the row selected when the response
                            // arrives.
                            if (mPayType.equals("weixin")) {
                                payWithWeChat(jsonModel.getResult());
                            } else if (mPayType.equals("alipay")) {
                                payWithAlipay(jsonModel.getResult());
                            }
                        } else {
                            onFailure(getString(R.string.failure_str));
                        }
                    } else {
                        onFailure(getString(R.string.failure_str));
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils
                .post(this)
                .addParams("pay_name", payType)
                .addParams(mFromOrderList ? "order_sn" : "master_order_sn", orderId)
                .url("https://shop.example//index.php/Mobile/Cart/app_pay")
                .build()
                .execute(mCallBack);
    }

    private void payWithWeChat(String orderInfo) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID", false);
            api.registerApp("WECHAT_APP_ID");
        }

        if (api != null) {
            // Without the WeChat app installed, no request is built and only a toast is shown.
            if (api.isWXAppInstalled()) {
                // 提交支付请求
                try {
                    if (!TextUtils.isEmpty(orderInfo)) {
                        // The result must be a JSON object with appid, partnerid, prepayid,
                        // package, noncestr, timestamp and sign; any missing key throws
                        // JSONException, which the catch below turns into a client-error toast.
                        JSONObject json = new JSONObject(orderInfo);

                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.sign = json.getString("sign");
                        // Hands the request to the WeChat app; this screen does not receive the
                        // WeChat result itself.
                        api.sendReq(req);
                    } else {
                        ToastUtils.showShort(PayActivity.this, getString(R.string.failure_str));
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(PayActivity.this, "微信客户端异常");
                }
            } else {
                ToastUtils.showShort(PayActivity.this, "尚未安装微信客户端");
            }
        }
    }

    private void payWithAlipay(String orderInfo) {

        // Copied into a final local so that the anonymous Runnable can capture it.
        final String finalOrderInfo = orderInfo;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs on payThread
                // rather than the main thread.
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Passes the result map back to mHandler, since the toasts and finish must run on
                // the thread that owns the handler.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Values placed in Message.what so handleMessage can tell a payment result from an auth
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Constructed without a Looper, so it binds to the thread that creates the activity, the main
     * thread, and handleMessage can touch the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(getBaseContext(), "支付成功");
                        // Broadcasts the string "100" to EventBus subscribers after a successful
                        // payment.
                        EventBus.getDefault().post(String.valueOf(100));
                        setResult(RESULT_OK);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort(getBaseContext(), "支付取消");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShort(getBaseContext(), "支付失败");
                    }
                    // Runs for success, cancel and failure alike, so the screen closes after every
                    // Alipay attempt.
                    finish();
                    break;
                }
                // Only shows the auth code in a toast; unlike the payment case it neither sets a
                // result nor finishes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort(getBaseContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(getBaseContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for analytics, paired with onPageEnd and onPause in onPause.
        MobclickAgent.onPageStart("PayActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PayActivity");
        MobclickAgent.onPause(this);
    }
}
