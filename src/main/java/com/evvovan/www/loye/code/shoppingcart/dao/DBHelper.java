/*
 * Keeps one process-wide SQLite helper for the cart database, at version 1, with a single cart
 * table of line id and goods count. init creates the helper once; later calls are ignored.
 */
package com.evvovan.www.loye.code.shoppingcart.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The cart's local database (shopping_cart.db), opened once by the cart screen. */
public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper sInstance;

    private DBHelper(Context context) {
        super(context, "shopping_cart.db", null, 1);
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            // Holding the application context means the helper does not keep the calling activity
            // alive.
            sInstance = new DBHelper(context.getApplicationContext());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cart (id INTEGER PRIMARY KEY, goods_num INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
