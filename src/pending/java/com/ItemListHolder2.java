/*
 * Holds a list of category options, keeping the given list reference itself under an unchecked
 * cast.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemListHolder2 implements StringPairLike {
    @NotNull
    public final List<CategoryOptions> items;

    public ItemListHolder2(@NotNull List<? extends CategoryOptions> list) {
        this.items = (List<CategoryOptions>) list;
    }
}
