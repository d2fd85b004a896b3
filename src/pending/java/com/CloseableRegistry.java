/*
 * Collects AutoCloseables to be closed together later. Some are kept in an insertion-ordered set
 * and some in an insertion-ordered map by key, and both collections are guarded by the lock
 * object. Once isClosed is true, each new addition is closed at once instead of being stored.
 * Constructors can register a coroutine scope wrapper under a fixed job key and can seed the set
 * from varargs.
 */
package com;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CloseableRegistry {
    @NotNull
    public final Assertions lock;
    /**
     * The field is volatile so that the add methods can see a closed flag set on another thread
     * without taking the lock.
     */
    public volatile boolean isClosed;
    @NotNull
    public final LinkedHashMap keyedCloseables;
    @NotNull
    public final LinkedHashSet closeables;

    public CloseableRegistry() {
        lock = new Assertions(15);
        keyedCloseables = new LinkedHashMap();
        closeables = new LinkedHashSet();
    }

    public CloseableRegistry(@NotNull CoroutineScope2 scope) {
        lock = new Assertions(15);
        keyedCloseables = new LinkedHashMap();
        closeables = new LinkedHashSet();
        // The scope's context is wrapped in a new CoroutineScope stored under a fixed key. A later
        // keyed add with the same key replaces that wrapper and closes it.
        addKeyedCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
                new CoroutineScope(scope.getCoroutineContext()));
    }

    public CloseableRegistry(@NotNull CoroutineScope2 scope, @NotNull AutoCloseable... closeables) {
        lock = new Assertions(15);
        keyedCloseables = new LinkedHashMap();
        this.closeables = new LinkedHashSet();
        addKeyedCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
                new CoroutineScope(scope.getCoroutineContext()));
        // The varargs are added after the keyed scope. Duplicates collapse because the target is a
        // set.
        MutableCollectionUtils.addAllArray(this.closeables, closeables);
    }

    public CloseableRegistry(@NotNull AutoCloseable... closeables) {
        lock = new Assertions(15);
        keyedCloseables = new LinkedHashMap();
        LinkedHashSet _closeables = new LinkedHashSet();
        MutableCollectionUtils.addAllArray(_closeables, closeables);
        this.closeables = _closeables;
    }

    public final void addCloseable(@NotNull AutoCloseable closeable) {
        // The flag is checked before the lock is taken, so an item added while closed is closed
        // immediately and never stored.
        if (isClosed) {
            closeQuietly(closeable);
            return;
        }
        synchronized (lock) {
            closeables.add(closeable);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void addKeyedCloseable(@NotNull String key, @NotNull AutoCloseable closeable) {
        if (isClosed) {
            closeQuietly(closeable);
            return;
        }
        AutoCloseable previous;
        synchronized (lock) {
            // put returns the earlier closeable for this key, or null if there was none.
            previous = (AutoCloseable) keyedCloseables.put(key, closeable);
        }
        // The replaced closeable is closed outside the lock. closeQuietly ignores null, so the
        // first add for a key closes nothing.
        closeQuietly(previous);
    }

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                // Any checked exception from the helper is rethrown wrapped in a RuntimeException.
                ListToStringBuilder.closeQuietly(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
