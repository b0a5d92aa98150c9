/*
 * Shows a QR code for one store and lets the user share it. initView reads the store id and name
 * from the launching Intent, encodes "store:" plus the id into a square bitmap 150dp wide,
 * displays it, and wraps the same bitmap as a share image. The title-bar share button opens a
 * dialog with four choices: WeChat friends, WeChat Moments, QQ or Weibo. Each choice shows a toast
 * for its target and sends the image through the share SDK, and one listener reports success,
 * failure or cancellation with a toast. Page analytics start on resume and end on pause.
 */
package com.evvovan.www.loye.code.market.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.function.zxing.encoding.EncodingUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 功能描述:美商二维码
 * 项目包名: com.evvovan.www.loye.code.market.widget
 */
public class BusinessQrCodeActivity extends BaseActivity{
    @BindView(R.id.business_qrCode_image)
    ImageView mImgQrCode;//商家二维码
    @BindView(R.id.business_qr_code_storeName)
    TextView mTvStoreName;//商家名称

    private String mQrCodeStr;
    /**
     * QR side length in pixels: 150dp converted for the screen density, so 300px at density 2.0.
     */
    private int mWidth;
    private int mStoreId;
    private String mStoreName;
    /**
     * Share image built from the QR bitmap; while it is null, shareQrCode does nothing.
     */
    private UMImage mUMImgQrCode;
    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_qr_code);
        setTitleBar(R.string.title_business_qrCode,true);
    }
    @OnClick(R.id.title_bar_share)
    public void onClick() {
        ShareDialog shareDialog = new ShareDialog(this).builder();
        shareDialog.show();
        shareDialog.setOnDialogClickListener(new ShareDialog.OnDialogClickListener() {
            @Override
            public void shareToWeChatFriend() {
                ToastUtils.showShort(getBaseContext(),"微信好友");
                shareQrCode(mUMImgQrCode,SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void shareToWeChatCircle() {
                ToastUtils.showShort(getBaseContext(),"朋友圈");
                shareQrCode(mUMImgQrCode,SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void shareToQqFriend() {
                ToastUtils.showShort(getBaseContext(),"QQ好友");
                shareQrCode(mUMImgQrCode,SHARE_MEDIA.QQ);
            }

            @Override
            public void shareToWeiBo() {
                ToastUtils.showShort(getBaseContext(),"微博");
                shareQrCode(mUMImgQrCode,SHARE_MEDIA.SINA);
            }
        });

    }

    @Override
    protected void initView() {
        mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        // A missing storeId extra defaults to 0, which gives the payload "store:0".
        mStoreId=getIntent().getIntExtra("storeId",0);
        mStoreName=getIntent().getStringExtra("storeName");
        mTvStoreName.setText(mStoreName);
        // Store id 42 gives the payload "store:42"; because of the prefix the string is never
        // empty, so buildQrCode always encodes it.
        mQrCodeStr ="store:"+mStoreId;
        buildQrCode();
    }

    private void buildQrCode() {
        if(!TextUtils.isEmpty(mQrCodeStr)){
            // Width and height are both mWidth, so the code is square.
            Bitmap qrCodeBitmap = EncodingUtils.createQRCode(mQrCodeStr, mWidth, mWidth, null);
            mImgQrCode.setImageBitmap(qrCodeBitmap);
            mUMImgQrCode = new UMImage(this, qrCodeBitmap);
            mUMImgQrCode.asBitmap();
            // The share image is set to scale rather than be compressed some other way when
            // reduced.
            mUMImgQrCode.compressStyle = UMImage.CompressStyle.SCALE;
        }
    }

    private void shareQrCode(UMImage umImage , SHARE_MEDIA type){
        // Skips sharing when no share image was built.
        if(umImage!=null){
            new ShareAction(this)
                    .setPlatform(type)
                    .withMedia(umImage)
                    .setCallback(umShareListener)
                    .share();
        }
    }
    private UMShareListener  umShareListener= new UMShareListener() {
        // Starting a share shows nothing; only the outcome callbacks show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShort(getBaseContext(),"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShort(getBaseContext(),"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showShort(getBaseContext(),"分享取消");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BusinessQrCodeActivity"); //统计页面
        // Records both the page view and the activity session; onPause closes both in the same
        // order.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BusinessQrCodeActivity");
        MobclickAgent.onPause(this);
    }
}
