// Stand-in for DBFlow 4 (Where): a SELECT, SELECT COUNT(*) or DELETE on one model's table, with its
// conditions (values bound as parameters), grouping and order; runs on the model's database.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    enum Kind { SELECT, COUNT, DELETE }

    private final Kind kind;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<IProperty> groupBy = new ArrayList<>();
    private final List<OrderBy> orderBy = new ArrayList<>();

    Where(Kind kind, Class<T> table) {
        this.kind = kind;
        this.table = table;
    }

    public Where<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    public Where<T> and(SQLOperator operator) {
        conditions.and(operator);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property);
        }
        return this;
    }

    public Where<T> orderBy(OrderBy order) {
        orderBy.add(order);
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private String build(List<String> args) {
        StringBuilder sql = new StringBuilder();
        switch (kind) {
            case COUNT:
                sql.append("SELECT COUNT(*) FROM ");
                break;
            case DELETE:
                sql.append("DELETE FROM ");
                break;
            default:
                sql.append("SELECT * FROM ");
                break;
        }
        sql.append(adapter().getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (!groupBy.isEmpty()) {
            sql.append(" GROUP BY ");
            for (int i = 0; i < groupBy.size(); i++) {
                sql.append(i > 0 ? "," : "").append(groupBy.get(i).getQuery());
            }
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orderBy.size(); i++) {
                sql.append(i > 0 ? "," : "").append(orderBy.get(i).getQuery());
            }
        }
        return sql.toString();
    }

    /**
     * Here the values of the conditions are gathered in args and bound as '?' parameters, and
     * execute() binds them the same way, whereas DBFlow itself escapes each value and writes it
     * into the SQL text.
     */
    private FlowCursor query(DatabaseWrapper db) {
        List<String> args = new ArrayList<>();
        String sql = build(args);
        return db.rawQuery(sql, args.toArray(new String[0]));
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = adapter();
        List<T> result = new ArrayList<>();
        FlowCursor cursor = query(FlowManager.getWritableDatabaseForTable(table));
        try {
            while (cursor.moveToNext()) {
                result.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public T querySingle() {
        ModelAdapter<T> adapter = adapter();
        FlowCursor cursor = query(FlowManager.getWritableDatabaseForTable(table));
        try {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        adapter();
        Cursor cursor = query(FlowManager.getWritableDatabaseForTable(table));
        try {
            if (kind == Kind.COUNT) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper db) {
        adapter();
        Cursor cursor = query(db);
        try {
            if (kind == Kind.COUNT) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        adapter();
        List<String> args = new ArrayList<>();
        String sql = build(args);
        FlowManager.getWritableDatabaseForTable(table).execSQL(sql, args.toArray());
    }
}
