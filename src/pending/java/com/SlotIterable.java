/*
 * Iterable view over a group of slots: each iterator call creates a fresh GroupInfoIterator from
 * the same composer, group index, slot group and path, so iteration can restart from the
 * beginning.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SlotIterable implements SourceGroup, Iterable<Object>, ViewGroupIteratorMarker {

    @NotNull
    public final androidx.compose.runtime.h composer;

    @NotNull
    public final GroupPath context;
    public final int groupIndex;
    @NotNull
    public final ItemGroup slots;

    public SlotIterable(
            @NotNull androidx.compose.runtime.h composer,
            int i,
            @NotNull ItemGroup slots,
            @NotNull GroupPath context) {
        this.composer = composer;
        this.groupIndex = i;
        this.slots = slots;
        this.context = context;
        // getClass rejects a null slot group, but only after the fields have been assigned.
        slots.getClass();
    }

    @Override
    @NotNull
    public final Iterator<Object> iterator() {
        return new GroupInfoIterator(this.composer, this.groupIndex, this.slots, this.context);
    }
}
