/*
 * All manager subclasses share one SQLiteOpenHelper for the whole process. Each manager's
 * sqliteDB() returns that helper's writable database, which is opened on first use and, when the
 * file is new, gets the three tables.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The IM demo's local database (ucs_im.db): login users, their settings and the enterprise contacts. */
public abstract class AbsDBManager {
    /**
     * Static, so every subclass instance works on the same database connection; only the first
     * constructor sets it.
     */
    private static Helper helper;

    protected AbsDBManager(Context context) {
        synchronized (AbsDBManager.class) {
            // The application context is preferred so the long-lived helper does not hold on to an
            // activity. The class lock stops two managers created at the same time from building
            // two helpers.
            if (helper == null) helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public SQLiteDatabase sqliteDB() {
        return helper.getWritableDatabase();
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // The file name and version number decide when onCreate runs: once, on a database that
            // has no tables yet.
            super(context, "ucs_im.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // account is the primary key, so a second row for the same account conflicts.
            db.execSQL("CREATE TABLE userinfo (account TEXT PRIMARY KEY, name TEXT, loginStatus INTEGER, defaultLogin INTEGER, password TEXT)");
            db.execSQL("CREATE TABLE usersetting (account TEXT PRIMARY KEY, newMessageNotify INTEGER, sound INTEGER, vibrate INTEGER)");
            db.execSQL("CREATE TABLE enterprise_contacts (cid TEXT, cname TEXT, sid TEXT, sname TEXT, sub_sid TEXT, sub_sname TEXT, eid TEXT, ename TEXT, esex TEXT, eduty TEXT, emobile TEXT, portraituri TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
