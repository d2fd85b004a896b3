/*
 * Snapshot-state time picker model that stores the hour as a 0–11 value plus a PM flag, with the
 * minute and the selected time unit in separate Compose states. getHour rebuilds the 24-hour value
 * from the two hour parts, and setHour splits it back, so readers recompose when either part
 * changes. is24Hour is fixed at construction and does not affect the hour arithmetic.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TimePickerStateImpl implements TimePickerState {

    @NotNull
    public final EventFeedbackState hourOfPeriod;

    @NotNull
    public final androidx.compose.runtime.MutableState hourState;
    public final boolean is24Hour;

    @NotNull
    public final androidx.compose.runtime.MutableState isPmState;

    @NotNull
    public final EventFeedbackState minuteState;

    public TimePickerStateImpl(int initialHour, int initialMinute, boolean is24Hour) {
        // Only construction checks ranges; setHour and setMinute accept any int.
        if (initialHour < 0 || initialHour >= 24) {
            throw new IllegalArgumentException("initialHour should in [0..23] range");
        }
        if (initialMinute < 0 || initialMinute >= 60) {
            throw new IllegalArgumentException("initialMinute should be in [0..59] range");
        }
        this.is24Hour = is24Hour;
        // The selected unit starts at TimeUnitKind(0) whatever the initial time is.
        this.hourState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new TimeUnitKind(0), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // For initialHour 15, isPm becomes true and hourOfPeriod 3; for 0, they become false and
        // 0.
        this.isPmState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.valueOf(initialHour >= 12), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.hourOfPeriod = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialHour % 12);
        this.minuteState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialMinute);
    }

    @Override
    public final void setPm(boolean pm) {
        Boolean value = pm;
        ((SnapshotMutableState) this.isPmState).setValue(value);
    }

    @Override
    public final void setTimeUnit(int unit) {
        TimeUnitKind kind = new TimeUnitKind(unit);
        ((SnapshotMutableState) this.hourState).setValue(kind);
    }

    @Override
    public final int getTimeUnit() {
        return ((TimeUnitKind) ((SnapshotMutableState) this.hourState).getValue()).unit;
    }

    @Override
    public final void setHour(int hour) {
        // setHour(13) stores PM and 1. Out-of-range input is split the same way: 25 also stores PM
        // and 1 and reads back as 13.
        setPm(hour >= 12);
        ((SnapshotMutableIntState) this.hourOfPeriod).setIntValue(hour % 12);
    }

    @Override
    public final void setMinute(int minute) {
        ((SnapshotMutableIntState) this.minuteState).setIntValue(minute);
    }

    @Override
    public final int getMinute() {
        return ((SnapshotMutableIntState) this.minuteState).getIntValue();
    }

    @Override
    public final boolean is24Hour() {
        return this.is24Hour;
    }

    @Override
    public final int getHour() {
        // hourOfPeriod 0 gives 0 without PM and 12 with PM, so midnight and noon map back to 0 and
        // 12.
        return ((SnapshotMutableIntState) this.hourOfPeriod).getIntValue() + (isPm() ? 12 : 0);
    }

    @Override
    public final boolean isPm() {
        return (Boolean) ((SnapshotMutableState) this.isPmState).getValue();
    }
}
