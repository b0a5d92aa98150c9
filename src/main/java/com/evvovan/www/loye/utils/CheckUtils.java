/*
 * Validates a phone form: mobile number, verification code, then password and its confirmation.
 * Each check shows its own toast and returns false.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;
import android.text.TextUtils;

/** Form checks; each toasts what is wrong and returns false. */
public class CheckUtils {

    public static boolean isMobile(Context context, String mobile) {
        // matches needs the whole string, so exactly 1 followed by ten digits passes; ten digits
        // in all, or a +86 prefix, fails.
        if (TextUtils.isEmpty(mobile) || !mobile.matches("1\\d{10}")) {
            ToastUtils.showShort(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean isVerifyCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(context, "请输入验证码");
            return false;
        }
        return true;
    }

    public static boolean isPasswordSame(Context context, String password, String confirm) {
        // Only the length is checked: six or more characters of any kind.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShort(context, "密码至少6位");
            return false;
        }
        // A null confirm makes equals return false, so it is reported as a mismatch.
        if (!password.equals(confirm)) {
            ToastUtils.showShort(context, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    public static boolean checkInput(Context context, String mobile, String code, String password, String confirm) {
        // && short-circuits, so the checks run in order and stop at the first failure, showing at
        // most one toast.
        return isMobile(context, mobile) && isVerifyCode(context, code) && isPasswordSame(context, password, confirm);
    }
}
