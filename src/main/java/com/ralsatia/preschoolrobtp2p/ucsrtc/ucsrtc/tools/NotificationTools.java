/*
 * Builds one notification from the account's settings and posts it under a fixed id, so each new
 * message replaces the previous notification instead of adding another.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserSetting;
import com.ucsrtcim.data.db.ChatMessage;

/** A notification for an incoming chat message, when the account's settings allow it. */
public class NotificationTools {
    private static final int ID = 0x1C;

    public static void showNotification(UserSetting setting, ChatMessage message) {
        // A null settings object, a null message or new-message notices turned off all return
        // without notifying.
        if (setting == null || !setting.newMessageNotify || message == null) return;
        Context context = MainApplication.getInstance().getContext();
        NotificationCompat.Builder b = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getString(com.ralsatia.preschoolrobtp2p.R.string.app_name))
                .setContentText(String.valueOf(message))
                .setAutoCancel(true);
        // Sound and vibration are OR-ed into one defaults mask. Sound on and vibrate off gives
        // DEFAULT_SOUND alone; both off gives 0, a silent notification.
        int defaults = 0;
        if (setting.sound) defaults |= NotificationCompat.DEFAULT_SOUND;
        if (setting.vibrate) defaults |= NotificationCompat.DEFAULT_VIBRATE;
        b.setDefaults(defaults);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(ID, b.build());
    }
}
