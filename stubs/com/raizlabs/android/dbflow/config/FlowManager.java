// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry point: {@code FlowManager.init(context, AppDatabase.class)} opens the given @Database
 * classes. With no annotation processor, a model class X is served by the adapter class
 * "X_Table" beside it (a ModelAdapter with a DatabaseDefinition constructor); its table lives in
 * the first database given to init and is created with the adapter's creation query on first use.
 */
public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new LinkedHashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    /** Opens the databases; init with another application context starts afresh. */
    public static synchronized void init(Context context, Class<?>... databaseClasses) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != FlowManager.context) {
            databases.clear();
            adapters.clear();
            FlowManager.context = app;
        }
        for (Class<?> databaseClass : databaseClasses) {
            if (!databases.containsKey(databaseClass)) {
                databases.put(databaseClass, new DatabaseDefinition(FlowManager.context, databaseClass));
            }
        }
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = databases.get(databaseClass);
        if (definition == null) {
            throw new IllegalStateException("Database " + databaseClass.getName() + " was not given to FlowManager.init");
        }
        return definition;
    }

    /** The database that holds a model's table: the first one given to init. */
    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (databases.isEmpty()) {
            throw new IllegalStateException("No @Database was given to FlowManager.init; needed for " + table.getName());
        }
        return databases.values().iterator().next();
    }

    /** The model's adapter, without touching the database (migrations use it for the table name). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> findModelAdapter(Class<T> table) {
        ModelAdapter<?> adapter = adapters.get(table);
        if (adapter == null) {
            String adapterName = table.getName() + "_Table";
            try {
                adapter = (ModelAdapter<?>) Class.forName(adapterName, true, table.getClassLoader())
                        .getConstructor(DatabaseDefinition.class).newInstance(getDatabaseForTable(table));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No model adapter " + adapterName + " for " + table.getName(), e);
            }
            adapters.put(table, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    /** The model's adapter, its table created if this is the first use. */
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = findModelAdapter(table);
        adapter.getDatabaseDefinition().ensureTable(adapter.getTableName(), adapter.getCreationQuery());
        return adapter;
    }
}
