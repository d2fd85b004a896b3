/*
 * An immutable UI action value holding a list of position items, a header filter, and whether the
 * group is expanded.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemsWithHeader implements UiAction {
    public final boolean expanded;
    @NotNull
    public final PositionFilter header;
    @NotNull
    public final List<PositionItem> items;

    /**
     * The list reference is stored as passed, so later changes by the caller show through
     * getItems.
     */
    public ItemsWithHeader(@NotNull List<PositionItem> list, boolean z, @NotNull PositionFilter positionFilter) {
        this.items = list;
        this.expanded = z;
        this.header = positionFilter;
    }

    @NotNull
    public final PositionFilter getHeader() {
        return this.header;
    }

    @NotNull
    public final List<PositionItem> getItems() {
        return this.items;
    }
}
