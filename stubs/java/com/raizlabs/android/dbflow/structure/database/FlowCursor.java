// Stand-in for DBFlow 4 (FlowCursor): a cursor that reads columns by name, with a default for NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = getColumnIndex(columnName);
        if (index < 0 || isNull(index)) {
            return defValue;
        }
        return getString(index);
    }
}
