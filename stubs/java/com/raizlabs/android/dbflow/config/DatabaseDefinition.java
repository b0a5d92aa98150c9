// Stand-in for DBFlow 4 (DatabaseDefinition): one SQLite database file, named by the database class's
// static NAME field (else its simple name) and versioned by its static VERSION field (else 1).
// Tables are created when their model adapter is first used (see FlowManager).
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.Field;

public class DatabaseDefinition {
    private final String databaseName;
    private final SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, Class<?> databaseClass) {
        databaseName = String.valueOf(constant(databaseClass, "NAME", databaseClass.getSimpleName()));
        int version = ((Number) constant(databaseClass, "VERSION", 1)).intValue();
        helper = new SQLiteOpenHelper(context, databaseName + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static Object constant(Class<?> type, String name, Object fallback) {
        try {
            Field field = type.getField(name);
            Object value = field.get(null);
            return value != null ? value : fallback;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return fallback;
        }
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    synchronized void close() {
        helper.close();
        wrapper = null;
    }
}
