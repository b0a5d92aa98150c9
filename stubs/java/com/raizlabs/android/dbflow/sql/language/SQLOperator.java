// Stand-in for DBFlow 4 (SQLOperator): a condition that writes itself as SQL with '?' placeholders
// and hands over the values to bind.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
