/*
 * Base for a value that subclasses load and watch, guarded by lock and paired with a set of
 * listeners. setValue stores a changed value and hands a snapshot of listeners to a background
 * executor for notification. Removing the last listener calls stopListening while the lock is
 * held.
 */
package com;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class CachedValueHolder<T> {
    @NotNull
    public final Context appContext;
    @NotNull
    public final BackgroundExecutors dispatcher;
    @NotNull
    public final Object lock;
    @NotNull
    public final LinkedHashSet<ValueListener<T>> listeners;
    public T value;

    public CachedValueHolder(@NotNull Context context, @NotNull BackgroundExecutors executors) {
        this.lock = new Object();
        this.dispatcher = executors;
        // Keeps the application context rather than the one passed in, so a short-lived context is
        // not retained.
        this.appContext = context.getApplicationContext();
        // LinkedHashSet keeps registration order and ignores duplicates.
        this.listeners = new LinkedHashSet<>();
    }

    public abstract T loadValue();

    public final void removeListener(@NotNull TrackedListener listener) {
        synchronized (this.lock) {
            // stopListening runs only when this removal empties the set; removing an absent
            // listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                this.stopListening();
            }
        }
    }

    public abstract void startListening();

    public abstract void stopListening();

    public final void setValue(T t) {
        synchronized (this.lock) {
            T current = this.value;
            // A null current value always counts as a change; otherwise equals decides, so an
            // equal value notifies no one.
            if (current == null || !current.equals(t)) {
                this.value = t;
                // Listeners are notified from a snapshot so they may unregister while being called.
                List snapshot = CollectionsKt.f0(this.listeners);
                // Notification runs later on the dispatcher's executor, not in this call, with the
                // snapshot and this holder.
                this.dispatcher.executor.execute(new ListenerDispatchTask(4, snapshot, this));
            }
        }
    }
}
