/*
 * Holds a fixed boolean and exposes it, boxed, through the ValueHolder getter.
 */
package com;

public final class ConstantBooleanState implements ValueHolder {
    public final boolean value;

    @Override // com.ValueHolder
    public final Object getValue() {
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no object is allocated per
        // call.
        return Boolean.valueOf(this.value);
    }

    public ConstantBooleanState(boolean z) {
        this.value = z;
    }
}
