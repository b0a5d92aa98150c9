/*
 * Talks to the IM SDK and delivers results asynchronously. loginByToken reports progress as codes
 * on the given handler, and the contacts call answers through a callback on the main thread.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

import android.os.Handler;

import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserInfoDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserInfo;
import com.ucsrtctcp.UCSManager;

/** IM REST calls: sign-in with a stored token: reports 8 (started), then 10 (signed in, stored as the current user) or -1 to the handler. */
public class RestTools {
    public static void loginByToken(String userId, Handler handler, String token) {
        // 8 is sent before any check, so the handler always sees it first, even when the token is
        // missing.
        handler.sendEmptyMessage(8);
        if (token == null || token.isEmpty()) {
            handler.sendEmptyMessage(-1);
            return;
        }
        // The result arrives in the SDK's callback. On success the user id fills both account and
        // name and is saved as logged in and as the default login.
        UCSManager.connect(token, reason -> {
            if (reason.getReason() == UCSManager.LOGIN_OK) {
                UserInfoDBManager.getInstance().insert(new UserInfo(userId, userId, 1, 1), "");
                handler.sendEmptyMessage(10);
            } else {
                handler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * The enterprise contacts of a company from the IM service. The IM service here (a stand-in
     * that cannot be reached) gives no answer, which the caller treats as a failed update.
     */
    public static void getCompContractInfoFromNetWork(String companyId, HttpUtils.CallBack callBack) {
        // Posting defers the callback, so it never runs before this method returns.
        new Handler(android.os.Looper.getMainLooper()).post(() -> callBack.onRequestComplete(""));
    }
}
