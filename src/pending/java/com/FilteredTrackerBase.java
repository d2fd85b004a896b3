/*
 * Base class for a listener that picks SnapshotSource items with accepts and stays registered with
 * a shared CachedValueHolder while any item matches. refresh rebuilds the matched list and its id
 * list, then adds this object to the holder's listener set, or removes it, under the holder's
 * lock. The holder sends new state through setValue, which stores it and notifies. Both paths
 * report to the ConstraintListener only while matches is non-empty and a listener is set.
 */
package com;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class FilteredTrackerBase<T> implements StateListener<T> {

    /**
     * Ids of the matched sources, in the same order as matches, rebuilt on each refresh.
     */
    @NotNull
    public final ArrayList keys;

    @NotNull
    public final ArrayList matches;
    public ConstraintListener listener;

    @NotNull
    public final CachedValueHolder<T> store;
    public T value;

    public interface ConstraintListener {
        void onMatched(@NotNull ArrayList list);

        void onUnmatched(@NotNull ArrayList list);
    }

    public FilteredTrackerBase(@NotNull CachedValueHolder<T> cachedValueHolder) {
        this.store = cachedValueHolder;
        this.matches = new ArrayList<>();
        this.keys = new ArrayList<>();
    }

    /**
     * A null value counts as matched; onUnmatched fires only when isAllowed rejects a non-null
     * value.
     */
    public final void notifyListener(ConstraintListener listener, T t) {
        if (this.matches.isEmpty() || listener == null) {
            return;
        }
        if (t != null && !isAllowed(t)) {
            listener.onUnmatched(this.matches);
        } else {
            listener.onMatched(this.matches);
        }
    }

    public abstract boolean accepts(@NotNull SnapshotSource snapshotSource);

    public abstract boolean isAllowed(T t);

    public final void refresh(@NotNull Iterable<SnapshotSource> iterable) {
        this.matches.clear();
        this.keys.clear();
        ArrayList matched = this.matches;
        for (Object item : iterable) {
            if (accepts((SnapshotSource) item)) {
                matched.add(item);
            }
        }
        for (SnapshotSource source : (ArrayList<SnapshotSource>) this.matches) {
            this.keys.add(source.id);
        }
        // With no matches this object leaves the holder's listener set; otherwise it stays
        // registered.
        if (this.matches.isEmpty()) {
            this.store.removeListener(this);
        } else {
            CachedValueHolder<T> holder = this.store;
            synchronized (holder.lock) {
                // add returns false if this object is already registered, so a repeated refresh
                // neither re-reads the state nor pushes it again.
                if (holder.listeners.add(this)) {
                    // The first listener starts tracking and reads the initial state.
                    if (holder.listeners.size() == 1) {
                        holder.currentState = holder.readState();
                        TrackerLogger logger = TrackerLogger.get();
                        int tag = TrackerTags.logTag;
                        Objects.toString(holder.currentState);
                        logger.getClass();
                        holder.startTracking();
                    }
                    setValue(holder.currentState);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        // Reports with the stored value, which the registration step may have just replaced; with
        // no matches it reports nothing.
        notifyListener(this.listener, this.value);
    }

    @Override
    public final void setValue(T t) {
        this.value = t;
        notifyListener(this.listener, t);
    }
}
