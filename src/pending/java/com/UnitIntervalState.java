/*
 * Subclass of ObservableState whose static initializer creates FloatHolder values 0.0 and 1.0 on
 * class load and keeps no reference to them.
 */
package com;

public final class UnitIntervalState<S> extends ObservableState<S> {
    static {
        new FloatHolder(0.0F);
        new FloatHolder(1.0F);
    }
}
