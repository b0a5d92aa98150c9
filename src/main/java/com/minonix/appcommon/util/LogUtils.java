/*
 * Wraps android.util.Log so that a call prints only when LOGGABLE or DEBUG is true, and most calls
 * add the calling location to the message. Calls without a tag argument use the shared static TAG,
 * and setTag swaps it and re-reads DEBUG for the new tag. The level methods pass their text to
 * buildMessage, which asks getCaller to walk the stack past LogUtils frames to find the code that
 * called them.
 */
package com.minonix.appcommon.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* The LogUtils class contains wrapped Log, the app can use LogUtils.d() to print logs.
* Logs are printed when LOGGABLE is set or the tag is loggable at VERBOSE level.
*/
public class LogUtils {

    protected static String TAG = "LogUtils";
    /**
     * Read once at class load for the default tag; only setTag refreshes it, so a later change to
     * the system log level is not seen until then.
     */
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);
    /**
     * Set through setLoggable, it forces output for every tag whatever the system level is.
     */
    public static boolean LOGGABLE = false;

    public static void setTag(String tag) {
        // Logged before TAG changes, so this line goes out under the old tag and the old DEBUG
        // value.
        d("Changing log tag to " + tag);
        TAG = tag;
        DEBUG = Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void setLoggable(boolean loggable) {
        LOGGABLE = loggable;
    }

    public static void v(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.v(TAG, buildMessage(msg));
        }
    }

    public static void v(String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.v(TAG, buildMessage(msg), thr);
        }
    }

    public static void d(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.d(tag, buildMessage(msg));
        }
    }

    /**
     * The showLocation flag is not read: the message is printed as given, with no caller suffix.
     */
    public static void d(String tag, String msg, boolean showLocation) {
        if (LOGGABLE || DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.d(TAG, buildMessage(msg));
        }
    }

    public static void d(String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.d(TAG, buildMessage(msg), thr);
        }
    }

    /**
     * Prints the object's toString under the given tag, with no caller suffix.
     */
    public static void json(String tag, JSONObject jsonObject) {
        if (LOGGABLE || DEBUG) {
            Log.d(tag, jsonObject.toString());
        }
    }

    public static void json(String tag, JSONArray jsonObject) {
        if (LOGGABLE || DEBUG) {
            Log.d(tag, jsonObject.toString());
        }
    }

    public static void i(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.i(TAG, buildMessage(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.i(tag, buildMessage(msg));
        }
    }

    public static void i(String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.i(TAG, buildMessage(msg), thr);
        }
    }

    public static void w(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.w(tag, buildMessage(msg));
        }
    }

    public static void w(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.w(TAG, buildMessage(msg));
        }
    }

    public static void w(String tag, String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.w(tag, buildMessage(msg), thr);
        }
    }

    public static void w(String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.w(TAG, buildMessage(msg), thr);
        }
    }

    /**
     * Passes an empty message, so the logged text is only the bracketed caller location.
     */
    public static void w(Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.w(TAG, buildMessage(""), thr);
        }
    }

    public static void e(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.e(tag, buildMessage(msg));
        }
    }

    public static void e(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.e(TAG, buildMessage(msg));
        }
    }

    public static void e(String tag, String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.e(tag, buildMessage(msg), thr);
        }
    }

    public static void e(String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.e(TAG, buildMessage(msg), thr);
        }
    }

    public static void wtf(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.wtf(TAG, buildMessage(msg));
        }
    }

    public static void wtf(String msg, Throwable thr) {
        if (LOGGABLE || DEBUG) {
            Log.wtf(TAG, buildMessage(msg), thr);
        }
    }

    public static String getCaller() {
        // Index 0 is this method and index 1 is buildMessage, so the scan starts at 2 and then
        // skips any further LogUtils frames, such as the public d or e wrapper.
        StackTraceElement[] trace = (new Throwable()).fillInStackTrace().getStackTrace();
        // Returned when every remaining frame belongs to LogUtils.
        String caller = "<unknown>";
        for (int i = 2; i < trace.length; i++) {
            String className = trace[i].getClassName();
            if (TextUtils.equals(className, LogUtils.class.getName())) {
                continue;
            }

            String callingClass = trace[i].getClassName();
            callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
            callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);

            caller = String.format("%s.%s(%s:%s)", callingClass, trace[i].getMethodName(),
                    trace[i].getFileName(), trace[i].getLineNumber());
            break;
        }
        return caller;
    }

    private static String buildMessage(String msg) {
        return String.format(Locale.US, "%s[%s]", msg, getCaller());
    }
}
