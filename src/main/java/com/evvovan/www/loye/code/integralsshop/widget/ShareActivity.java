/*
 * Screen with two actions: posting an invitation code typed into the top field to the server, and
 * opening a one-key share sheet that advertises the user's own invitation code. Clicks from both
 * buttons land in onClick, which branches by view id to acceptInvitation or share. initView shows
 * the user's code as the bottom field's hint and reads it from the application-wide user bean,
 * while the share text reads it from SharePrefUtils, so both sources must hold a user.
 */
package com.evvovan.www.loye.code.integralsshop.widget;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.SharePrefUtils;
import com.evvovan.www.loye.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_share_top)
    EditText mEdtShareTop;
    @BindView(R.id.btn_share_top)
    AppCompatButton mBtnShareTop;
    @BindView(R.id.edt_share_bottom)
    EditText mEdtShareBottom;
    @BindView(R.id.btn_share_bottom)
    AppCompatButton mBtnShareBottom;


    @Override
    protected void loadLayout( Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
    }


    @OnClick({R.id.btn_share_top, R.id.btn_share_bottom})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_share_top:
                // The trimmed text is posted as is, even when empty, and only the server's reply
                // decides the outcome.
                String inputInvitationCode=mEdtShareTop.getText().toString().trim();
                acceptInvitation(inputInvitationCode);
                break;
            case R.id.btn_share_bottom:
                String title="快和我一起来华儿街抢好礼吧";
                String url="http://loye.example/";
                String text="我的邀请码："+ SharePrefUtils.getUserInfo().getInvitation_code();
                String imagePath="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1513698799469&di=8e4a57ebb7cb386e920c613b816bfb85&imgtype=0&src=http%3A%2F%2Fdiy.qqjay.com%2Fu2%2F2014%2F0628%2Fda687c0fb5b3bb8cd31dec7d8865aea8.jpg";
                String comment="";
                share(title,url,text,imagePath,comment);
                break;
        }
    }

    @Override
    protected void initView() {
        // Dereferences the static user bean with no null check, so a user must already be loaded
        // when this screen is set up.
        String invitationCode=MyApplication.mUserBean.getInvitation_code();
        Log.d("zjc","invitation_code: "+invitationCode);
        mEdtShareBottom.setHint("我的邀请码:"+invitationCode);
    }

    /**
     * Builds a share request in which url is reused as the title link, the content link and the
     * site link, and the site name comes from app_name.
     */
    public void share(final String title,final String url,final String text, final String imagePath, final String comment){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        // imagePath是图片的网络地址
        oks.setImageUrl(imagePath);
        oks.setUrl(url);
        oks.setComment(comment);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);
        // All three outcomes are ignored, so a completed, cancelled or failed share gives the user
        // no feedback.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
            }
        });
        oks.show(this);
    }

    /**
     * 接受邀请
     */
    private void acceptInvitation(String code) {
        // Maps every outcome to a toast: a network error, an empty reply, a status other than 1
        // with the server's message, or status 1 as success.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(ShareActivity.this, getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Only status and msg are read, so the body is parsed with JsonModel as its
                    // own result type.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.getStatus() != 1) {
                        ToastUtils.showShort(ShareActivity.this, jsonModel.getMsg());
                    } else {
                        Toast.makeText(ShareActivity.this, "接受邀请成功", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ToastUtils.showShort(ShareActivity.this, getString(R.string.failure_str));
                }
            }
        };

        OkHttpUtils
                .post(this)
                .addParams("code", code)//邀请码
                .url("http://loye.example//index.php/Mobile/user/integral_recommend")
                .build()
                .execute(mCallBack);
    }
}
