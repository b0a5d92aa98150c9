/*
 * Shows the About screen and checks whether the server offers a newer app version. Each onStart
 * sends a version request. Its callback compares the local and server version names and posts a
 * what=0 message to getAppVersionhandler, which paints tv_version_new red with an upgrade prompt
 * or green with the up-to-date text. The handler also sets isVersionNew, and only that flag lets a
 * tap on the label start APPVersionUpdate.
 */
package com.elreria.loye.activity;

import java.math.BigInteger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;
import com.telderia.cms.manager.ElreriaCmsResultCode;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.other.APPVersionUpdate;
import com.elreria.loye.other.OperateUtil;
import com.elreria.loye.utils.MyLog;

public class AboutActivity extends BaseActivity {


    TextView tv_version_new, tv_version;
    boolean isVersionNew=false;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views whatever thread sends the message.
     */
    Handler getAppVersionhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Error replies arrive with what=result, which is non-zero on that path, so they hit
            // default and leave the label unchanged.
            switch (msg.what) {
                case 0:
                    if (msg.obj.toString().equals("new")) {
                        isVersionNew=true;
                        //需要更新
                        tv_version_new.setText("新版本，点击升级");
                        tv_version_new.setTextColor(getResources().getColor(R.color.holo_red_light));
                    } else {
                        tv_version_new.setText(getString(R.string.version_is_last_new));
                        tv_version_new.setTextColor(getResources().getColor(R.color.holo_green_light));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        tv_version_new = (TextView) findViewById(R.id.tv_version_new);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_version_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until the handler has reported a newer server version.
                if (isVersionNew){
                    new APPVersionUpdate(AboutActivity.this).checkVersion("m");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("关于");
        // Repeats the check each time the screen becomes visible; type "m" also reports an
        // up-to-date result.
        loadAPPversio("m");
    }



    /***
     * 获取服务器版本并与本地版本比较；type为"m"时已是最新版本也会提示
     */
    public void loadAPPversio(final String type) {
        final String localVersion = OperateUtil.getVersionName();
        OperateUtil.getVersionCode();
        MyLog.i("AppVersionUpdate:本地APP版本号,VersionName="+ OperateUtil.getVersionName()+",VersionCode="+ OperateUtil.getVersionCode());

        // Client type 0 is sent; success or a server result code comes back through onAppVersion,
        // and a failed request comes back through onError, which only logs.
        MWAccountAPI.getInstance().getAppVersionWithClientType(0,new CMSRequestAppVersionHandler() {
            @Override
            public void onAppVersion(int result, String productVersion, String clientVersion, String downloadUrl) {
                MyLog.i("AboutActivity:获取服务器版本(getAppVersionWithClientType),result="+result+",msg="+ ElreriaCmsResultCode.Result_Eode_Msg(result)+",productVersion="+productVersion+",clientVersion="+clientVersion+",downloadUrl="+downloadUrl);
                if (result == 0) {
                    // Numeric ordering per dot-separated part: "1.9.0" vs "1.10.0" is negative, so the
                    // server counts as newer.
                    if (compareVersionNames(localVersion, clientVersion) < 0) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = "new";
                        getAppVersionhandler.sendMessage(msg);
                    } else {
                        // For any other type an up-to-date result sends no message, and the label
                        // stays as it was.
                        if (type.equals("m")) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = "old";
                            getAppVersionhandler.sendMessage(msg);
                        }
                    }
                } else {
                    Message msg = new Message();
                    msg.what = result;
                    msg.obj = ElreriaCmsResultCode.Result_Eode_Msg(result);
                    getAppVersionhandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("获取服务器版本失败，error="+error+",msg="+msg);
            }
        });
    }

    /**
     * Returns the comparison of the first differing dot-separated part; a missing part counts as
     * "0", so "1.2" equals "1.2.0". All-digit parts compare as BigInteger, which avoids overflow
     * and ignores leading zeros ("01" equals "1"). Other parts fall back to String.compareTo, so
     * "2a" against "10" is positive because '2' sorts after '1'.
     */
    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c = (x.matches("\\d+") && y.matches("\\d+"))
                    ? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
