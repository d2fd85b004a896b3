/*
 * Int-coded value type that is compared and hashed by its code alone; toString names code 0 Hour
 * and code 1 Minute.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TimeUnitKind {
    public final int value;

    public TimeUnitKind(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TimeUnitKind) && this.value == ((TimeUnitKind) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        int i = this.value;
        // Any other code, negatives included, gets neither name, though equality still goes by the
        // code.
        return i == 0 ? "Hour" : i == 1 ? "Minute" : "";
    }
}
