/*
 * Defines the SQLite file roobWechat.db at version 1, holding a single roobWechat table of chat
 * entries per user and device that ChatHistoryDBUtils reads and writes. onCreate runs the CREATE
 * statement when the database is first created. onUpgrade drops and recreates the table, so
 * raising DATABASE_VERSION discards all stored history.
 */
package com.elreria.loye.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WechatOpenHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "roobWechat.db";
    private static final String TEXT_TYPE = " TEXT";
    private static final String CHAR_TYPE_1 = " CHAR(1)";
    private static final String INTEGER = " INTEGER";
    private static final String INT = " int";
    private static final String VAR_CHAR_TYPE_1 = " VARCHAR(1)";
    private static final String VAR_CHAR_TYPE_10 = " VARCHAR(10)";
    private static final String VAR_CHAR_TYPE_30 = " VARCHAR(30)";
    private static final String VAR_CHAR_TYPE_32 = " VARCHAR(32)";
    private static final String VAR_CHAR_TYPE_5 = " VARCHAR(5)";
    private static final String COMMA_SEP = ",";
    private static final String VAR_CHAR_TYPE_20 = " VARCHAR(20)";
    private static final String VAR_CHAR_TYPE_100 = " VARCHAR(100)";

    /**
     * _id INTEGER PRIMARY KEY aliases SQLite's rowid, so it is assigned automatically when an
     * insert leaves it out. time is TEXT, so the "time = ?" match in updata compares strings.
     */
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE roobWechat (" +
            "_id INTEGER PRIMARY KEY," +
            "userid TEXT," +
            "deviceid TEXT," +
            "content TEXT," +
            "time TEXT," +
            "isPlay int"+ COMMA_SEP
            + "sendtype int"+ COMMA_SEP
            + "type int "
            + " )";
    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS roobWechat";

    /**
     * The name and version arguments are ignored, and DATABASE_NAME and DATABASE_VERSION are
     * always passed to the superclass.
     */
    public WechatOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    public WechatOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The drop must come first, or the CREATE TABLE in onCreate would fail on the existing
        // table.
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }
}
