// Stand-in for DBFlow 4 (AlterTableMigration): collects columns in onPreMigrate() and, in migrate(),
// adds to the model's table (named after the model class) those it does not have yet.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlterTableMigration<T> {
    private final Class<T> table;
    private final List<String[]> columns = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columns.add(new String[]{columnName, type.name()});
        return this;
    }

    public void migrate(DatabaseWrapper database) {
        // DBFlow's migration runner calls onPreMigrate() before migrate(); here migrate() calls it
        // itself.
        onPreMigrate();
        String tableName = QueryBuilder.quoteIfNeeded(table.getSimpleName());
        Set<String> existing = new HashSet<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        for (String[] column : columns) {
            if (!existing.contains(column[0])) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + QueryBuilder.quoteIfNeeded(column[0]) + " " + column[1]);
            }
        }
        columns.clear();
    }
}
