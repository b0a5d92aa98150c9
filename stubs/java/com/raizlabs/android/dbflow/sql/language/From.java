// Stand-in for DBFlow 4 (From): the table a Select, count or Delete works on; conditions follow.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends Where<T> {
    From(Kind kind, Class<T> table) {
        super(kind, table);
    }
}
