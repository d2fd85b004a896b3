/*
 * Holds the settings for opening a database in public final fields that are set once in the
 * constructor. It has no behavior. The fields cover the context, name, open-helper callbacks,
 * journal mode, conflict strategy, query and transaction executors, an intent, main-thread and
 * multi-instance flags, listeners, migrationsNotRequired, type converters and auto-migrations.
 */
package com;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class ConnectionOptions {
    public final List<DatabaseConfig.Listener> listeners;

    public final boolean multiInstanceInvalidation;
    @NotNull
    public final DatabaseConfig.JournalMode journalMode;
    @NotNull
    public final Context context;
    @NotNull
    public final SqliteHelper.Callbacks callbacks;
    public final Intent intent;
    public final String name;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final boolean copyOnWrite;
    @NotNull
    public final DatabaseConfig.ConflictStrategy conflictStrategy;
    @NotNull
    public final Executor queryExecutor;
    @NotNull
    public final Executor transactionExecutor;
    public final boolean allowMainThreadQueries;
    public final Set<Integer> migrationsNotRequired;
    @NotNull
    public final List<Object> typeConverters;
    @NotNull
    public final List<AutoMigration> autoMigrations;

    /**
     * The caller's list and set objects are assigned directly rather than copied, so later changes
     * to them show through these fields. A LinkedHashSet keeps its insertion order.
     */
    public ConnectionOptions(@NotNull Context context, String name, @NotNull SqliteHelper.Callbacks callbacks, @NotNull DatabaseConfig.JournalMode journalMode, ArrayList listeners, boolean copyOnWrite, @NotNull DatabaseConfig.ConflictStrategy conflictStrategy, @NotNull Executor queryExecutor, @NotNull Executor transactionExecutor, Intent intent, boolean allowMainThreadQueries, boolean multiInstanceInvalidation, LinkedHashSet migrationsNotRequired, @NotNull ArrayList typeConverters, @NotNull ArrayList autoMigrations) {
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
        this.journalMode = journalMode;
        this.listeners = listeners;
        this.copyOnWrite  = copyOnWrite;
        this.conflictStrategy = conflictStrategy;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = intent;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.migrationsNotRequired = migrationsNotRequired;
        this.typeConverters = typeConverters;
        this.autoMigrations = autoMigrations;
    }
}
