/*
 * Checks the installed version against the CMS and reacts on the UI thread. checkVersion reads the
 * local version name and then asks MWAccountAPI for the latest client version. The callback
 * compares the two with compareVersions. A newer remote version opens a dialog whose confirm
 * button views the download address, while an equal or older one shows a toast only for manual
 * checks. Failures are only logged.
 */
package com.elreria.loye.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elreria.loye.utils.MyLog;
import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;

/**
 * Asks the CMS for the app's latest version; when it is newer than this one, offers to open its
 * download address. With type "m" (asked by the user) an up-to-date app is told so.
 */
public class APPVersionUpdate {
    private final Activity activity;

    public APPVersionUpdate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares dotted versions piece by piece and pads the shorter one with "0". So "1.2" equals
     * "1.2.0", and "1.2.10" is newer than "1.2.9" because 10 > 9.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            // Pieces of up to 18 digits fit in a long and compare as numbers. Anything else falls
            // back to string order, so "10" against "9b" sorts "10" first.
            int c = p.matches("\\d{1,18}") && q.matches("\\d{1,18}")
                    ? Long.valueOf(p).compareTo(Long.valueOf(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public void checkVersion(final String type) {
        final String localVersion = OperateUtil.getVersionName();
        MWAccountAPI.getInstance().getAppVersionWithClientType(0, new CMSRequestAppVersionHandler() {
            @Override
            public void onAppVersion(int result, String productVersion, final String clientVersion, final String downloadUrl) {
                // A non-zero result is logged and ends the check with no dialog or toast, even for
                // a manual check.
                if (result != 0) {
                    MyLog.e("APPVersionUpdate: result=" + result);
                    return;
                }
                final boolean newer = compareVersions(localVersion, clientVersion) < 0;
                // The dialog and the toast are built on the UI thread, as Android requires for
                // views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (newer) {
                            new AlertDialog.Builder(activity).setTitle("发现新版本 " + clientVersion)
                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                                        }
                                    })
                                    .setNegativeButton("取消", null).show();
                        } else if ("m".equals(type)) {
                            mwToaster.show("已是最新版本");
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                MyLog.e("APPVersionUpdate: error=" + errorCode + "," + message);
            }
        });
    }
}
