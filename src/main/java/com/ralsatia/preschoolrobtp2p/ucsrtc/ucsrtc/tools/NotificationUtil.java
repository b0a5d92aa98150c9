/*
 * Posts a fixed "new message" notification through the system NotificationManager, using the
 * application context held in MainApplication. It uses launcher icons, dismisses itself when
 * tapped, and turns on the default sound, vibration and lights.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;

public class NotificationUtil {
    public static void showNotification(Context context){
        Log.d("Test", "showNotification: 通知");
        String CHANNEL_ID="my_channel_01";
        NotificationManager manager=(NotificationManager) MainApplication.mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification =new NotificationCompat.Builder(MainApplication.mAppContext)
                .setContentTitle("消息来了")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(MainApplication.mAppContext.getResources(),R.mipmap.ic_launcher))
                .setAutoCancel(true)  // 设置点击通知消失
                // 设置3个提醒的合集，灯，震动，铃声这样设置完全默认的设置
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannel(CHANNEL_ID)
                .build();
        // The fixed id of 1 means each call replaces the notification posted earlier by this code
        // instead of adding another one.
        manager.notify(1,notification);
    }

}
