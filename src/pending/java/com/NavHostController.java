/*
 * Manages the entries of a navigation host. It keeps destination entries keyed by entry id, scoped
 * entries keyed by scope, and a queue of pending removals, each tied to a snapshot. Every entry
 * gets its view-model store from a NavHostViewModel looked up under a key that contains the host
 * id. Each entry saves its state under that key plus its entry id. The constructor can restore
 * from saved state, disposing ids that are no longer on the back stack and recreating the others.
 * popEntries destroys and disposes queued entries up to a given snapshot, and getAllEntries lists
 * live and pending entries together.
 */
package com;

import android.app.Application;
import android.os.Bundle;

import dev.olshevski.navigation.reimagined.NavHostSavedState;
import dev.olshevski.navigation.reimagined.NavId;
import dev.olshevski.navigation.reimagined.ScopedNavHostEntryRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NavHostController<T, S> {

    @NotNull
    public final NavigatorType navigator;
    @NotNull
    public final androidx.lifecycle.Lifecycle lifecycle;
    @NotNull
    public final SavedStateRegistryType savedStateRegistry;
    public final Application application;

    /**
     * Taken from saved state when there is one, so view-model and saved-state keys stay the same
     * across recreation. A fresh host builds a NavId from 0.
     */
    @NotNull
    public final NavId hostId;

    /**
     * Snapshot state holding the back stack, compared structurally and read through getBackStack.
     */
    @NotNull
    public final MutableValueState backStackState;

    /**
     * Destination entries keyed by NavId, kept in insertion order.
     */
    @NotNull
    public final LinkedHashMap destinationEntries;

    /**
     * Scoped entries keyed by the scope value, so each scope has at most one entry.
     */
    @NotNull
    public final LinkedHashMap scopedEntries;

    /**
     * Removals queued in order. popEntries consumes them from the front.
     */
    @NotNull
    public final PendingListType<PendingRemoval<T, S>> pendingRemovals;

    @NotNull
    public final EntryViewModelStores entryViewModels;

    /**
     * Copied into each new entry by setupEntry as its host lifecycle cap. It starts as
     * INITIALIZED.
     */
    @NotNull
    public androidx.lifecycle.Lifecycle.State maxLifecycleState;

    @NotNull
    public final StateProviderType stateProvider;

    public NavHostController(
            NavHostSavedState savedState,
            @NotNull NavHostStateType backStack,
            @NotNull NavigatorType navigator,
            @NotNull ViewModelStoreOwnerType viewModelStoreOwner,
            @NotNull androidx.lifecycle.Lifecycle lifecycle,
            @NotNull SavedStateRegistryType savedStateRegistry,
            Application application
    ) {
        androidx.lifecycle.ViewModelProvider.c defaultFactory;
        ViewModelExtras defaultExtras;
        this.navigator = navigator;
        this.lifecycle = lifecycle;
        this.savedStateRegistry = savedStateRegistry;
        this.application = application;
        NavId navId;
        if (savedState != null) {
            navId = savedState.a;
        } else {
            navId = new NavId(0);
        }
        this.hostId = navId;
        this.backStackState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(backStack, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.destinationEntries = new LinkedHashMap();
        this.scopedEntries = new LinkedHashMap();
        this.pendingRemovals = new PendingListType<>();
        ViewModelStoreType store = viewModelStoreOwner.getViewModelStore();
        // Owners that provide a default factory and extras have those used. Other owners fall back
        // to the default factory and empty extras.
        if (viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            defaultFactory = ((androidx.lifecycle.HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelProviderFactory();
        } else {
            defaultFactory = DefaultViewModelFactory.INSTANCE;
        }
        if (viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            defaultExtras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
        } else {
            defaultExtras = ViewModelExtras.Empty.INSTANCE;
        }
        ViewModelProviderType viewModelProvider = new ViewModelProviderType(store, defaultFactory, defaultExtras);
        // Because the key includes the host id, each host gets its own NavHostViewModel in the
        // shared store.
        String viewModelKey = "dev.olshevski.navigation.reimagined.key:" + this.hostId.toString();
        this.entryViewModels = (EntryViewModelStores) viewModelProvider.get(KotlinClasses.of(NavHostViewModel.class), viewModelKey);
        this.maxLifecycleState = androidx.lifecycle.Lifecycle.State.INITIALIZED;
        this.stateProvider = new StateProviderType((NavHostController<Object, Object>) this);
        if (savedState != null) {
            // Ids in savedState.b had entries before. Those missing from the current back stack
            // are disposed; the rest are rebuilt below.
            Iterable entryIdsToCreate = savedState.b;
            var currentIds = new HashSet();
            for (NavEntry n : (Iterable<NavEntry>) this.getBackStack().entries) {
                currentIds.add(n.id);
            }
            var entryIdsToDispose = new ArrayList();
            for (Object ei : entryIdsToCreate) {
                if (!currentIds.contains((NavId) ei)) {
                    entryIdsToDispose.add(ei);
                }
            }
            Iterator i = entryIdsToDispose.iterator();
            while (i.hasNext()) {
                disposeEntry((NavId)i.next());
            }
            // Rebuilds entries only for back-stack entries whose ids were saved, in back-stack
            // order. Example: saved {A, B, C} and back stack [A, C, D]. B was disposed above, A
            // and C are recreated here, and D is not created in this step.
            var validIds = CollectionsKt.toHashSet(entryIdsToCreate);
            var validNavEntries = new ArrayList();
            for (NavEntry n : (Iterable<NavEntry>) this.getBackStack().entries) {
                if (validIds.contains(n.id)) {
                    validNavEntries.add(n);
                }
            }
            i = validNavEntries.iterator();
            while (i.hasNext()) {
                getOrCreateDestinationEntry((NavEntry)i.next());
            }
            currentIds = new HashSet();
            for (NavEntry n : (Iterable<NavEntry>) this.getBackStack().entries) {
                Object destination = n.destination;
                MutableCollectionUtils.addAll(EmptyScopeSet.INSTANCE, currentIds);
            }
            ArrayList scopedEntriesToCreate = savedState.c;
            var validScopedEntries = new ArrayList();
            var entriesToDispose = new ArrayList();
            // A saved scoped record is kept and recreated when its scope is in currentIds. Every
            // other record is disposed by its entry id.
            for (Object record : scopedEntriesToCreate) {
                if (currentIds.contains(((ScopedNavHostEntryRecord)record).b)) {
                    validScopedEntries.add(record);
                } else {
                    entriesToDispose.add(record);
                }
            }
            i = entriesToDispose.iterator();
            while (i.hasNext()) {
                disposeEntry(((ScopedNavHostEntryRecord)i.next()).a);
            }
            i = validScopedEntries.iterator();
            while (i.hasNext()) {
                ScopedNavHostEntryRecord record = (ScopedNavHostEntryRecord)i.next();
                getOrCreateScopedEntry(record.a, (S) record.b);
            }
            // Ids in savedState.d are disposed with no check against the back stack.
            i = savedState.d.iterator();
            while (i.hasNext()) {
                disposeEntry((NavId)i.next());
            }
        }
        androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new NavHostSnapshotTask(0, this));
        androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new NavHostLifecycleTask(0, this));
    }

    /**
     * Reads the snapshot state, so a read inside an observing scope is tracked.
     */
    @NotNull
    public final NavHostStateType<T> getBackStack() {
        return (NavHostStateType<T>) ((SnapshotState)this.backStackState).getValue();
    }

    /**
     * Returns the cached entry for the id. If there is none, it builds one with that id's
     * view-model store, runs setupEntry, and only then caches it. A cached entry keeps its
     * original destination.
     */
    public final NavHostEntry<T> getOrCreateDestinationEntry(NavEntry<? extends T> navEntry) {
        NavId navEntryId = navEntry.id;
        Object ret = this.destinationEntries.get(navEntryId);
        if (ret == null) {
            NavId id = navEntry.id;
            T destination = navEntry.destination;
            ViewModelStoreType viewModelStore = this.entryViewModels.getStore(id);
            Application application = this.application;
            NavigatorType navigator = this.navigator;
            ret = new NavHostEntry<>(id, destination, navigator, viewModelStore, application);
            this.setupEntry((NavEntryBase)ret);
            this.destinationEntries.put(navEntryId, ret);
        }

        return (NavHostEntry<T>)ret;
    }

    /**
     * Looks up by scope, not by entryId. If the scope already has an entry, that entry is returned
     * and the given entryId is ignored.
     */
    public final ScopedNavHostEntry<S> getOrCreateScopedEntry(NavId entryId, S scope) {
        var scopedEntry = this.scopedEntries.get(scope);
        ScopedNavHostEntry newEntry;
        if (scopedEntry == null) {
            newEntry = new ScopedNavHostEntry<>(entryId, scope, entryViewModels.getStore(entryId), application);
            scopedEntry = newEntry;
            this.setupEntry(newEntry);
            this.scopedEntries.put(scope, scopedEntry);
        }
        return (ScopedNavHostEntry<S>)scopedEntry;
    }

    /**
     * Restores from the bundle saved under the host-id and entry-id key, or from an empty Bundle
     * when there is none. The provider is unregistered before it is registered again, because
     * SavedStateRegistry throws when a key is already registered. The host lifecycle cap is set
     * before the entry moves to CREATED.
     */
    public final void setupEntry(NavEntryBase entry) {
        NavId entryId = entry.id;
        var fullKey = "dev.olshevski.navigation.reimagined.key:" + this.hostId.toString() + ":" + entryId;
        Bundle bundle = savedStateRegistry.consumeRestoredStateForKey(fullKey);
        if (bundle == null) {
            bundle = new Bundle();
        }
        entry.savedStateController.performRestore(bundle);
        savedStateRegistry.unregisterSavedStateProvider(fullKey);
        savedStateRegistry.registerSavedStateProvider(fullKey, entry.savedStateProvider);
        entry.hostLifecycleState.setValue(maxLifecycleState, NavEntryBase.properties[0]);
        entry.updateLifecycleState(androidx.lifecycle.Lifecycle.State.CREATED);
    }

    /**
     * Releases what is held for an id: the saved-state provider, the view-model store and the
     * navigator state. It does not change the entry's lifecycle; popEntries sets DESTROYED before
     * calling it.
     */
    public final void disposeEntry(NavId entryId) {
        var fullKey = "dev.olshevski.navigation.reimagined.key:" + hostId.toString() + ":" + entryId;
        savedStateRegistry.unregisterSavedStateProvider(fullKey);
        entryViewModels.clearStore(entryId);
        navigator.removeState(entryId);
    }

    /**
     * First scans the queue for a removal whose snapshot equals the given one. It then removes
     * from the front up to and including that removal, destroying and disposing every entry in
     * each. Example: with queue [s1, s2, s3] and state s2, s1 and s2 are popped and s3 stays.
     */
    public final void popEntries(@NotNull NavSnapshot<? extends T, S> state) {
        var pendingRemovals = this.pendingRemovals;
        if (!pendingRemovals.isEmpty()) {
            var removal = pendingRemovals.iterator();
            // nothing is popped unless the snapshot is pending
            do {
                if (!removal.hasNext()) {
                    return;
                }
            } while (!removal.next().snapshot.equals(state));
            PendingRemoval nextRemoval;
            do {
                nextRemoval = pendingRemovals.removeFirst();
                for (NavEntryBase entry : (ArrayList<NavEntryBase>) nextRemoval.entries) {
                    entry.updateLifecycleState(androidx.lifecycle.Lifecycle.State.DESTROYED);
                    this.disposeEntry(entry.id);
                }
            } while (!nextRemoval.snapshot.equals(state));
        }
    }

    /**
     * Concatenates destination entries, then scoped entries, then the entries of the pending
     * removals in queue order.
     */
    public final ArrayList getAllEntries() {
        Collection destinationEntries = this.destinationEntries.values();
        Collection scopedEntries = this.scopedEntries.values();
        var pendingEntries = new ArrayList();
        for (PendingRemoval pr : this.pendingRemovals) {
            MutableCollectionUtils.addAll(pr.entries, pendingEntries);
        }
        return IterableUtils.flatten(Arrays.asList(new Collection[]{destinationEntries, scopedEntries, pendingEntries}));
    }
}
