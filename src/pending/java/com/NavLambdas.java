/*
 * Packs three two-argument functions into one class, selected by kind. Kind 0 builds a spring
 * animation spec, and kind 1 turns a range selection state into a list that can be saved. Kind 2
 * turns a navigation host controller into a NavHostSavedState. The three shared instances are
 * created once, at class load, each with arity 2.
 */
package com;

import dev.olshevski.navigation.reimagined.NavEntry;
import dev.olshevski.navigation.reimagined.NavHostSavedState;
import dev.olshevski.navigation.reimagined.NavId;
import dev.olshevski.navigation.reimagined.ScopedNavHostEntryRecord;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class NavLambdas extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NavLambdas ANIMATION_SPEC;
    public static final NavLambdas LIST_SAVER;
    public static final NavLambdas SAVED_STATE_SAVER;

    public final int kind;

    static {
        ANIMATION_SPEC = new NavLambdas(2, 0);
        LIST_SAVER = new NavLambdas(2, 1);
        SAVED_STATE_SAVER = new NavLambdas(2, 2);
    }

    public NavLambdas(int arity, int id) {
        super(arity);
        this.kind = id;
    }

    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                long v1 = ((PackedSize) p1).packedValue;
                long v2 = ((PackedSize) p2).packedValue;
                long one = 1;
                // Both halves of the packed value are set to 1
                return AnimationSpecs.springSpec(0.0f, 400.0f, new PackedSize(one & 0xffffffffL | one << 32), 1);
            case 1:
                StateSaverScope sc = (StateSaverScope) p1;
                RangeSelectionState shape = (RangeSelectionState) p2;
                Object start = shape.getStart();
                Object end = shape.getEnd();
                kotlin.ranges.IntRange range = shape.range;
                // Position matters: start, end, range bound a, range bound b, then mode. Anything
                // restoring this list must read the values at the same indices. The returned list
                // has a fixed size.
                return Arrays.asList(
                        start,
                        end,
                        range.a,
                        range.b,
                        shape.getMode());
            default:
                StateSaverScope scope = (StateSaverScope) p1;
                NavHostController ctrl = (NavHostController) p2;
                NavId hostId = ctrl.hostId;
                // Only the keys of the destination map are saved, taken in the map's iteration
                // order.
                List destinations = CollectionsKt.f0((Iterable) ctrl.destinationEntries.keySet());
                Iterable entryValues = (Iterable) ctrl.scopedEntries.values();
                // Each scoped entry becomes a record of its id and scope. The list is presized by
                // the helper, with 10 as its fallback.
                ArrayList records = new ArrayList<>(CollectionSizeHelper.collectionSizeOrDefault(entryValues, 10));
                for (ScopedEntry item : (Iterable<ScopedEntry>) entryValues) {
                    records.add(new ScopedNavHostEntryRecord(item.id, item.scope));
                }
                AbstractList pendingRemovals = ctrl.pendingRemovals;
                ArrayList allIds = new ArrayList<>();
                // The entries of every pending removal group are flattened into one list, which is
                // then reduced to the entries' ids.
                for (EntryGroup removal : (AbstractList<EntryGroup>) pendingRemovals) {
                    CollectionsAddKt.addAll(removal.entries, allIds);
                }
                ArrayList ids = new ArrayList<>(CollectionSizeHelper.collectionSizeOrDefault(allIds, 10));
                for (NavEntry idEntry : (ArrayList<NavEntry>) allIds) {
                    ids.add(idEntry.id);
                }
                // The saved state holds the host id, the destination keys, the scoped records and
                // the ids of the entries awaiting removal.
                return new NavHostSavedState<>(hostId, destinations, records, ids);
        }
    }
}
