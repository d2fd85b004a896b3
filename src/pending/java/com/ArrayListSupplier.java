/*
 * Serializable factory that returns a new ArrayList with an initial capacity of 2 on every get
 * call.
 */
package com;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier<V> implements ValueSupplier, Serializable {

    public final int expectedSize;

    public ArrayListSupplier() {
        // The fixed capacity of 2 is checked to be non-negative under the name
        // expectedValuesPerKey before it is stored.
        Checks.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedSize = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.expectedSize);
    }
}
