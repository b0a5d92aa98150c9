/*
 * Reads each account's notification settings from the shared database through a single lazily made
 * manager. An account with no stored row gets UserSetting's defaults.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db;

import android.database.Cursor;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserSetting;

/** Notification settings per IM account (all on until changed). */
public class UserSettingsDbManager extends AbsDBManager {
    private static UserSettingsDbManager instance;

    private UserSettingsDbManager() {
        super(MainApplication.getInstance().getContext());
    }

    public static synchronized UserSettingsDbManager getInstance() {
        if (instance == null) instance = new UserSettingsDbManager();
        return instance;
    }

    /**
     * Never returns null. A new object with the requested account is filled from the row only when
     * one exists; otherwise every flag stays true.
     */
    public UserSetting getById(String account) {
        UserSetting s = new UserSetting();
        s.account = account;
        try (Cursor c = sqliteDB().rawQuery("SELECT newMessageNotify, sound, vibrate FROM usersetting WHERE account = ?", new String[]{account})) {
            if (c.moveToFirst()) {
                // Flags are stored as integers, and any non-zero value counts as on.
                s.newMessageNotify = c.getInt(0) != 0;
                s.sound = c.getInt(1) != 0;
                s.vibrate = c.getInt(2) != 0;
            }
        }
        return s;
    }
}
