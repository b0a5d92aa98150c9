// Stand-in for DBFlow 4 (FlowManager): finds the database of a model class (its @Table database) and
// its adapter (the generated <Model>_Table class beside it), creating the table on first use. Works on
// the context given to init(), else on the running application.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> DATABASES = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    public static synchronized void init(Context newContext) {
        reset();
        context = newContext.getApplicationContext();
    }

    private static Context context() {
        Context app = currentApplication();
        // Unlike DBFlow, which throws when init() was never called, this falls back to the running
        // application and closes and drops every open database when that application changes.
        if (context == null || (app != null && app != context)) {
            reset();
            context = app;
        }
        if (context == null) {
            throw new IllegalStateException("FlowManager has no context");
        }
        return context;
    }

    private static void reset() {
        for (DatabaseDefinition definition : DATABASES.values()) {
            definition.close();
        }
        DATABASES.clear();
        ADAPTERS.clear();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        Context ctx = context();
        Table annotation = table.getAnnotation(Table.class);
        Class<?> databaseClass = annotation != null ? annotation.database() : table;
        DatabaseDefinition definition = DATABASES.get(databaseClass);
        if (definition == null) {
            definition = new DatabaseDefinition(ctx, databaseClass);
            DATABASES.put(databaseClass, definition);
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        DatabaseDefinition definition = getDatabaseForTable(model);
        ModelAdapter<T> adapter = (ModelAdapter<T>) ADAPTERS.get(model);
        if (adapter == null) {
            try {
                Class<?> tableClass = Class.forName(model.getName() + "_Table", true, model.getClassLoader());
                adapter = (ModelAdapter<T>) tableClass.getConstructor(DatabaseDefinition.class).newInstance(definition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No table adapter for " + model.getName(), e);
            }
            // Tables are created here on first adapter use, whereas DBFlow creates them all when
            // the database is first created.
            definition.getWritableDatabase().execSQL(adapter.getCreationQuery());
            ADAPTERS.put(model, adapter);
        }
        return adapter;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
