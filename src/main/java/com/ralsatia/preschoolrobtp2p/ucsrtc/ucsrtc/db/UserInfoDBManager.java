/*
 * Keeps one lazily created manager over the shared database. insert() saves an account, and when
 * that account is saved as logged in it first marks every stored account as logged out. As long as
 * rows are only written through insert(), getCurrentLoginUser() therefore finds at most one row
 * with loginStatus 1.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserInfo;

/** IM accounts stored on this phone; the one with loginStatus 1 is the current login. */
public class UserInfoDBManager extends AbsDBManager {
    private static UserInfoDBManager instance;

    private UserInfoDBManager() {
        super(MainApplication.getInstance().getContext());
    }

    /**
     * synchronized, so callers on several threads all get the same single instance.
     */
    public static synchronized UserInfoDBManager getInstance() {
        if (instance == null) instance = new UserInfoDBManager();
        return instance;
    }

    public void insert(UserInfo user, String password) {
        SQLiteDatabase db = sqliteDB();
        // Clears the flag on all rows before writing. Example: saving B with status 1 while A
        // holds 1 leaves A at 0 and B at 1.
        if (user.getLoginStatus() == 1) db.execSQL("UPDATE userinfo SET loginStatus = 0");
        ContentValues v = new ContentValues();
        v.put("account", user.getAccount());
        v.put("name", user.getName());
        v.put("loginStatus", user.getLoginStatus());
        v.put("defaultLogin", user.getDefaultLogin());
        v.put("password", password);
        // CONFLICT_REPLACE replaces an existing row with the same account instead of failing.
        db.insertWithOnConflict("userinfo", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public UserInfo getCurrentLoginUser() {
        // try-with-resources closes the cursor even if reading fails.
        try (Cursor c = sqliteDB().rawQuery("SELECT account, name, loginStatus, defaultLogin FROM userinfo WHERE loginStatus = ?", new String[]{"1"})) {
            // Returns null when no account is logged in; the password column is never read back.
            return c.moveToFirst() ? new UserInfo(c.getString(0), c.getString(1), c.getInt(2), c.getInt(3)) : null;
        }
    }
}
