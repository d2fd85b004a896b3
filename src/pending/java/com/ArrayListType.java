/*
 * Serial descriptor for array lists: keeps its list-like parent's element handling but reports the
 * Kotlin ArrayList serial name.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ArrayListType extends ListLikeDescriptor {
    public ArrayListType(SerialDescriptor kind) {
        super(kind);
    }

    @Override
    @NotNull
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
