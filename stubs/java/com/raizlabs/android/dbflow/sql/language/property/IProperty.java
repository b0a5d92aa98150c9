// Stand-in for DBFlow 4 (IProperty): a column as it appears in SQL.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
