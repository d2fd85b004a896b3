/*
 * Read-only iterator over the child entries of one group in a slot table, turning each raw entry
 * into a view object. Anchor entries become group views at their location and nested groups become
 * iterables over the same table, with group views tagged by the table version captured at
 * construction. A group with no item list yields nothing, and remove is refused.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class GroupInfoIterator implements Iterator<Object>, ViewGroupIteratorMarker {
    public final int groupIndex;
    @NotNull
    public final ItemGroup groups;
    public int position;
    @NotNull
    public final androidx.compose.runtime.h slotTable;
    public final int version;

    public GroupInfoIterator(@NotNull androidx.compose.runtime.h slotTable, int groupIndex, @NotNull ItemGroup groups, @NotNull RendererBase base) {
        this.slotTable = slotTable;
        this.groupIndex = groupIndex;
        this.groups = groups;
        // Captured once, so every group view produced carries the same version even if the table
        // changes during iteration.
        this.version = slotTable.h;
    }

    @Override
    public final boolean hasNext() {
        ArrayList arrayList = this.groups.items;
        return (arrayList == null || this.position >= arrayList.size()) ? false : true;
    }

    @Override
    public final Object next() {
        Object item;
        ArrayList arrayList = this.groups.items;
        if (arrayList != null) {
            // The cursor advances only when a list exists; calling next past the end throws
            // IndexOutOfBoundsException from the list.
            item = arrayList.get(this.position++);
        } else {
            item = null;
        }
        if (item instanceof GroupItem) {
            return new SlotGroupView(this.slotTable, ((GroupItem) item).location, this.version);
        }
        if (item instanceof ItemGroup) {
            return new SlotIterable(this.slotTable, this.groupIndex, (ItemGroup) item, new IndexedCallback(28));
        }
        // Any other entry type, including the null from a missing list, reaches this error path
        // and throws.
        androidx.compose.runtime.c.d("Unexpected group information structure");
        throw new IllegalStateFailure(0);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
