/*
 * A bottom dialog that lets the user pick Alipay or WeChat Pay for one order and then starts that
 * payment. The constructor builds and binds the dialog, adds the two options unselected, shows the
 * total and sets up the option list. Tapping an option records its pay type, and the pay button
 * posts that type with the order id to the server; the result string from the server goes to the
 * chosen SDK. The EventBus registration lasts from show until dismissal, so a "refreshCart" or
 * "100" event can close the dialog and notify finshListener. Alipay results come back through
 * mHandler, which shows a toast with the outcome and closes the dialog.
 */
package com.evvovan.www.loye.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.alipay.AuthResult;
import com.evvovan.www.loye.code.alipay.PayResult;
import com.evvovan.www.loye.code.pay.OrderPayBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.LogUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayDialog {

    /**
     * Message codes that tell mHandler which kind of SDK result map it has received.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Filled by ButterKnife.bind in initDialog, so these views are null until that call.
     */
    @BindView(R.id.dialog_order_pay_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_order_pay_money)
    TextView mTvMoney;
    private List<OrderPayBean> mList = new ArrayList<>();
    private Context mContext;
    private Dialog dialog;
    private double mTotalPrice;
    /**
     * Null until a row is tapped. The pay button ignores taps while it is empty.
     */
    private String mPayType;
    /**
     * Chooses the request field for the order id: order_sn when true, master_order_sn otherwise.
     */
    private boolean mFromOrderList;
    private boolean mIsFromCart;
    private String mOrderId;
    /**
     * Created on the first WeChat payment and reused for later ones.
     */
    private IWXAPI api;
    private FinshListener finshListener;

    public PayDialog(Context context, double totalPrice, String orderId, boolean fromOderList, boolean isFromCart) {
        mContext = context;
        mOrderId = orderId;
        mFromOrderList = fromOderList;
        mIsFromCart = isFromCart;
        mTotalPrice = totalPrice;

        // initDialog must run first because it binds mTvMoney and mRecyclerView, which the
        // following steps use.
        initDialog();

        mList.add(new OrderPayBean(R.mipmap.alipay_pay, "支付宝支付", "", "alipay", false));
        mList.add(new OrderPayBean(R.mipmap.wecha_pay, "微信支付", "", "weixin", false));

        // The raw double is shown as is, so 12.5 prints as "12.5" and 10 prints as "10.0".
        mTvMoney.setText(totalPrice+"");

        initRecyclerView();
    }

    public void show() {
        // The check prevents a second registration, which EventBus rejects, when show is called
        // again while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog.show();
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);

        dialog = new Dialog(mContext, R.style.CommonDialogStyle);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Ends the subscription started in show, so this instance stops receiving
                // "refreshCart" and "100" once it is closed.
                EventBus.getDefault().unregister(PayDialog.this);
            }
        });
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pins the window to the bottom of the screen at full width, with a height that fits its
        // content.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dialog_pay_right_now_button, R.id.dialog_btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_btn_close:
                dialog.dismiss();
                break;
            case R.id.dialog_pay_right_now_button:

                if (!TextUtils.isEmpty(mPayType)) {
                    // Does nothing until an option has been chosen.
                    payOrder(mOrderId, mPayType);
                }
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final CommonBaseAdapter<OrderPayBean> mAdapter = new CommonBaseAdapter<OrderPayBean>(mContext, mList, true) {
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
                // Clears every option before marking the tapped one, so at most one is selected.
                // It then redraws the whole list so both checkbox images update.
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

    /**
     * Closes the shared loading dialog before showing the message as a toast.
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(mContext, errorStr);
    }

    /**
     * Returns an empty string when there is no context, instead of throwing.
     */
    private String getString(int id) {
        return mContext != null ? mContext.getResources().getString(id) : "";
    }

    /**
     * 支付订单
     */
    private void payOrder(String orderId, String payType) {
        // The loading dialog stays up during the request. Each failure path closes it through
        // onFailure, and a non-empty result closes it before the SDK starts.
        LoadingDialog.show(mContext);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(mContext.getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    final JsonModel<String> jsonModel = JsonModel.fromJson(response, String.class);
                    if (jsonModel.isSuccess()) {
                        if (!TextUtils.isEmpty(jsonModel.getResult())) {
                            LoadingDialog.dimiss();
                            // The current mPayType chooses the SDK. A type other than weixin or
                            // alipay leaves the result unused.
                            if (mPayType.equals("weixin")) {
                                payWithWeChat(jsonModel.getResult());
                            } else if (mPayType.equals("alipay")) {
                                payWithAlipay(jsonModel.getResult()); // 使用支付宝支付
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
        // Sends pay_name plus the order id under the field chosen by mFromOrderList. The response
        // is parsed as a JsonModel whose result is the order string for the SDK.
        OkHttpUtils.post(mContext)
                .addParams("pay_name", payType)
                .addParams(mFromOrderList ? "order_sn" : "master_order_sn", orderId)
                .url("https://shop.example//index.php/Mobile/Cart/app_pay")
                .build()
                .execute(mCallBack);
    }

    /**
     * 调起微信支付
     */
    private void payWithWeChat(String orderInfo) {
        // The API object is created and registered only once, and later payments reuse it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false); // 在Activity上下文中创建 IWXAPI
            api.registerApp("YOUR_WECHAT_APP_ID"); // 调延期方法，将应用注册到微信中
        }

        if (api != null) {
            if (api.isWXAppInstalled()) {
                // api中含有此方法，判断微信是否已安装，返回一个布尔值，已安装为true，未安装为false
                try {
                    if (!TextUtils.isEmpty(orderInfo)) {
                        // The result string must be a JSON object that holds all seven fields. A
                        // missing field throws JSONException, and the catch turns it into a toast
                        // instead of a request.
                        JSONObject json = new JSONObject(orderInfo);
                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.sign = json.getString("sign");
                        // 调延期方法，开始调起微信支付
                        api.sendReq(req);
                    } else {
                        ToastUtils.showShort(mContext, getString(R.string.failure_str));
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "微信客户端异常");

                }
            } else {
                ToastUtils.showShort(mContext, "尚未安装微信客户端");
            }
        }
    }

    /**
     * 支付宝支付
     */

    private void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask takes an Activity, so this path needs mContext to be one.
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 waits until the Alipay flow finishes, which is why it runs on this
                // separate thread. Its result map is passed back through mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);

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
     * Uses the looper of the thread that constructs this PayDialog, so handleMessage runs on that
     * thread and can touch the UI when that thread is the main one.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as paid. "6001" and every other status only
                    // produce a toast, and the dialog closes in each case.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(mContext, "支付成功");
                        // While this instance is still registered, posting "100" reaches its own
                        // onMessageEvent, which closes the dialog and calls finshListener. Any
                        // other subscriber to String events receives it as well.
                        EventBus.getDefault().post(String.valueOf(100));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort(mContext, "支付取消");
                    } else {
                        ToastUtils.showShort(mContext, "支付失败");
                    }
                    dialog.dismiss();
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Success requires both status "9000" and result code "200". In either case
                    // the toast shows the auth code.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort(mContext, "授权成功\n"
                                + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * "refreshCart" or a paid order ("100") closes the dialog and calls finshListener; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // Runs on the main thread. Dismissing here triggers the onDismiss listener, which
        // unregisters this instance.
        if (messageEvent.equals("refreshCart") || messageEvent.equals("100")) {
            dialog.dismiss();
            LogUtils.e("pay");
            if (finshListener != null) {
                finshListener.onFinsh();
            }
        }

    }

    /**
     * Optional: onMessageEvent skips the callback when no listener is set.
     */
    public void setFinshListener(FinshListener listener) {
        finshListener = listener;
    }

    public interface FinshListener {
        void onFinsh();
    }

}
