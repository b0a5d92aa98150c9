// Stand-in for DBFlow 4 (Select): SELECT * (or COUNT(*) through SQLite.selectCountOf()).
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final boolean count;

    public Select() {
        this(false);
    }

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(count ? Where.Kind.COUNT : Where.Kind.SELECT, table);
    }
}
