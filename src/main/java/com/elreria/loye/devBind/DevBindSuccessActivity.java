/*
 * Displays the outcome of a device binding attempt and, when needed, polls for it. onStart either
 * shows the result at once or starts getdevRunnable, a one-second ticker on getdevHandler that
 * fills the circular progress and, every fifth tick, calls refreshdata. The bind-info reply is
 * packed into a Message and handled by refreshdataHandler, which sets the result text and colour,
 * stops the ticker and enables the next button. If no decisive reply arrives, the ticker ends
 * itself after about 60 seconds. The runtime counter and the bind flags are shared by the ticker,
 * the reply handler and onStart.
 */
package com.elreria.loye.devBind;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.handler.CMSRequestGetDeviceBindInfoHandler;
import com.telderia.cms.manager.ElreriaCmsResultCode;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.custom_view.CircleProgress.CircleProgress;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.utils.MyLog;

public class DevBindSuccessActivity extends BaseActivity {

    @BindView(R.id.cp_timp_out)
    CircleProgress cp_timp_out;
    @BindView(R.id.tv_wifi_add_welcome_content)
    TextView tv_wifi_add_welcome_content;
    @BindView(R.id.btn_next_tips)
    Button btn_next_tips;
    private Unbinder bind;
    /**
     * Set from the intent extra in onCreate or by a reply; in onStart it decides whether polling
     * starts at all.
     */
    private boolean isDevBindSuccess =false;
    private boolean isOtherBind;
    private boolean mIsFirstBinded=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_success);
        bind = ButterKnife.bind(this);
        // True only when the extra is exactly "false"; a missing extra (null) or any other value
        // leaves it false, so onStart starts polling.
        isDevBindSuccess = "false".equals(getIntent().getStringExtra("isSendmsgBind"));
    }
    /**
     * Count of ticks of getdevRunnable, about one per second; it is never reset, so a later
     * onStart continues from the current count.
     */
    int runtime=0;
    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("配置结果");
        btn_next_tips.setAlpha(0.2f);
        btn_next_tips.setEnabled(false);
        if (!isDevBindSuccess) {
            cp_timp_out.setVisibility(View.VISIBLE);
            if (getdevHandler != null) {
                // Removing any queued run first keeps a repeated onStart from starting a second
                // ticker beside the first.
                getdevHandler.removeCallbacks(getdevRunnable);
            }
            getdevHandler.postDelayed(getdevRunnable, 0);
        }else {
            cp_timp_out.setVisibility(View.GONE);
            // Reached either because the extra was "false" or because an earlier reply set
            // isDevBindSuccess; only the first case shows the not-sent text, the second keeps the
            // reply's text.
            if ("false".equals(getIntent().getStringExtra("isSendmsgBind"))) {
                tv_wifi_add_welcome_content.setText("尚未发送配置信息");
            }
            setCloseShow();
        }
    }

    /**
     * A Handler built with no looper uses the thread that creates the activity, the main thread,
     * so the ticker can update views directly.
     */
    Handler getdevHandler=new Handler();
    Runnable getdevRunnable=new Runnable() {
        @Override
        public void run() {
            cp_timp_out.setValue(runtime);
            // Polls at runtime 5, 10, ..., 60, twelve requests in all; ticks 0 and 1 fail the
            // first test and only multiples of five pass the second.
            if(runtime>1&&runtime%5==0){
                refreshdata();
            }
            runtime++;
            // The increment happens before this test, so the run with runtime 60 still polls, then
            // runtime becomes 61 and the ticker stops: 61 runs over about 60 seconds.
            if(runtime>60){
                if (getdevHandler != null) {
                    getdevHandler.removeCallbacks(getdevRunnable);
                }
                cp_timp_out.setVisibility(View.GONE);
                btn_next_tips.setAlpha(1);
                btn_next_tips.setEnabled(true);
            }else {
                getdevHandler.postDelayed(getdevRunnable,1000);
            }
        }
    };

    /**
     * 定时更新绑定状态
     */
    Handler refreshdataHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The text view is nulled by unbind in onDestroy, so a reply that arrives after the
            // activity is destroyed is dropped here.
            if (tv_wifi_add_welcome_content == null) {
                return false;
            }
            // Error messages carry no bundle; getData then returns an empty one, so the booleans
            // read false and the strings null.
            Bundle b = msg.getData();
            String devid =b.getString("devid");
            String thrdevsn =b.getString("thrdevsn");
            Boolean isconnect =b.getBoolean("isconnect");
            String descrict =b.getString("descrict");
            Boolean isbind =b.getBoolean("isbind");
            Boolean isfirstbinded =b.getBoolean("isfirstbinded");
            String bindtel =b.getString("bindtel");
            String reMsg="";
            // what holds the API result code or the error code; 0 is the completed case, the
            // owner-other code a rejection, and any other value falls to default.
            switch (msg.what){
                case 0:
                    if (getdevHandler != null) {
                        getdevHandler.removeCallbacks(getdevRunnable);
                    }
                    // Example: isfirstbinded true with isbind true gives green success text and
                    // hides back navigation; true with false gives red failure; isfirstbinded
                    // false shows the administrator number from bindtel in green whatever isbind
                    // says.
                    if (isfirstbinded){
                        mIsFirstBinded=true;
                        if (isbind){
                            reMsg="恭喜，绑定成功";
                            isDevBindSuccess=true;
                            toolbar_back.setVisibility(View.GONE);
                            tv_wifi_add_welcome_content.setText(reMsg);
                            tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.color_green2));

                        }else {
                            isDevBindSuccess=false;
                            reMsg="绑定失败,请尝试重新配网绑定";
                            tv_wifi_add_welcome_content.setText(reMsg);

                            tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.red));
                        }
                    }else {//该设备已经被绑定，且是管理员绑定的
                        reMsg="已绑定，管理员:"+bindtel;
                        isDevBindSuccess=true;
                        mIsFirstBinded=false;
                        tv_wifi_add_welcome_content.setText(reMsg);
                        tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.color_green2));
                    }
                    btn_next_tips.setAlpha(1);
                    btn_next_tips.setEnabled(true);
                    break;
                case ElreriaCmsResultCode.MWCMS_DeviceBindInfo_DEV_OWNER_OTHER:
                    if (getdevHandler != null) {
                        getdevHandler.removeCallbacks(getdevRunnable);
                    }
                    isDevBindSuccess=false;
                    isOtherBind=true;
                    reMsg="绑定失败,该设备已被["+bindtel+"]绑定";
                    tv_wifi_add_welcome_content.setText(reMsg);

                    tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.red_diy));
                    btn_next_tips.setAlpha(1);
                    btn_next_tips.setEnabled(true);
                    break;
                default:
                    // Other replies during polling are ignored and the ticker keeps going; only a
                    // reply that arrives once runtime has reached 60 turns into a failure.
                    // Example: the poll sent at runtime 60 returns an error after runtime has
                    // become 61, so the failure text appears.
                    if(runtime>=60){//60秒
                        cp_timp_out.setVisibility(View.GONE);
                        isDevBindSuccess =false;
                        tv_wifi_add_welcome_content.setText("绑定失败，请尝试重新配置绑定");
                        btn_next_tips.setAlpha(1);
                        btn_next_tips.setEnabled(true);
                    }

                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound views, which the null check in refreshdataHandler relies on;
        // removing the ticker keeps it from touching the nulled progress view.
        bind.unbind();
        if (getdevHandler != null) {
            getdevHandler.removeCallbacks(getdevRunnable);
        }
    }

    @OnClick({R.id.btn_next_tips})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_tips:
                if (getdevHandler != null) {
                    getdevHandler.removeCallbacks(getdevRunnable);
                }
                setIntentActivity(MainActivity.class);
                finish();
                break;
        }
    }

    private void refreshdata() {
        // Both callbacks only forward data to refreshdataHandler, so view updates happen on the
        // main thread.
        MWDeviceAPI.getInstance().getDeviceBindInfo(new CMSRequestGetDeviceBindInfoHandler(){
            @Override
            public void onSuccess(int result, String devid, String thrdevsn, boolean isconnect, String descrict,
                                  boolean isbind,boolean isfirstbinded,String bindtel) {
                LogUtil.i(LogUtil.LOG,"refreshdata,getDeviceBindInfo:result="+result+",devid="+devid+",devsn="+thrdevsn+",isconnect="+isconnect
                        +",descrict="+descrict+",isbind="+isbind+",isfirstbinde="+isfirstbinded+",bindtel="+bindtel);
                Message msg=new Message();
                msg.what=result;
                // Keys must match those read in handleMessage; a mismatch silently yields null or
                // false there.
                Bundle b=new Bundle();
                b.putString("devid",devid);
                b.putString("thrdevsn",thrdevsn);
                b.putBoolean("isconnect",isconnect);
                b.putString("descrict",descrict);
                b.putBoolean("isbind",isbind);
                b.putBoolean("isfirstbinded",isfirstbinded);
                b.putString("bindtel",bindtel);
                msg.setData(b);
                refreshdataHandler.sendMessage(msg);

            }
            @Override
            public void onError(int error, String msgs) {
                LogUtil.i(LogUtil.LOG,"refreshdata,getDeviceBindInfo:error="+error+",msgs="+msgs);
                Message msg=new Message();
                // The error code becomes what, so it lands in the default branch unless it equals
                // 0 or the owner-other code; obj is not read by the handler.
                msg.what = error;
                msg.obj = msgs;
                refreshdataHandler.sendMessage(msg);
            }
        });

    }
    /**
     * Used on the no-polling path so the user can leave at once.
     */
    private  void setCloseShow(){
        btn_next_tips.setAlpha(1);
        btn_next_tips.setEnabled(true);
        MyLog.i("DevBindSuccessActivity：显示关闭按钮");
    }
}
