/*
 * Wraps Android runtime permission requests for one Activity. Each request method stores the
 * caller's callback and checks the listed permissions. If all are already granted it calls
 * onPermissionGet at once; otherwise it asks the system for the whole group under a request code.
 * The Activity must forward its onRequestPermissionsResult to this object's method of the same
 * name, which reports granted or lost and then clears the stored callback. Only one callback is
 * stored at a time, so starting a second request before the first result arrives replaces the
 * first callback, and the first callback is never called.
 */
package com.elreria.loye.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionAdapter {
    private Activity context;
    private PermissionVerifyCallBack permissionCallback;

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult. All
     * eight codes are handled the same way, so a code only marks a result as one of this adapter's
     * requests.
     */
    private final int REQ_PERMISSION_SMS = 1;
    private final int REQ_PERMISSION_PHONE = 2;
    private final int REQ_PERMISSION_LOCATION = 3;
    private final int REQ_PERMISSION_CONTACTS = 4;
    private final int REQ_PERMISSION_CAMERA = 5;
    private final int REQ_PERMISSION_MICROPHONE = 6;
    private final int REQ_PERMISSION_STORAGE = 7;
    private final int REQ_PERMISSION_CALENDAR = 8;


    public PermissionAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Returns true only when the array is non-empty and every entry is granted. For example,
     * {GRANTED, DENIED} gives false. An empty array, which Android delivers when the request
     * interaction is cancelled, also gives false.
     */
    public boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestCalendarPermission(PermissionVerifyCallBack permissionCallback) {


        this.permissionCallback = permissionCallback;
        // Requests both calendar permissions together if either one is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED

                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                    REQ_PERMISSION_CALENDAR);
        } else {
            // When the permissions are already granted, the callback runs synchronously before
            // this method returns. The callback stays stored because no system result will arrive
            // to clear it.
            this.permissionCallback.onPermissionGet();
        }
    }


    /**
     * Camera plus microphone uses the microphone request code. That does not change the outcome,
     * because every code is handled alike.
     */
    public void requestCameraAndMicrophonePermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                    REQ_PERMISSION_MICROPHONE);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestMicrophonePermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQ_PERMISSION_MICROPHONE);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestCameraPermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.CAMERA},
                    REQ_PERMISSION_CAMERA);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestContactsPermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        // The contacts request checks and asks for GET_ACCOUNTS only.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.GET_ACCOUNTS},
                    REQ_PERMISSION_CONTACTS);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestLocationPermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        // Requests both fine and coarse location together if either one is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQ_PERMISSION_LOCATION);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestPhonePermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQ_PERMISSION_PHONE);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestStoragePermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        // Requests both write and read external storage together if either one is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQ_PERMISSION_STORAGE);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    public void requestSmsPermission(PermissionVerifyCallBack permissionCallback) {
        this.permissionCallback = permissionCallback;
        // Requests all three SMS permissions together if any one of them is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                    REQ_PERMISSION_SMS);
        } else {
            this.permissionCallback.onPermissionGet();
        }
    }

    /**
     * Must be called from the Activity's own result callback. The outcome depends only on
     * grantResults and does not read the permissions array. Codes outside the eight above are
     * ignored and leave the stored callback in place.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_SMS:
            case REQ_PERMISSION_PHONE:
            case REQ_PERMISSION_LOCATION:
            case REQ_PERMISSION_CONTACTS:
            case REQ_PERMISSION_CAMERA:
            case REQ_PERMISSION_MICROPHONE:
            case REQ_PERMISSION_STORAGE:
            case REQ_PERMISSION_CALENDAR:
                // The callback can already be null when a result arrives after an earlier result
                // has cleared it. In that case nothing is reported.
                if (permissionCallback != null) {
                    if (verifyPermissions(grantResults)) {
                        permissionCallback.onPermissionGet();
                    } else {
                        permissionCallback.onPermissionLost();
                    }
                    // Clearing the callback after reporting ensures one stored callback fires at
                    // most once through this path.
                    permissionCallback = null;
                }
                break;
        }
    }

    /**
     * Receives the outcome of a request: onPermissionGet when every permission is granted, and
     * onPermissionLost otherwise.
     */
    public interface PermissionVerifyCallBack {
        void onPermissionGet();

        void onPermissionLost();
    }
}
