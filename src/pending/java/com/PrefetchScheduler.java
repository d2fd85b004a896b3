/*
 * Turns lazy-layout prefetch requests into entries for the scheduler held by the root
 * ListenerEvent. schedulePrefetch builds an Entry tied to the shared scheduleQueue, sets its
 * constraints and hands it to that scheduler. PrefetchItem uses the same root to collect nested
 * requests in its pending list. While root is null, no request creates an entry.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PrefetchScheduler {
    public PrefetchHandleProvider parentContext;
    public Function1<? super NestedPrefetchScope, Unit> onPrefetch;
    @NotNull
    public final ScheduleQueue scheduleQueue = new ScheduleQueue();
    public ListenerEvent root;
    public int firstIndex = -1;
    public int lastIndex = -1;
    public int generation;

    public PrefetchScheduler() {}

    @LegacyApi
    public PrefetchScheduler(PrefetchHandleProvider parentContext, Function1<? super NestedPrefetchScope, Unit> onPrefetch) {
        this();
        this.parentContext = parentContext;
        this.onPrefetch = onPrefetch;
    }

    public final class PrefetchItem implements NestedPrefetchScope {
        public final int index;
        @NotNull
        public final ArrayList pending = new ArrayList();

        public PrefetchItem(int i) {
            this.index = i;
        }

        @Override
        public final void prefetch(int i) {
            // A null root drops the request silently. Otherwise an Entry with no callback is
            // appended to pending and is not submitted to the scheduler here.
            ListenerEvent d = PrefetchScheduler.this.root;
            if (d != null) {
                ArrayList arrayList = this.pending;
                ScheduleQueue queue = PrefetchScheduler.this.scheduleQueue;
                PrefetchHandleProvider provider = d.scheduler;
                arrayList.add(d.new Entry(i, queue, provider instanceof PriorityPrefetcher ? (PriorityPrefetcher) provider : null, null));
            }
        }

        @Override
        public final int getIndex() {
            return this.index;
        }
    }

    public interface RequestScope {
        int getCount();

        long getOffset(int i);
    }

    public interface Handle {
        void complete();

        void cancel();
    }

    @NotNull
    public final Handle schedulePrefetch(int i, long j, boolean z, Function1<? super RequestScope, Unit> function1) {
        ListenerEvent listenerEvent = this.root;
        // Before root is set, callers get the shared NoOpPrefetchHandle instead of a live entry.
        if (listenerEvent == null) {
            return NoOpPrefetchHandle.INSTANCE;
        }
        PrefetchHandleProvider provider = listenerEvent.scheduler;
        ListenerEvent.Entry entry = listenerEvent.new Entry(i, this.scheduleQueue, provider instanceof PriorityPrefetcher ? (PriorityPrefetcher) provider : null, function1);
        entry.constraints = new ConstraintsUtils(j);
        // z chooses scheduleUrgent over scheduleNormal, but only for a PriorityPrefetcher; any
        // other provider gets plain schedule and z has no effect.
        if (provider instanceof PriorityPrefetcher) {
            if (z) {
                ((PriorityPrefetcher) provider).scheduleUrgent(entry);
            } else {
                ((PriorityPrefetcher) provider).scheduleNormal(entry);
            }
        } else {
            provider.schedule(entry);
        }
        TraceHelper.setCounter(i, "compose:lazy:schedule_prefetch:index");
        // The Entry itself is the returned Handle, so the caller completes or cancels that same
        // scheduled entry.
        return entry;
    }
}
