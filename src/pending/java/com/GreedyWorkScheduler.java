/*
 * Schedules work only in the main process. Work that is due now and has no constraints starts at
 * once, and work due later is posted to a handler with a delay. Constrained work is handed to a
 * constraints watcher that reports back here. Started work is tracked by generational id in a
 * keyed store, so that cancellation, constraint changes and execution completion can stop it or
 * forget it. The set of watched work is guarded by a lock and is sent whole to the watcher after
 * each change. The first call to cancel or schedule registers this object as a listener on the
 * processor.
 */
package com;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GreedyWorkScheduler implements WorkScheduler, ConstraintsCallback, WorkExecutionListener {
    public final Context context;
    /**
     * Null until the first cancel or schedule call, which caches whether this is the main process;
     * when the value is false, both calls return early.
     */
    public Boolean hasScheduler;
    /**
     * Guards scheduledWorkIds and the watcher refresh that follows any change to it.
     */
    public final Object lock;
    public final DelayedWorkStarter delayedWorkScheduler;
    public final ConstraintsWatcher workConstraintsTracker;
    public final WorkManagerImpl workManagerConfig;
    /**
     * Specs currently waiting on constraints; the watcher is always given this whole set, never a
     * single change.
     */
    public final HashSet scheduledWorkIds = new HashSet();
    /**
     * Holds one token per generational id that this scheduler has started; the schedule methods
     * use its membership to avoid starting the same id twice.
     */
    public final KeyedEntryStore workSpecTracker = new KeyedEntryStore();
    /**
     * Set after registration as a processor listener, so the registration happens only once.
     */
    public boolean started;

    static {
        Logger2.tagWithPrefix("GreedyScheduler");
    }

    public GreedyWorkScheduler(@NonNull final Context context, @NonNull final androidx.work.a aVar, @NonNull final LocalStores localStores, @NonNull final WorkManagerImpl workManagerImpl) {
        this.context = context;
        this.workManagerConfig = workManagerImpl;
        // The watcher is built with this object as its callback, so its reports arrive in
        // onWorkChanged.
        this.workConstraintsTracker = new ConstraintsWatcher(localStores, this);
        this.delayedWorkScheduler = new DelayedWorkStarter(this, aVar.e);
        this.lock = new Object();
    }

    @Override
    public final void onExecutionFinished(@NonNull WorkGenerationalId workGenerationalId, boolean z) {
        this.workSpecTracker.remove(workGenerationalId);
        synchronized (this.lock) {
            Iterator it = this.scheduledWorkIds.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SnapshotSource shouldMerge = (SnapshotSource) it.next();
                // Specs are matched by generational id; the loop breaks right after the removal,
                // so the set is not modified while iteration continues, and the watcher gets the
                // reduced set.
                if (InternalUtils.toSnapshot(shouldMerge).equals(workGenerationalId)) {
                    Logger2 logger = Logger2.get();
                    Objects.toString(workGenerationalId);
                    logger.getClass();
                    this.scheduledWorkIds.remove(shouldMerge);
                    this.workConstraintsTracker.replace(this.scheduledWorkIds);
                    break;
                }
            }
        }
    }

    @Override
    public final void onWorkChanged(@NonNull List<SnapshotSource> list) {
        // For each spec the watcher reports, any started token is removed and, if one existed, a
        // stopper task is queued on the task executor with false.
        for (SnapshotSource workSpec : list) {
            WorkGenerationalId id = InternalUtils.toSnapshot(workSpec);
            Logger2 logger = Logger2.get();
            id.toString();
            logger.getClass();
            // Removing the token before stopping lets a later schedule call start this id again.
            WorkSpecToken remove = this.workSpecTracker.remove(id);
            if (remove != null) {
                WorkManagerImpl workManagerImpl = this.workManagerConfig;
                workManagerImpl.taskExecutor.execute(new ScheduledWorkStopper(workManagerImpl, remove, false));
            }
        }
    }

    @Override
    public final void cancel(@NonNull String workSpecId) {
        Boolean bool = this.hasScheduler;
        WorkManagerImpl workManagerImpl = this.workManagerConfig;
        // The main-process check runs lazily on first use; later calls reuse the cached Boolean.
        if (bool == null) {
            androidx.work.a configuration = workManagerImpl.configuration;
            this.hasScheduler = ProcessUtils2.isMainProcess(this.context, configuration);
        }
        // Outside the main process, cancel does nothing at all.
        if (!this.hasScheduler) {
            Logger2.get().getClass();
            return;
        }
        // Registration also happens here, so either cancel or schedule can be the first call.
        if (!this.started) {
            workManagerImpl.processor.addListener(this);
            this.started = true;
        }
        Logger2.get().getClass();
        DelayedWorkStarter delayedStarter = this.delayedWorkScheduler;
        // Removes any pending delayed start for this spec id, so that start never fires.
        if (delayedStarter != null) {
            Runnable runnable = (Runnable) delayedStarter.pending.remove(workSpecId);
            if (runnable != null) {
                ((Handler) delayedStarter.handlerHolder.handler).removeCallbacks(runnable);
            }
        }
        // Each token the store removes for this spec id is stopped on the task executor.
        Iterator<WorkSpecToken> it = this.workSpecTracker.removeMatching(workSpecId).iterator();
        while (it.hasNext()) {
            workManagerImpl.taskExecutor.execute(new ScheduledWorkStopper(workManagerImpl, it.next(), false));
        }
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean hasExecutionStatus() {
        return false;
    }

    @Override
    public final void schedule(@NonNull SnapshotSource... shouldMergeArr) {
        if (this.hasScheduler == null) {
            androidx.work.a configuration = this.workManagerConfig.configuration;
            this.hasScheduler = ProcessUtils2.isMainProcess(this.context, configuration);
        }
        if (!this.hasScheduler) {
            Logger2.get().getClass();
            return;
        }
        if (!this.started) {
            this.workManagerConfig.processor.addListener(this);
            this.started = true;
        }
        // The first set collects the constrained specs to watch in this batch, and the second set
        // collects their ids for a log line.
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        for (SnapshotSource shouldMerge : shouldMergeArr) {
            WorkGenerationalId id = InternalUtils.toSnapshot(shouldMerge);
            KeyedEntryStore keyedEntryStore = this.workSpecTracker;
            boolean containsKey;
            synchronized (keyedEntryStore.lock) {
                containsKey = keyedEntryStore.entries.containsKey(id);
            }
            // Work already started under this generational id is skipped entirely.
            if (!containsKey) {
                long nextRunTime = shouldMerge.calculateNextRunTime();
                long currentTimeMillis = System.currentTimeMillis();
                // Only enqueued specs are acted on; specs in any other state are ignored.
                if (shouldMerge.state == WorkState.ENQUEUED) {
                    // Not yet due: any earlier pending start for the same id is replaced with a
                    // fresh delayed runnable, so only one start stays queued per id.
                    if (currentTimeMillis < nextRunTime) {
                        DelayedWorkStarter delayedStarter = this.delayedWorkScheduler;
                        if (delayedStarter != null) {
                            HandlerHolder handlerHolder = delayedStarter.handlerHolder;
                            HashMap map = delayedStarter.pending;
                            Runnable runnable = (Runnable) map.remove(shouldMerge.id);
                            if (runnable != null) {
                                ((Handler) handlerHolder.handler).removeCallbacks(runnable);
                            }
                            DelayedStartRunnable delayedRunnable = new DelayedStartRunnable(0, delayedStarter, shouldMerge);
                            map.put(shouldMerge.id, delayedRunnable);
                            long currentTimeMillis1 = System.currentTimeMillis();
                            // The delay uses a fresh clock reading; for example, a next run at
                            // 10000 ms with the clock at 7500 ms gives a delay of 2500 ms.
                            long delay = shouldMerge.calculateNextRunTime() - currentTimeMillis1;
                            ((Handler) handlerHolder.handler).postDelayed(delayedRunnable, delay);
                        }
                    } else if (shouldMerge.hasConstraints()) {
                        WorkConstraints constraints = shouldMerge.constraints;
                        // Specs that need device idle or content URI triggers are only logged
                        // here; they are neither watched nor started.
                        if (constraints.requiresDeviceIdle) {
                            Logger2 logger = Logger2.get();
                            shouldMerge.toString();
                            logger.getClass();
                        } else if (!((Collection) constraints.contentUriTriggers).isEmpty()) {
                            Logger2 logger = Logger2.get();
                            shouldMerge.toString();
                            logger.getClass();
                        } else {
                            // Any other constrained spec joins the batch handed to the watcher.
                            hashSet.add(shouldMerge);
                            hashSet2.add(shouldMerge.id);
                        }
                    } else {
                        KeyedEntryStore keyedEntryStore1 = this.workSpecTracker;
                        // Due work without constraints is started once per generational id, built
                        // here directly from id and generation.
                        WorkGenerationalId generationalId = new WorkGenerationalId(shouldMerge.id, shouldMerge.generation);
                        boolean containsKey1;
                        synchronized (keyedEntryStore1.lock) {
                            containsKey1 = keyedEntryStore1.entries.containsKey(generationalId);
                        }
                        if (!containsKey1) {
                            Logger2.get().getClass();
                            WorkManagerImpl workManagerImpl = this.workManagerConfig;
                            KeyedEntryStore keyedEntryStore2 = this.workSpecTracker;
                            keyedEntryStore2.getClass();
                            // getOrCreate registers the token before startWork runs, so a repeated
                            // schedule sees this id as already started.
                            workManagerImpl.startWork(keyedEntryStore2.getOrCreate(new WorkGenerationalId(shouldMerge.id, shouldMerge.generation)), null);
                        }
                    }
                }
            }
        }
        // The batch is merged under the lock, and the whole set is re-sent to the watcher only if
        // the batch is non-empty.
        synchronized (this.lock) {
            if (!hashSet.isEmpty()) {
                TextUtils.join(",", hashSet2);
                Logger2.get().getClass();
                this.scheduledWorkIds.addAll(hashSet);
                this.workConstraintsTracker.replace(this.scheduledWorkIds);
            }
        }
    }

    @Override
    public final void reschedule(@NonNull List<SnapshotSource> list) {
        // Starts each listed spec whose generational id has not been started, with no
        // main-process, state, delay or constraint checks.
        KeyedEntryStore keyedEntryStore = this.workSpecTracker;
        // The list is cast to ArrayList, so callers must pass an ArrayList.
        for (SnapshotSource shouldMerge : (ArrayList<SnapshotSource>) (ArrayList) list) {
            WorkGenerationalId id = InternalUtils.toSnapshot(shouldMerge);
            boolean containsKey;
            synchronized (keyedEntryStore.lock) {
                containsKey = keyedEntryStore.entries.containsKey(id);
            }
            if (!containsKey) {
                Logger2 logger = Logger2.get();
                id.toString();
                logger.getClass();
                this.workManagerConfig.startWork(keyedEntryStore.getOrCreate(id), null);
            }
        }
    }
}
