// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

/** A typed column; builds the conditions used in where clauses. */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getNameAsString() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> is(T value) {
        return Operator.equal(columnName, value);
    }

    public Operator<T> eq(T value) {
        return Operator.equal(columnName, value);
    }

    public Operator<T> in(Collection<T> values) {
        return Operator.in(columnName, values);
    }

    @Override
    public String toString() {
        return getNameAsString();
    }
}
