/*
 * Watches for changes, reads the newest unread inbox SMS and passes the first regex match in its
 * body to the callback. The SMS must contain the filter text before the pattern is applied.
 * onChange runs only when the four-argument constructor has set the context, filter, pattern and
 * callback. msgId is kept between calls so that one message is never handed over twice.
 */
package com.minonix.appcommon.observer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.minonix.appcommon.util.AppCommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoGetCaptchaObserver extends ContentObserver {

    private static final String TAG = "AutoGetCaptchaObserver";
    private Context mContext = null;
    public static final String SMS_URI = "content://sms/";
    private static final String SMS_URI_INBOX = "content://sms/inbox";
    private String mSmsFilter = null;
    private String mSmsPattern = null;
    private AutoCaptchaCallback mAutoCaptchaCallback = null;
    /**
     * Holds the id of the last message examined. It starts at -1, so the first unread message with
     * an id of 0 or more passes the check in onChange.
     */
    private int msgId = -1;//接收到的验证码sms id
    
    public interface AutoCaptchaCallback {
        public void onReturnCaptcha(String captcha);
    }

    public AutoGetCaptchaObserver(Context context, String smsFilter, String smsPtn, AutoCaptchaCallback autoCaptchaCallback) {
        // The no-argument Handler binds to the calling thread's Looper, so this constructor must
        // run on a thread that has one.
        super(new Handler());
        mContext = context;
        this.mSmsFilter = smsFilter;
        this.mSmsPattern = smsPtn;
        this.mAutoCaptchaCallback = autoCaptchaCallback;
    }

    /**
     * Context, filter, pattern and callback stay null here, so onChange returns at once for an
     * observer built this way.
     */
    public AutoGetCaptchaObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        
        if(mContext == null || TextUtils.isEmpty(mSmsFilter)
                || TextUtils.isEmpty(mSmsPattern) || mAutoCaptchaCallback == null) {
            return;
        }
        
        Cursor smsCur = null;
        try {
            String[] projection = new String[] { "_id", "body", "read", "date", "address" };
            ContentResolver cr = mContext.getContentResolver();
            // Queries only unread inbox rows, newest first. Only the first row is examined below.
            smsCur = cr.query(Uri.parse(SMS_URI_INBOX),
                    projection, "read=?", new String[] { "0" }, "date desc");
            
            if (smsCur == null || !smsCur.moveToFirst()) {
                return;
            }
            
            int smsid = smsCur.getInt(smsCur.getColumnIndex("_id"));
            // A repeated notification for the same message is skipped. For example, with msgId 42
            // and a newest unread id of 42, nothing is delivered.
            if(msgId >= smsid) {
                return;
            }
            
            msgId = smsid;
            
            String smsContent = smsCur.getString(smsCur.getColumnIndex("body"));
            smsCur.getString(smsCur.getColumnIndex("address"));

            // The substring filter is applied first, then the regex. Only the first match is
            // passed to the callback.
            if(!TextUtils.isEmpty(smsContent) && smsContent.contains(mSmsFilter)) {
                // The pattern is compiled on every change. An invalid pattern throws, and the
                // exception is caught and printed below.
                Pattern pattern = Pattern.compile(mSmsPattern);
                Matcher matcher = pattern.matcher(smsContent);
                
                if (matcher.find()) {
                    String matchStr = matcher.group();
                    
                    if(matchStr != null) {
                        mAutoCaptchaCallback.onReturnCaptcha(matchStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns, so the cursor is released each
            // time.
            AppCommonUtil.closeCursor(smsCur);
        }
    }
}
