/*
 * Fetches the platform's contact details from the server, then opens a contact channel. A QQ chat
 * is opened when a QQ number is set; otherwise the phone dialler opens with the number filled in.
 * The request is asynchronous, and the callbacks use the context passed in, which must still be
 * usable when the reply arrives. Network failures and unsuccessful replies are shown as a toast.
 */
package com.evvovan.www.loye.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evvovan.www.loye.code.mine.bean.PlatformBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;

import okhttp3.Call;

/** Customer service: the platform's contact (PlatformBean) from the server, then QQ chat or a call. */
public class CustomerServiceUtils {

    static final String PLATFORM_URL = "http://app.example//index.php/Mobile/Index/platform";

    public static void getCustomerServiceInfo(final Context context) {
        OkHttpUtils.post(context)
                .url(PLATFORM_URL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(context, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is read through the shared envelope. Status must be 1 and
                        // result present before the bean is used.
                        JsonModel<PlatformBean> json = JsonModel.fromJson(response, PlatformBean.class);
                        if (!json.isSuccess() || json.getResult() == null) {
                            // The toast shows the server's own message.
                            ToastUtils.showShort(context, json.getMsg());
                            return;
                        }
                        PlatformBean platform = json.getResult();
                        // QQ takes precedence over the phone. When both are empty nothing happens
                        // and no toast appears.
                        if (!TextUtils.isEmpty(platform.getQq())) {
                            comeToMobileQq(context, platform.getQq());
                        } else if (!TextUtils.isEmpty(platform.getPhone())) {
                            // ACTION_DIAL only fills in the number and needs no call permission.
                            // NEW_TASK is set because the context may not be an activity.
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + platform.getPhone()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                });
    }

    /** Opens a QQ chat with the given number; toasts when QQ is not installed. */
    public static void comeToMobileQq(Context context, String qq) {
        try {
            // Only an installed QQ client handles this uri scheme; without one, startActivity
            // throws ActivityNotFoundException, caught below.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context, "请先安装QQ");
        }
    }
}
