/*
 * Shows a bottom-sheet payment dialog that lets the user pick Alipay or WeChat and then pay for an
 * order. The constructor inflates and binds the layout, adds the two payment rows and shows the
 * amount. show registers the dialog with EventBus, and dismissing it unregisters it. The pay
 * button sends a GET request with the order numbers and chosen method. The server's result string
 * is then handed to WeChat's PayReq or to Alipay's payV2. The Alipay result returns through
 * mHandler. The dialog closes when a "refreshCart" or "100" string event arrives or the user taps
 * close, and finshListener is notified on such an event.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evvovan.www.loye.MyApplication;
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
import com.evvovan.www.loye.view.LoadingDialog;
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

public class BecomdianzhuPayDialog {

    /**
     * Created on the first WeChat payment and reused after that.
     */
    private IWXAPI api;

    /**
     * The message what value for Alipay pay results; SDK_AUTH_FLAG selects the auth branch in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.dialog_order_pay_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.dialog_order_pay_money)
    TextView mTvMoney;

    /**
     * Row order is Alipay, then WeChat. At most one row has selected set to true, enforced by the
     * item click handler.
     */
    private List<OrderPayBean> mList = new ArrayList<>();

    private String mOrderId;

    private boolean mFromOrderList;

    private boolean mIsFromCart;

    private double mTotalPrice;

    private Dialog dialog;

    private Context mContext;

    /**
     * Stays null until a row is tapped, then holds "alipay" or "weixin". It gates the pay button
     * and decides which SDK gets the server result.
     */
    private String mPayType;

    private String master_order_sn;

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * dialog. The result from the Alipay worker thread is therefore handled on that thread, where
     * touching the dialog and toasts is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtils.showShort(mContext, "支付成功");
                        // Posting "100" reaches this dialog's own onMessageEvent while it is
                        // registered, which dismisses the dialog and calls finshListener. A
                        // main-thread post to a MAIN subscriber is delivered at once, so this
                        // happens before the dismiss below.
                        EventBus.getDefault().post(String.valueOf(100));

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort(mContext, "支付取消");
                    } else {
                        ToastUtils.showShort(mContext, "支付失败");
                    }
                    // Runs for success, cancel and failure alike. Dismissing also unregisters from
                    // EventBus through the dismiss listener.
                    dialog.dismiss();
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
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
     * initDialog has to run first, because ButterKnife binds mTvMoney and mRecyclerView there;
     * before that they are null.
     */
    public BecomdianzhuPayDialog(Context context, double totalPrice, String order_sn, String master_order_sn, boolean fromOderList, boolean isFromCart) {
        mContext = context;
        mOrderId = order_sn;
        this.master_order_sn = master_order_sn;
        mFromOrderList = fromOderList;
        mIsFromCart = isFromCart;
        mTotalPrice = totalPrice;

        initDialog();

        mList.add(new OrderPayBean(R.mipmap.alipay_pay, "支付宝支付", "", "alipay", false));
        mList.add(new OrderPayBean(R.mipmap.wecha_pay, "微信支付", "", "weixin", false));
        // The double is concatenated as is, so 99 shows as "99.0" and 12.5 as "12.5".
        mTvMoney.setText(totalPrice + "");
        initRecyclerView();
    }

    /**
     * EventBus rejects registering the same subscriber twice, so the check lets show be called
     * again after dismiss or while already showing.
     */
    public void show() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog.show();
    }

    private void initDialog() {

        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);

        //创建dialog
        dialog = new Dialog(mContext, R.style.CommonDialogStyle);

        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Pairs with the register in show. Each dismiss removes the subscription, and the
                // next show adds it back.
                EventBus.getDefault().unregister(BecomdianzhuPayDialog.this);
            }
        });

        //获取Dialog所在的窗体
        Window window = dialog.getWindow();

        //设置dialog动画
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        //获取窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();

        // Anchors the window to the bottom edge at full width, with the height taken from the
        // layout's content.
        lp.gravity = Gravity.BOTTOM;//底部

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充父窗体

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应

        window.setAttributes(lp);

        // Binds the @BindView fields and the @OnClick method. It must follow setContentView,
        // because the ids are looked up inside the inflated view.
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.dialog_pay_right_now_button, R.id.dialog_btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_pay_right_now_button:
                // Taps on the pay button do nothing until a payment row has been chosen.
                if(!TextUtils.isEmpty(mPayType)){
                    payOrder(mOrderId,mPayType);
                }
                break;
            case R.id.dialog_btn_close:
                dialog.dismiss();
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CommonBaseAdapter<OrderPayBean> mAdapter = new CommonBaseAdapter<OrderPayBean>(mContext, mList, true) {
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

                // Clearing every row before marking the tapped one keeps it a single choice.
                // Tapping WeChat, for example, sets mPayType to "weixin" and checks only that row.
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
     * Hides the loading indicator and shows the message; every failed request path ends here.
     */
    private void onFailure(String errorStr) {
        LoadingDialog.dimiss();
        ToastUtils.showShort(mContext, errorStr);
    }

    /**
     * Returns "" instead of throwing when there is no context.
     */
    private String getString(int stringId) {
        if (mContext != null) {
            return mContext.getResources().getString(stringId);
        }
        return "";
    }




    /**
     * Shows the loading indicator, then asks the server for payment parameters. The request sends
     * the user id, mPayType, mOrderId and master_order_sn. The response's result string is passed
     * to the SDK that matches mPayType.
     */
    private void payOrder(String payId,String payment){

        LoadingDialog.show(mContext);

        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFailure(mContext.getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body, an unsuccessful JsonModel and an empty result all end in the same
                // failure message.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<String> jsonModel = JsonModel.fromJson(response, String.class);

                    if (jsonModel.isSuccess()) {

                        if (!TextUtils.isEmpty(jsonModel.getResult())) {

                            // The loading indicator is hidden before the SDK takes over. If
                            // mPayType matches neither branch, nothing else happens.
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
                        onFailure(getString(R.string.failure_str));
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };

        Log.d("zjc123:","userIdKey: "+MyApplication.mUserBean.getUser_id());
        Log.d("zjc123:","payNameKey: "+mPayType);
        Log.d("zjc123:","mOrderId: "+mOrderId);
        Log.d("zjc123:","master_order_sn: "+master_order_sn);

        // The request is sent asynchronously, and its outcome arrives only through mCallBack.
        OkHttpUtils.get(mContext)
                .addParams("user_id", String.valueOf(MyApplication.mUserBean.getUser_id()))
                .addParams("pay_name", mPayType)
                .addParams("order_sn", mOrderId)
                .addParams("master_order_sn",master_order_sn)
                .url("http://shop.example//index.php/Mobile/Cart/app_pay")
                .build()
                .execute(mCallBack);
    }

    private void payWithWeChat(String info) {
        // The API object is created and registered once, then kept in api for later payments.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (api == null) {
            return;
        }

        if (api.isWXAppInstalled()) {
            try {

                if (!TextUtils.isEmpty(info)) {
                    // The result is parsed as JSON, and seven keys are copied into PayReq. A
                    // missing key or malformed JSON throws, and the catch turns that into a toast.
                    // The dialog stays open after sendReq.
                    JSONObject json = new JSONObject(info);
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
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

    /**
     * 支付宝支付业务
     */
    private void payWithAlipay(String orderInfo) {
        // payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. Its
        // result map is handed back to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            // mContext must be an Activity here, or the cast throws on the worker thread.
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // Any other string event is ignored. finshListener is optional, so it is checked for null
        // before it is called.
        if (messageEvent.equals("refreshCart") || messageEvent.equals("100")) {
            dialog.dismiss();
            LogUtils.e("pay");
            if (finshListener != null) {
                finshListener.onFinsh();
            }
        }

    }
    private FinshListener finshListener;
    public void setFinshListener(FinshListener finshListener) {
        this.finshListener = finshListener;
    }
    public interface FinshListener{
        void onFinsh();
    }
}
