// Stand-in for easypermissions 1.x (AppSettingsDialog): a dialog that says a permission was turned
// down for good and offers to open the app's system settings page.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity activity;
    private final Fragment fragment;

    private AppSettingsDialog(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Cancel only closes the dialog here, so the host gets no onActivityResult for it. In
     * easypermissions the dialog runs in a holder activity that is started for
     * DEFAULT_SETTINGS_REQ_CODE, so cancelling reports that code too.
     */
    public void show() {
        final Activity context = fragment != null ? fragment.getActivity() : activity;
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("需要权限")
                .setMessage("此功能所需的权限已被拒绝，请在应用设置中打开。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        } else {
                            activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;

        public Builder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, fragment);
        }
    }
}
