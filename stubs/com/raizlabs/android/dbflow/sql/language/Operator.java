// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A comparison of one column with bound values: "= ?", "IS NULL" or "IN (?, ...)". */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final List<Object> values;

    private Operator(String columnName, String operation, List<Object> values) {
        this.columnName = columnName;
        this.operation = operation;
        this.values = values;
    }

    public static <T> Operator<T> equal(String columnName, T value) {
        List<Object> values = new ArrayList<>();
        values.add(value);
        return new Operator<>(columnName, "=", values);
    }

    public static <T> Operator<T> in(String columnName, Collection<T> values) {
        return new Operator<>(columnName, "IN", new ArrayList<Object>(values));
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(QueryBuilder.quoteIfNeeded(columnName));
        if ("=".equals(operation)) {
            if (values.get(0) == null) {
                sql.append(" IS NULL");
            } else {
                sql.append("=?");
                // Each value goes into args behind a "?" placeholder. The library's operator
                // instead writes the value, escaped, into the SQL text itself.
                args.add(values.get(0));
            }
            return;
        }
        sql.append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
            args.add(values.get(i));
        }
        sql.append(')');
    }
}
