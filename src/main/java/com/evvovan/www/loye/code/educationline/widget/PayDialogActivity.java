/*
 * Shows a payment chooser pinned to the bottom of the screen, lets the user pick Alipay or WeChat,
 * and launches that client SDK with payment parameters fetched from a server. The payType intent
 * extra picks the route: 0 posts the order to a server endpoint in payOrder, and any other value
 * asks PayUtils for the parameters. Both routes pass the returned string to payWithWeChat or
 * payWithAlipay. The Alipay result comes back from a worker thread through mHandler; in mode 0 it
 * then confirms the payment with payCall, and the activity finishes. The chosen channel is held in
 * mPayType, and the amount is kept as the intent extra divided by 100.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldatra.android.opensdk.lib.SeldatraSdk;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.alipay.AuthResult;
import com.evvovan.www.loye.code.alipay.PayResult;
import com.evvovan.www.loye.code.mine.widget.address.AddressActivity;
import com.evvovan.www.loye.code.pay.OrderPayBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.PayUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds per-order state read from the launching intent. mPayType stays null until the user taps an
 * option, and while it is empty the pay button does nothing.
 */
public class PayDialogActivity extends AppCompatActivity {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built lazily by the first WeChat payment and reused after that.
     */
    private IWXAPI api;
    private String mPayType;
    /**
     * Holds the amount extra divided by 100; for example, 1999 becomes 19.99. payOrder sends this
     * value, and payCall multiplies it back by 100.
     */
    private Double mAmount = 0d;
    /**
     * These two are filled only when payType is 0. Otherwise they stay empty, and that is harmless
     * because their only reader, payCall, runs only in that mode.
     */
    private String mSysId = "";
    private String mTradeNo = "";
    private String mOrderId = "";
    private int mPayActivityType = 0;//0表示support支付界面，1表示开店支付界面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_test);
        TextView money_tv = (TextView) findViewById(R.id.dialog_order_pay_money);
        LinearLayout layout = (LinearLayout) findViewById(R.id.money_parent);
        // A missing extra defaults to 0, which is the support-payment route.
        mPayActivityType = getIntent().getIntExtra("payType", 0);
        if (mPayActivityType == 0) {
            mTradeNo = getIntent().getStringExtra("tradeNo");
            mSysId = getIntent().getStringExtra("sysId");
        }
        String id = getIntent().getStringExtra("orderId");
        mOrderId = id;
        mAmount = getIntent().getDoubleExtra("amount", 0);
        // Converts from the extra's unit; an extra of 250 gives 2.5 here, and the text view then
        // shows "2.5".
        mAmount = mAmount /  100.00;
        money_tv.setText("" + mAmount);

        // Anchors the window to the bottom edge at full width and wrap-content height, so it sits
        // like a sheet over the previous screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        // The payType strings "alipay" and "weixin" are compared in the dispatch branches and sent
        // to the servers, so they must stay identical everywhere.
        final ArrayList<OrderPayBean> mList = new ArrayList<>();
        mList.add(new OrderPayBean(R.mipmap.alipay_pay, "支付宝支付(推荐使用)", "", "alipay", false));
        mList.add(new OrderPayBean(R.mipmap.wecha_pay, "微信支付", "", "weixin", false));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_order_pay_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row's checkbox icon is redrawn from the bean's selected flag, so the visible
        // selection follows the list data only.
        final CommonBaseAdapter<OrderPayBean> mAdapter = new CommonBaseAdapter<OrderPayBean>(this, mList, true) {
            @Override
            protected void convert(ViewHolder holder, OrderPayBean data) {
                holder.setImageRes(R.id.item_order_pay_image, data.getIconId());
                holder.setText(R.id.item_order_pay_title, data.getTitle());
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
                // Clears every row before marking the tapped one, which gives single selection;
                // notifyDataSetChanged then refreshes every row's icon.
                for (OrderPayBean bean : mList) {
                    bean.setSelected(false);
                }
                data.setSelected(true);
                mPayType = data.getPayType();
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.dialog_pay_right_now_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a payment option has been chosen.
                if (!TextUtils.isEmpty(mPayType)) {
                    if (mPayActivityType == 0) {
                        payOrder(mOrderId, mPayType);
                    } else {
                        LoadingDialog.show(PayDialogActivity.this);
                        // Non-zero mode: PayUtils fetches the payment parameters. Both callbacks
                        // dismiss the loading dialog first. onNext casts the data to
                        // OpenShopPayData, so PayUtils must deliver that type.
                        PayUtils.pay(PayDialogActivity.this, new PayUtils.PayCallListener() {
                            @Override
                            public void onError(String msg) {
                                LoadingDialog.dimiss();
                                Toast.makeText(PayDialogActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public <T> void onNext(T data) {
                                LoadingDialog.dimiss();
                                PayUtils.OpenShopPayData data1 = (PayUtils.OpenShopPayData) data;
                                if (mPayType.equals("weixin")) {
                                    payWithWeChat(data1.getResult());
                                } else if (mPayType.equals("alipay")) {
                                    payWithAlipay(data1.getResult());
                                }
                            }
                        }, mPayType, MyApplication.mUserBean.getUser_id() + "", mOrderId, "201801010000000000");

                    }
                }
            }
        });

    }


    /**
     * Asks the server to create a payment for orderId with the chosen channel and amount, then
     * passes the returned parameter string to the matching SDK launcher. Any of these ends in
     * onFailure, which closes the loading dialog and shows a toast: a network error, an empty
     * body, a response not marked successful, or an empty result.
     */
    private void payOrder(final String orderId, String payType) {
        Log.e("Activity", "payOrder orderid=" + orderId + ";mam=" + mAmount + ";paytype=" + payType);
        LoadingDialog.show(PayDialogActivity.this);
        StringCallback answerCallBack;
        answerCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // This object feeds only the log line below; the success decision is made from
                // JsonModel.
                PayData data = gson.fromJson(response, PayData.class);
                Log.e("Activity", "onResponse id=" + id + ";orderid=" + orderId + ";mam=" + mAmount + ";data=" + data);
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<String> jsonModel = JsonModel.fromJson(response, String.class);
                    Log.e("Activity", "onResponse id=" + id + ";orderid=" + jsonModel.getResult());
                    if (jsonModel.isSuccess()) {
                        if (!TextUtils.isEmpty(jsonModel.getResult())) {
                            //去支付
                            LoadingDialog.dimiss();
                            if (mPayType.equals("weixin")) {
                                payWithWeChat(jsonModel.getResult());
                            } else if (mPayType.equals("alipay")) {
                                payWithAlipay(jsonModel.getResult());
                            }
                        } else {
                            onFailure(getString(R.string.failure_str));
                        }
                    } else {
                        //支付失败
                        onFailure(getString(R.string.failure_str));
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };

        // order_amount is the divided value as a string, for example "19.99".
        OkHttpUtils
                .post(PayDialogActivity.this)
                .addParams("pay_name", payType)
                .addParams("order_sn", orderId)
                .addParams("order_amount", mAmount + "")
                .url("https://shop.example//index.php/Mobile/Cart/kdapp_pay")
                .build()
                .execute(answerCallBack);

    }

    /**
     * 拉起微信进行支付
     */
    private void payWithWeChat(String orderInfo) {
        Log.e("Activity", "payWithWeChat ");
        // The WeChat API object is created and registered with the app id once, then kept in api
        // for later calls.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(PayDialogActivity.this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (api != null) {
            // If the WeChat client is not installed, no request is sent and a toast explains why.
            if (api.isWXAppInstalled()) {
                try {
                    if (!TextUtils.isEmpty(orderInfo)) {
                        // orderInfo must be a JSON object with appid, partnerid, prepayid,
                        // package, noncestr, timestamp and sign. A missing key makes getString
                        // throw, and the catch below handles it.
                        JSONObject json = new JSONObject(orderInfo);
                        Log.e("Activity", "payWithWeChat " + api.isWXAppInstalled());

                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.sign = json.getString("sign");
                        // sendReq only hands the request to the WeChat client; the payment outcome
                        // is not handled in this class.
                        api.sendReq(req);
                    } else {
                        //置于失败状态
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(this, getString(R.string.failure_str));
                    }
                } catch (Exception e) {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(this, "微信客户端异常");
                }
            } else {
                LoadingDialog.dimiss();
                ToastUtils.showShort(this, "尚未安装微信客户端");
            }
        }
    }


    /**
     * 拉起支付宝进行支付
     */
    private void payWithAlipay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler and handled on the thread that owns that handler.
        final String finalOrderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDialogActivity.this);
                // The second argument, true, asks the SDK to show its own loading indicator while
                // it works.
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝回调处理
     */
    private Handler mHandler = new Handler() {
        // The handler is created in a field initializer with no Looper argument, so it is bound to
        // the thread that constructs the activity. That is the main thread, which lets this code
        // update views and start activities.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LoadingDialog.dimiss();
                    // msg.obj is the map returned by payV2, cast without a check.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.e("Activity", "handleMessages " + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    Log.e("Activity", "handleMessages " + resultStatus);
                    Log.e("Activity", "handleMessages " + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Mode 0 reopens the loading dialog and confirms the payment with the
                        // server through payCall. Other modes report success locally, open
                        // AddressActivity and post the string "100" on EventBus.
                        if (mPayActivityType == 0) {
                            LoadingDialog.show(PayDialogActivity.this);
                            payCall();
                        } else {
                            ToastUtils.showShort(PayDialogActivity.this, "支付成功");
                            Intent mintent = new Intent(PayDialogActivity.this, AddressActivity.class);
                            startActivity(mintent);
                            EventBus.getDefault().post(String.valueOf(100));

                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort(PayDialogActivity.this, "支付取消");
                        } else {
                            ToastUtils.showShort(PayDialogActivity.this, "支付失败");
                        }

                    }
                    // Runs after every pay result, so in mode 0 the activity finishes right after
                    // payCall starts. payCall's callbacks still show their toasts with this
                    // activity as the context.
                    finish();
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort(PayDialogActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(PayDialogActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Shared failure path for payOrder: closes the loading dialog and shows the given message.
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(PayDialogActivity.this, errorStr);
    }

    /**
     * Reports a finished Alipay payment to the server in mode 0. The amount goes back to the
     * extra's unit: 19.99 * 100 rounds to 1999, and the double cast sends it as "1999.0".
     */
    private void payCall() {
        OkHttpUtils.post(PayDialogActivity.this)
                .addParams("paySysID", mSysId)
                .addParams("amount", ((double) Math.round(mAmount * 100)) + "")
                .addParams("payWay", mPayType)
                .addParams("orderID", mOrderId)
                .addParams("tradeNo", mTradeNo)
                .url("https://shop.example//index.php/Mobile/Father/callbackpay")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("Activity", "payCall onError " + e.getMessage());
                        ToastUtils.showShort(PayDialogActivity.this, "支付失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only the text before the last '{' is parsed. For example, a body of
                        // {"result":0,"msg":"ok"}{...} leaves {"result":0,"msg":"ok"} for Gson.
                        int end = response.lastIndexOf("{");
                        String s = response.substring(0, end);
                        Log.e("Activity", "payCall onResponse " + s);
                        Gson gson = new Gson();
                        PayCallData callData = gson.fromJson(s, PayCallData.class);
                        // A result of 0 means the server accepted the payment. The SDK singleton's
                        // paymentSucceed then receives the order id, and "100" is posted on
                        // EventBus, the same event the other mode posts.
                        if (callData.result == 0) {
                            ToastUtils.showShort(PayDialogActivity.this, "支付成功");
                            SeldatraSdk.INSTANCE.paymentSucceed(mOrderId);
                            EventBus.getDefault().post(String.valueOf(100));
                        } else {
                            ToastUtils.showShort(PayDialogActivity.this, "支付失败");
                        }
                    }
                });


    }

    /**
     * Gson target for the confirmation response. Gson fills the fields by reflection, so parsing
     * does not need the setters.
     */
    class PayCallData {
        private int result;
        private String msg;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }


    /**
     * Gson view of the payOrder response with test, status, success, msg and result fields. Its
     * toString builds the text printed in the response log.
     */
    private class PayData {
        private int test;

        @Override
        public String toString() {
            return "PayData{" +
                    "test=" + test +
                    ", status=" + status +
                    ", success=" + success +
                    ", msg='" + msg + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }

        public int getTest() {
            return test;
        }

        public void setTest(int test) {
            this.test = test;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        private int status;
        private boolean success;
        private String msg;
        private String result;
    }
}
