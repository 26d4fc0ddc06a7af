// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** SELECT ... FROM ... WHERE conditions joined with AND; values go in as bound arguments. */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from) {
        this.from = from;
    }

    /**
     * Only AND is available. The library's Where also offers or(), orderBy() and limit(), and none
     * of these exist in this stub.
     */
    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> result = new ArrayList<>();
        try (FlowCursor cursor = query(adapter, adapter.getDatabaseDefinition().getWritableDatabase(), null)) {
            while (cursor.moveToNext()) {
                result.add(adapter.loadFromCursor(cursor));
            }
        }
        return result;
    }

    /** The first matching row, or null. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        try (FlowCursor cursor = query(adapter, adapter.getDatabaseDefinition().getWritableDatabase(), "1")) {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        }
    }

    public boolean hasData() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        return hasData(adapter.getDatabaseDefinition().getWritableDatabase());
    }

    /** True when a row matches (for a count query: when the count is above 0). */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        try (FlowCursor cursor = query(adapter, wrapper, from.select.count ? null : "1")) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !from.select.count || cursor.getLong(0) > 0;
        }
    }

    private FlowCursor query(ModelAdapter<T> adapter, DatabaseWrapper wrapper, String limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(from.select.columns)
                .append(" FROM ").append(adapter.getTableName());
        List<Object> args = new ArrayList<>();
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        String[] bound = new String[args.size()];
        for (int i = 0; i < bound.length; i++) {
            Object value = args.get(i);
            bound[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        }
        return wrapper.rawQuery(sql.toString(), bound);
    }
}
