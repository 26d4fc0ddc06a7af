// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds columns to a model's table on upgrade. Subclasses call {@link #addColumn} in
 * {@link #onPreMigrate()}. A table not yet in the database is left alone: it is created later
 * from its adapter's creation query, which already has every column.
 */
public class AlterTableMigration<T> {

    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public void onPreMigrate() {
    }

    public void onPostMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnDefinitions.add(QueryBuilder.quoteIfNeeded(columnName) + " " + type.name());
        return this;
    }

    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.findModelAdapter(table).getTableName();
        try (Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{QueryBuilder.stripQuotes(tableName)})) {
            if (!cursor.moveToFirst()) {
                return;
            }
        }
        for (String column : columnDefinitions) {
            database.execSQL("ALTER TABLE " + QueryBuilder.quoteIfNeeded(tableName) + " ADD COLUMN " + column);
        }
    }
}
