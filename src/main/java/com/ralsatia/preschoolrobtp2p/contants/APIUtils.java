/*
 * Request helpers for the app server: the token and language query map that many APIService calls
 * take as @QueryMap, and a runtime check for storage permission.
 */
package com.ralsatia.preschoolrobtp2p.contants;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_utils.LanguageHelper;

import java.util.HashMap;
import java.util.Map;

public class APIUtils {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Query parameters every app-server call carries: the login token and the language. */
    public static HashMap<String, Object> toMap(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        String token = Account.getLoginToken();
        // A missing token is sent as an empty string, so the key is always present.
        map.put("token", token == null ? "" : token);
        map.put("language", LanguageHelper.getLocalLanguageForUserCenter());
        return map;
    }

    /** Asks for storage access when it is not granted yet. */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but both are requested. The answer arrives later
        // in the activity's onRequestPermissionsResult with request code 1.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, STORAGE, 1);
        }
    }
}
