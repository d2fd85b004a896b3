/*
 * Picker event that carries one long value, fixed at construction.
 */
package com;

public final class TimedValue implements PickerEvent {
    public final long value;

    public TimedValue(long j) {
        this.value = j;
    }
}
