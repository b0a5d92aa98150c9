// Stand-in for DBFlow 4 (Operator): "column = value", with the value bound as a parameter. A null
// value is written as "= NULL", which, as in SQL, matches no row.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append(column);
        if (value == null) {
            sql.append("=NULL");
        } else {
            // Bound as a parameter; DBFlow inlines the escaped value instead.
            sql.append("=?");
            args.add(String.valueOf(value));
        }
    }
}
