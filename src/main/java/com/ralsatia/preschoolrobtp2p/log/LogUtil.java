/*
 * LogOFF is public and static, so one assignment silences all later LogShow calls; level 113 and
 * above prints as WARN, lower levels as DEBUG.
 */
package com.ralsatia.preschoolrobtp2p.log;

import android.util.Log;

/** Switchable debug log of the robot app: LogShow writes only while LogOFF is false. */
public class LogUtil {
    public static boolean LogOFF = false;

    public static void LogShow(String tag, String msg, int level) {
        if (LogOFF) return;
        Log.println(level >= 113 ? Log.WARN : Log.DEBUG, tag, String.valueOf(msg));
    }
}
