// Stand-in for DBFlow 4 (SQLiteType): SQLite column types.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
