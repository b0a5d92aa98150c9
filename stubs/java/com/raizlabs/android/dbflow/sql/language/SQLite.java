// Stand-in for DBFlow 4 (SQLite): entry points of the query builder.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select selectCountOf() {
        return new Select(true);
    }
}
