/*
 * Persists small app values in private SharedPreferences files, in two styles. A lazily created
 * singleton is bound to one preferences file chosen on first use and offers generic string save
 * and load. Static getters and setters each open the fixed "karrobot_shared" file and read or
 * write one key. The static methods accept a null Context by returning a default and skipping the
 * write, and every setter commits synchronously, so the value is on disk when it returns. The time
 * difference stored here is subtracted from the clock when SignatureUtil builds request
 * timestamps.
 */
package com.altemex.unikar.karlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesHelper {

    /**
     * Single shared instance, created by the first getInstance call and never replaced, so the
     * Context and file name of that first call hold for the whole process.
     */
    private static SharedPreferencesHelper sharedPreferencesHelper = null;
    /**
     * One editor is kept for the instance's lifetime; every saveStringValue call writes through it
     * and commits.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences sp;
    private Context mContext;

    /**
     * Opens the named private preferences file and prepares its editor; only getInstance calls
     * this.
     */
    private SharedPreferencesHelper(Context context, String name) {
        mContext = context;
        sp = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        mEditor = sp.edit();
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances. Later
     * calls ignore both arguments: getInstance(a, "x") followed by getInstance(b, "y") returns the
     * instance backed by file "x" both times.
     */
    public static synchronized SharedPreferencesHelper getInstance(Context context, String name) {
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(context, name);
        }
        return sharedPreferencesHelper;
    }

    /**
     * An empty or null key skips the put, but commit still runs and its result is returned, so
     * true here does not prove a value was stored; false means the disk write failed.
     */
    public boolean saveStringValue(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            mEditor.putString(key, value);
        }
        return mEditor.commit();
    }

    /**
     * Returns the stored string, or the given default when the key is absent.
     */
    public String getStringValue(String key, String defalut) {
        String value = sp.getString(key, defalut);
        return value;
    }

    /**
     * Key names inside "karrobot_shared"; the other keys in this class are inline literals, and
     * each getter and setter pair must use the identical string.
     */
    private static final String TIME_DIFFERENCE = "time_difference";
    private static final String TTS_TASK_ID = "tts_task_id";
    private static final String DEVICE_APPKEY = "device_appkey";
    private static final String LAST_KAR_ACCOUNT = "last_kar_account";

    /**
     * 获取时间差
     */
    public static long getTimeDifference(Context context) {
        // Seconds to subtract from the device clock; 0 when nothing is stored or no Context is
        // given, which leaves timestamps unchanged.
        if (context != null) {
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getLong(TIME_DIFFERENCE, 0);
        } else {
            return 0;
        }
    }

    /**
     * Stores the offset that SignatureUtil consumes: with a local time of 1000 s and a stored
     * value of 30, signed requests carry 970. A null Context drops the write without notice.
     */
    public static void setTimeDifference(Context context, long time_difference) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(TIME_DIFFERENCE, time_difference);
            editor.commit();
        }
    }

    /**
     * 获取accessToken
     */
    public static String getAccessToken(Context context) {
        // Returns the empty string, never null, when nothing is stored or the Context is null.
        if (context != null) {
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString("tk", "");
        } else {
            return "";
        }
    }

    /**
     * 更新accessToken
     */
    public static void setAccessToken(Context context, String accessToken) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("tk", accessToken);
            editor.commit();
        }
    }

    /**
     * 获取用户ID，用户唯一标识
     */
    public static String getAccountId(Context context) {
        // Missing, empty and no-Context cases all come back as "0", so callers always get a
        // non-empty id.
        String accountId = null;
        if (context != null) {
            accountId = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString("passport", "0");
            if (accountId.equals("")) {
                accountId = "0";
            }
        } else {
            accountId = "0";
        }
        return accountId;
    }

    /**
     * 保存用户ID，用户唯一标识
     */
    public static void setAccountId(Context context, String accountId) {
        if (context != null) {
            // An empty id is stored as "0", which matches what getAccountId returns when no id is
            // stored.
            if (accountId.equals("")) {
                accountId = "0";
            }
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("passport", accountId);
            editor.commit();
        }
    }

    /**
     * 获取UDID
     */
    public static String getUdId(Context context) {
        if (context != null) {
            // Empty string when unset or when the Context is null; setUdId writes the same "udId"
            // key.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString("udId", "");
        } else {
            return "";
        }
    }

    /**
     * 设置UDID
     */
    public static void setUdId(Context context, String udId) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("udId", udId);
            editor.commit();
        }
    }

    /**
     * 获取DeviceAppkey
     */
    public static String getDeviceAppkey(Context context) {
        if (context != null) {
            // Reads the key named by DEVICE_APPKEY, the same key setDeviceAppkey writes.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(DEVICE_APPKEY, "");
        } else {
            return "";
        }
    }

    /**
     * 设置DeviceAppkey
     */
    public static void setDeviceAppkey(Context context, String deviceAppkey) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(DEVICE_APPKEY, deviceAppkey);
            editor.commit();
        }
    }

    /**
     * 获取本地记录的登录最新一次有效账号
     */
    public static String getLastKarAccount(Context context) {
        if (context != null) {
            // Empty until setLastKarAccount has stored an account.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(LAST_KAR_ACCOUNT, "");
        } else {
            return "";
        }
    }

    /**
     * 设置本地记录的登录最新一次有效账号
     */
    public static void setLastKarAccount(Context context, String lastKarAccount) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(LAST_KAR_ACCOUNT, lastKarAccount);
            editor.commit();
        }
    }

    /**
     * 获取TtsmodeCode
     */
    public static String getTtsmodeCode(Context context) {
        if (context != null) {
            // Reads the key named by TTS_TASK_ID; setTtsmodeCode writes that same key, not one
            // named after mode codes.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(TTS_TASK_ID, "");
        } else {
            return "";
        }
    }

    /**
     * 设置TtsmodeCode
     */
    public static void setTtsmodeCode(Context context, String modeCode) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(TTS_TASK_ID, modeCode);
            editor.commit();
        }
    }
}
