// Stand-in for the AMap location SDK (AMapLocationClient): no location service here. startLocation
// answers on the main thread with no fix (a non-zero error code), unless the system property
// amap.fix = "lat,lng,city,district,address" gives the fix to report.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final int ERROR_NO_FIX = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reports once per call here, while AMap's client keeps reporting at its interval until
     * stopLocation unless the option asks for a single fix.
     */
    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    static AMapLocation locate() {
        String fix = System.getProperty("amap.fix");
        if (fix != null) {
            String[] parts = fix.split(",", 5);
            if (parts.length == 5) {
                try {
                    return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                            parts[2].trim(), parts[3].trim(), parts[4].trim());
                } catch (NumberFormatException ignored) {
                    // falls through to "no fix"
                }
            }
        }
        return new AMapLocation(ERROR_NO_FIX, "no location service");
    }
}
