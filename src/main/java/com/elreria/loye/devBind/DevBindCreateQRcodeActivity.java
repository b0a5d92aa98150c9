/*
 * QR-code device setup. It builds two QR images from the Wi-Fi string, the user ID and the account
 * ID, and shows them in turn every 2 seconds. onCreate reads the "wifipwd" extra. onStart then
 * generates both bitmaps and posts the runnable on qrHandler, and the runnable posts itself again
 * each time. onDestroy removes the pending posts.
 */
package com.elreria.loye.devBind;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.evvovan.www.loye.R;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.MyLog;
import com.minonix.sdk.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码配网：两张二维码每2秒轮流显示
 */
public class DevBindCreateQRcodeActivity extends BaseActivity {
    private Unbinder bind;
    String wifimsg;
    Bitmap img1;
    Bitmap img2;
    /**
     * Decides which image the next tick shows: 1 shows img1 and 2 shows img2.
     */
    int luntime = 1;
    @BindView(R.id.iv_QRCode)
    ImageView iv_QRCode;
    Handler qrHandler = new Handler();

    Runnable qrrunnable = new Runnable() {
        @Override
        public void run() {
            if (luntime == 1) {
                luntime = 2;
                iv_QRCode.setImageBitmap(img1);
                MyLog.i("二维码：显示图片,img1");
            } else {
                luntime = 1;
                iv_QRCode.setImageBitmap(img2);
                MyLog.i("二维码：显示图片,imgimg2");
            }

            // Re-posting itself makes the swap repeat every 2 seconds until onDestroy removes the
            // callbacks.
            qrHandler.postDelayed(qrrunnable, 2000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_create_qrcode);
        bind = ButterKnife.bind(this);//绑定注解

        wifimsg =  getIntent().getStringExtra("wifipwd");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // createQRcode runs on every onStart, so the bitmaps are rebuilt and a new post is queued
        // each time the screen starts.
        toolbar_txt.setText("维码配网");


        //二维码
        createQRcode();

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        bind.unbind();
        if(qrHandler!=null){
            qrHandler.removeCallbacks(qrrunnable);
        }
    }


    @OnClick({R.id.btn_next_tips})
    public void OnClick(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.btn_next_tips:
                // This screen is not finished here, so back returns to the QR codes.
                setIntentActivity(DevBindSuccessActivity.class, "isSendmsgBind", "true");

                break;
        }
    }


    /**
     * 生成二维码
     */
    public void createQRcode() {

        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = manager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        // The QR codes are made square at the full screen width, so the height is not used.
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        String wifi_ssid = wifimsg.split("[,]")[0];
        // Java's split drops trailing empty parts. "Home,abc123" gives ssid "Home" and password
        // "abc123", while "Home" or "Home," gives one part, so the password becomes "".
        String wifi_pwd = wifimsg.split("[,]").length < 2 ? "" : wifimsg.split("[,]")[1];
        // The first code carries "USO<ssid><password><userId>", and the second carries only
        // "<accountId>".
        String strcontent1 = "USO<" + wifi_ssid + ">" + "<" + wifi_pwd + ">" + "<" + DyuSharedPreferencesUtil.getUserID()+ ">";
        String strcontent2 ="<"+ SharedPreferencesUtil.getAccountId()+">";
        MyLog.i("二维码：ssid=" + wifi_ssid + ",width=" + width);

        img1 = encodeAsBitmap(strcontent1, width, width);
        img2 = encodeAsBitmap(strcontent2, width, width);
        // The first swap comes after 2 seconds, so the image view shows nothing until then.
        qrHandler.postDelayed(qrrunnable, 2000);
    }


    //生成二维码
    public Bitmap encodeAsBitmap(String str, int with, int heigh) {
        com.google.zxing.common.BitMatrix result = null;
        Bitmap bitmap = null;

        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
            // Text is encoded as UTF-8, so non-ASCII SSIDs or passwords survive the round trip.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            result = qrCodeWriter.encode(str, BarcodeFormat.QR_CODE, with, heigh, hints);
            // Pixels are row-major: with a width of 4, the module at x=1, y=2 goes to index 2*4+1
            // = 9.
            int[] pixels = new int[with * heigh];
            for (int y = 0; y < heigh; y++) {
                for (int x = 0; x < with; x++) {
                    if (result.get(x, y))
                        pixels[y * with + x] = 0x00000000;
                    else
                        pixels[y * with + x] = 0xffffffff;
                }
            }
            // The offset is 0 and the stride is the width, matching the row-major fill above.
            bitmap = Bitmap.createBitmap(pixels, 0, with, with, heigh, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Returns null if encoding throws a WriterException.
        return bitmap;
    }

}
