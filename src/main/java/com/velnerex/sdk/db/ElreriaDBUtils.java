/*
 * Reads and writes LiveWords records in the "wechat" table that ElreriaSQLiteOpenHelper creates.
 * Each method builds its own helper from the given context and opens the database itself, so there
 * is no shared connection state between calls. Boolean fields are stored as 1 or 0 and read back
 * as true for any value above 0. insert adds a row, updata overwrites every row with a given time,
 * and queryAll returns all rows for one user and device pair.
 */
package com.velnerex.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnerex.basic.bean.LiveWords;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the "wechat" table. Each call opens a new ElreriaSQLiteOpenHelper.
 */
public class ElreriaDBUtils {

    /**
     * 插入信息
     */
    public static void insert(Context context, LiveWords words) {

        // _id is not supplied, so SQLite assigns it through the INTEGER PRIMARY KEY column.
        ElreriaSQLiteOpenHelper mDbHelper = new ElreriaSQLiteOpenHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("deviceid", words.getDeviceid());
        values.put("userid", words.getUserid());
        values.put("read", words.isRead() ? 1 : 0);
        values.put("receive", words.isReceive() ? 1 : 0);
        values.put("time", words.getTime());
        values.put("send", words.isSend() ? 1 : 0);
        values.put("content", words.getContent());
        values.put("isaudio", words.isAudio() ? 1 : 0);
        db.insert("wechat", null, values);
    }

    /**
     * 更新信息，按时间匹配记录
     */
    public static void updata(Context mContext, LiveWords words, String[] selectionArgs) {

        // Every column is overwritten, including time itself, which is taken from words rather
        // than from selectionArgs.
        ElreriaSQLiteOpenHelper mDbHelper = new ElreriaSQLiteOpenHelper(mContext);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("deviceid", words.getDeviceid());
        values.put("userid", words.getUserid());
        values.put("read", words.isRead() ? 1 : 0);
        values.put("receive", words.isReceive() ? 1 : 0);
        values.put("send", words.isSend() ? 1 : 0);
        values.put("content", words.getContent());
        values.put("isaudio", words.isAudio() ? 1 : 0);
        values.put("time", words.getTime());

        // selectionArgs must hold exactly one value for the single placeholder; every row whose
        // time equals it is changed, e.g. {"42"} matches all rows with time 42.
        String selection = "time" + " = ?";
        db.update(
                "wechat",
                values,
                selection,
                selectionArgs);
    }

    /**
     * 根据用户id和设备id查询所有信息，任一id为null时返回null
     */
    public static List<LiveWords> queryAll(Context mContext, String userid, String deviceid) {
        // Stays null when either id is null; otherwise a list is returned even if no row matches.
        List<LiveWords> words = null;
        if (userid != null && deviceid != null) {
            words = new ArrayList<LiveWords>();
            ElreriaSQLiteOpenHelper mDbHelper = new ElreriaSQLiteOpenHelper(mContext);
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            // Rows matching both the user id and the device id
            String selection = "userid" + " = ?"
                    + " and " + "deviceid" + " = ?";
            String[] selectionArgs={userid, deviceid};

            // No ordering clause is given, so rows come back in whatever order SQLite returns
            // them.
            Cursor c = db.query(
                    "wechat", null ,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );
            String cur_userid = null;
            String cur_deviceid = null;
            boolean isRd = false;
            boolean isRvd = false;
            boolean isSd = false;
            long cur_time = 0;
            String cur_cont = null;
            boolean isAudio = false;
            // moveToFirst is false for an empty result, which leaves the list empty.
            if (c.moveToFirst()) {
                do {
                    cur_userid = c.getString(c.getColumnIndexOrThrow("userid"));
                    cur_deviceid = c.getString(c.getColumnIndexOrThrow("deviceid"));
                    // Any stored value above 0 counts as true, so 1 gives true and 0 gives false.
                    if (c.getInt(c.getColumnIndexOrThrow("read")) > 0) {
                        isRd = true;
                    } else {
                        isRd = false;
                    }
                    if (c.getInt(c.getColumnIndexOrThrow("receive")) > 0) {
                        isRvd = true;
                    } else {
                        isRvd = false;
                    }
                    if (c.getInt(c.getColumnIndexOrThrow("send")) > 0) {
                        isSd = true;
                    } else {
                        isSd = false;
                    }
                    cur_time = c.getLong(c.getColumnIndexOrThrow("time"));
                    cur_cont = c.getString(c.getColumnIndexOrThrow("content"));
                    if (c.getInt(c.getColumnIndexOrThrow("isaudio")) > 0) {
                        isAudio = true;
                    } else {
                        isAudio = false;
                    }
                    words.add(new LiveWords(cur_userid, cur_deviceid, isRd, isRvd, isSd, cur_time, cur_cont, isAudio));
                } while (c.moveToNext());
            }
            c.close();
        }
        return words;
    }

}
