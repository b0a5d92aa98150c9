/*
 * Shows the become-shop-owner screen with the user's cached invite code and nickname, and starts
 * the payment flow for opening a shop. The code and nickname come from the Code_Invite and
 * Nickname preference files that MineFragment writes after its user request, so they are blank
 * until that request has succeeded once. The status extra, passed by MineFragment from user_state,
 * decides whether the pay button goes ahead: a value of 1 stops it with a message.
 * PayUtils.payFirst creates the payment order, which is then handed to PayDialogActivity.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.educationline.widget.PayDialogActivity;
import com.evvovan.www.loye.utils.PayUtils;
import com.evvovan.www.loye.view.LoadingDialog;

/**
 * 我的-->成为店主
 */
public class OpenShopActivity extends BaseActivity {

    private SharedPreferences sp;
    private TextView minvite_code;
    private TextView mine_nickName;
    private Context mcontext;
    private int status=0;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_shop);
        setTitleBar(R.string.title_open_shop, true);
        // initView is called here, right after setContentView, so the text views exist when they
        // are looked up and filled from preferences.
        initView();
        mcontext = this;

    }

    @OnClick({R.id.invite_friend, R.id.become_trader})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invite_friend:
                Intent intent=new Intent(this, InviteFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.become_trader:
                // When status is 1, a toast is shown and no payment request or loading dialog is
                // started.
                if (status == 1) {
                    Toast.makeText(this,"您已经是店主了",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The loading dialog is shown before the request and dismissed in both callbacks,
                // so either outcome closes it.
                LoadingDialog.show(this);
                PayUtils.payFirst(this, new PayUtils.PayCallListener() {
                    @Override
                    public void onError(String msg) {
                        LoadingDialog.dimiss();
                        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public <T> void onNext(T data) {
                        LoadingDialog.dimiss();

                        // The generic payload is cast to OpenShopPayData. Its order_sn becomes the
                        // orderId extra, sent along with a fixed amount and payType 1.
                        PayUtils.OpenShopPayData openShopData = (PayUtils.OpenShopPayData) data;
                        Intent intent = new Intent();
                        intent.setClass(OpenShopActivity.this, PayDialogActivity.class);
                        intent.putExtra("amount", 13800.0);
                        intent.putExtra("payType", 1);
                        intent.putExtra("orderId", openShopData.getOrder_sn());
                        startActivity(intent);
                    }
                }, MyApplication.mUserBean.getUser_id() + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate returns. Clicks arrive only after creation finishes, so
        // onClick sees this value. Without the extra, status stays 0 and payment is allowed.
        status = getIntent().getIntExtra("status", 0);
    }

    @Override
    protected void initView() {

        sp = getSharedPreferences("Code_Invite", Activity.MODE_PRIVATE);
        // If the preference is missing, the empty default is used and the field shows blank text;
        // the nickname below works the same way.
        String invite_code = sp.getString("Code", "");
        Log.d("invite_code", "loadLayout: " + invite_code);
        minvite_code = (TextView) findViewById(R.id.invite_code);
        minvite_code.setText(invite_code);

        mine_nickName = (TextView) findViewById(R.id.mine_nickName);
        sp = getSharedPreferences("Nickname", Activity.MODE_PRIVATE);
        String nikename = sp.getString("nickname", "");
        Log.d("nikename", "loadLayout: " + nikename);
        mine_nickName.setText(nikename);

    }
}
