/*
 * Creates and versions the local "medianwin.db" database, which holds one table, "wechat", with a
 * row per chat message. The table is created on first open. When DATABASE_VERSION differs from the
 * stored version, onUpgrade drops and rebuilds the table.
 */
package com.velnerex.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ElreriaSQLiteOpenHelper extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "medianwin.db";

    private static final String INT = " int";
    private static final String INTEGER = " INTEGER";

    private static final String VAR_CHAR_TYPE_1 = " VARCHAR(1)";
    private static final String VAR_CHAR_TYPE_5 = " VARCHAR(5)";
    private static final String VAR_CHAR_TYPE_10 = " VARCHAR(10)";
    private static final String VAR_CHAR_TYPE_20 = " VARCHAR(20)";
    private static final String VAR_CHAR_TYPE_30 = " VARCHAR(30)";
    private static final String VAR_CHAR_TYPE_32 = " VARCHAR(32)";
    private static final String VAR_CHAR_TYPE_100 = " VARCHAR(100)";
    private static final String TEXT_TYPE = " TEXT";
    private static final String CHAR_TYPE_1 = " CHAR(1)";
    private static final String COMMA_SEP = ",";


    /**
     * read, receive, send and isaudio hold 1 or 0 as written by ElreriaDBUtils. _id is an INTEGER
     * PRIMARY KEY, so SQLite assigns it when an insert leaves it out.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + "wechat" + " (" +
                    "_id" + " INTEGER PRIMARY KEY," +
                    "userid" + TEXT_TYPE + COMMA_SEP +
                    "deviceid" + TEXT_TYPE + COMMA_SEP +
                    "read" + INT + COMMA_SEP +
                    "receive" + INT + COMMA_SEP +
                    "send" + INT + COMMA_SEP +
                    "isaudio" + INT + COMMA_SEP +
                    "content" +TEXT_TYPE + COMMA_SEP +
                    "time" + INTEGER +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + "wechat";

    public ElreriaSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The name and version arguments are ignored; the database is always DATABASE_NAME at
     * DATABASE_VERSION, with only the cursor factory passed through.
     */
    public ElreriaSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Discard the data and start over
        db.execSQL(SQL_DELETE_ENTRIES);
        // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install, but
        // every stored message is lost.
        onCreate(db);
    }

}
