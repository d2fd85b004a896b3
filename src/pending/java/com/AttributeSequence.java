/*
 * Collects name-value attribute pairs in insertion order and exposes them as a Kotlin sequence
 * that can be iterated more than once.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class AttributeSequence implements Sequence<AttributeItem> {

    @NotNull
    public final ArrayList items;

    public AttributeSequence() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
    }

    public final void addAttribute(@NotNull String str, Object v) {
        // Duplicate names are kept; the item takes the value first and the name second.
        this.items.add(new AttributeItem(v, str));
    }

    @Override // kotlin.sequences.Sequence
    @NotNull
    public final Iterator<AttributeItem> iterator() {
        return this.items.iterator();
    }
}
