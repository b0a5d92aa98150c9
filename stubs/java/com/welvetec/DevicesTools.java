// Stand-in for the call-forwarding SDK's DevicesTools (outside SDK, not served): reads the SIM
// operator from the phone and hands it to the callback.
package com.welvetec;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DevicesTools {
    public interface SimOperatorCallback {
        void onSimOperator(String operator);
    }

    public static void getSimOperator(Context context, SimOperatorCallback callback) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        callback.onSimOperator(tm == null ? "" : tm.getSimOperator());
    }
}
