// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One database, described by a class annotated with {@link Database}: the SQLite file
 * "name.db" at the given version. Tables are created on first use (FlowManager); upgrading runs
 * the {@link Migration} classes nested in the database class whose version lies in (old, new].
 */
public class DatabaseDefinition {

    private final Class<?> databaseClass;
    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();

    public DatabaseDefinition(Context context, Class<?> databaseClass) {
        Database database = databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(databaseClass + " is not annotated with @Database");
        }
        this.databaseClass = databaseClass;
        this.helper = new SQLiteOpenHelper(context, database.name() + ".db", null, database.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Each table is created by its adapter's creation query when first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(new DatabaseWrapper(db), oldVersion, newVersion);
            }
        };
    }

    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    /** Runs a table's creation query once per process. */
    synchronized void ensureTable(String tableName, String creationQuery) {
        if (createdTables.add(tableName)) {
            getWritableDatabase().execSQL(creationQuery);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void migrate(DatabaseWrapper db, int oldVersion, int newVersion) {
        List<Class<?>> migrations = new ArrayList<>();
        for (Class<?> nested : databaseClass.getDeclaredClasses()) {
            Migration migration = nested.getAnnotation(Migration.class);
            if (migration != null && migration.database() == databaseClass
                    && migration.version() > oldVersion && migration.version() <= newVersion) {
                migrations.add(nested);
            }
        }
        Collections.sort(migrations, (a, b) -> Integer.compare(a.getAnnotation(Migration.class).version(),
                b.getAnnotation(Migration.class).version()));
        for (Class<?> migrationClass : migrations) {
            if (!AlterTableMigration.class.isAssignableFrom(migrationClass)) {
                continue;
            }
            try {
                Class<?> table = tableOf(migrationClass);
                AlterTableMigration migration = (AlterTableMigration) migrationClass
                        .getConstructor(Class.class).newInstance(table);
                migration.onPreMigrate();
                migration.migrate(db);
                migration.onPostMigrate();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot run migration " + migrationClass.getName(), e);
            }
        }
    }

    /** The model class T of a migration declared as {@code extends AlterTableMigration<T>}. */
    private static Class<?> tableOf(Class<?> migrationClass) {
        for (Class<?> c = migrationClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == AlterTableMigration.class) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException(migrationClass + " names no table type");
    }
}
