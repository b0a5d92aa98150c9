/*
 * Confirmation popup that powers off the current device; the no button only dismisses. The yes
 * button runs DevShutDown, which first checks that MWAccessConfig holds a device model marked
 * online, then sends the shutdown through the MWDeviceAPI singleton. Its callbacks switch to the
 * main thread before dismissing the popup and showing the result.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.utils.MyLog;

import razerdp.basepopup.BasePopupWindow;

/**
 * 关闭设备Popup
 */
public class ShutDownPopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;

    private Button yes, no;//确定，取消

    public ShutDownPopup(Context context) {
        super(context);
        this.context=context;
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                this.dismiss();
                break;
            case R.id.yes:
                DevShutDown();
                break;
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // No view is returned, so no tap target dismisses the popup; the no button or a finished
        // request closes it.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_shutdown);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * 关闭设备
     */
    private void DevShutDown() {
        // Both guards return before any request is sent, leaving the popup open with a hint. The
        // first fails when no device model is set; the second passes only when online is exactly
        // 1.
        if (MWAccessConfig.getCurMWDevModel() == null) {
            mwToaster.show("请绑定设备");
            return;
        }
        if (MWAccessConfig.getCurMWDevModel().getOnline() != 1) {
            mwToaster.show("设备不在线");
            return;
        }
        MWDeviceAPI.getInstance().DevShutDown(new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                // The result callback may arrive off the main thread, so the dismissal and the
                // message are posted to the main looper. The popup closes whatever the result, and
                // only 0 counts as success.
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                ShutDownPopup.this.dismiss();
                                if (result == 0) {
                                    MyLog.i("关闭设备成功");
                                    mwToaster.show("关机成功");
                                } else {
                                    MyLog.i("关机失败");
                                    mwToaster.show("关机失败");
                                }
                            }
                        });
            }
            @Override
            public void onError(final int error, final String msg) {
                MyLog.e("设备不在线,error=" + error + ",msg=" + msg);
                    // Errors take the same main-thread path: they dismiss the popup and show the
                    // failure text followed by the returned message.
                    new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                ShutDownPopup.this.dismiss();
                                mwToaster.show("关机失败，" + msg);
                            }
                        });
            }
        });
    }

}
