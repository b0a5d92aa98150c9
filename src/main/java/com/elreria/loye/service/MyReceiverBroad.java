/*
 * Shows an incoming-call notification when a broadcast arrives while the app is in the background.
 * onReceive reads the "devid" extra and the activity stored in OperateUtil.mCurrentActivity. Only
 * when that activity exists and isBackground reports the process as not foreground does it create
 * the notification manager and builder. It then calls sendNotify, whose notification tap opens
 * MainActivity with CallingActivity on top. When the app is in the foreground, the broadcast is
 * only logged.
 */
package com.elreria.loye.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.CallingActivity;
import com.elreria.loye.activity.MainActivity;
import com.elreria.loye.other.OperateUtil;
import com.elreria.loye.utils.MyLog;

import java.util.List;

public class MyReceiverBroad extends BroadcastReceiver {
    /**
     * These fields are filled in onReceive and then read by sendNotify, so sendNotify must not run
     * before onReceive has set them.
     */
    Activity mActivity;
    NotificationManager nm;
    NotificationCompat.Builder mBuilder;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra may be absent. String concatenation then puts the text "null" into the
        // notification body.
        String deviceid = intent.getStringExtra("devid");
        mActivity = OperateUtil.mCurrentActivity;
        if (mActivity != null && isBackground(mActivity)) {
            // A new builder is made for each broadcast, so settings from an earlier notification
            // do not carry over.
            nm = (NotificationManager) mActivity.getSystemService(mActivity.NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(mActivity);
            sendNotify(deviceid);

        } else {
            MyLog.i("BaseAcvity:接收广播1,devid=" + (deviceid==null?"":deviceid));
            if (mActivity != null) {

            }
        }
    }


    private void   sendNotify(String devid ) {

        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        mBuilder.setSmallIcon(R.drawable.logo);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle("小贝贝来电");
        mBuilder.setTicker("来电提醒");
        mBuilder.setContentText("设备【"+devid+"】跟你通话啦");

        // MainActivity stays underneath CallingActivity in the back stack
        Intent[] intents = {new Intent(mActivity, MainActivity.class), new Intent(mActivity, CallingActivity.class)};
        // These extras tell CallingActivity that it was started from the call notification.
        intents[1].putExtra("callupStart",true);
        intents[1].putExtra("callupStart_notify",true);
        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras with these.
        PendingIntent pendingIntent = PendingIntent.getActivities(mActivity, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(pendingIntent);
        MyLog.i("MyReceiverBroad:sendNotify，来电通知栏");
        // The fixed ID 10 means a newer call notification replaces the previous one instead of
        // stacking beside it.
        nm.notify(10, mBuilder.build());
        MyLog.i("MyReceiverBroad:sendNotify，来电通知栏，notify");
    }
    private void   sendNotify2( ) {


        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        mBuilder.setSmallIcon(R.drawable.logo);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle("小贝贝来电");
        mBuilder.setTicker("来电提醒");
        mBuilder.setContentText("设备【】跟你通话啦");
        Intent resultIntent = new Intent(mActivity, MainActivity.class);
        resultIntent.putExtra("callupStart", true);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mActivity);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,  PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        MyLog.i("MyReceiverBroad:sendNotify，来电通知栏");
        nm.notify(10, mBuilder.build());
        MyLog.i("MyReceiverBroad:sendNotify，来电通知栏，notify");


    }

    /**
     * Finds the running process whose name equals the package name. Returns true when its
     * importance is anything other than IMPORTANCE_FOREGROUND, and false when it is foreground or
     * when no process matches.
     */
    public static boolean isBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : tasks) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if(appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    MyLog.i("MyReceiverBroad:"+context.getPackageName()+"处于后台"
                            + appProcess.processName);
                    return true;
                }else{
                    MyLog.i("MyReceiverBroad:"+context.getPackageName()+"处于前台"
                            + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

}
