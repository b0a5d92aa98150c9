// Stand-in for DBFlow 4 (QueryBuilder): quoting of SQL names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /** Wraps a name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return "`" + name.replace(".", "`.`") + "`";
        }
        return name;
    }
}
