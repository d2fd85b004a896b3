/*
 * Describes a HashSet of the given element type for serialization, reporting the Kotlin HashSet
 * serial name while the base class handles the element.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class HashSetTypeDescriptor extends CollectionTypeDescriptor {
    @Override
    @NotNull
    public final String serialName() {
        return "kotlin.collections.HashSet";
    }

    public HashSetTypeDescriptor(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
