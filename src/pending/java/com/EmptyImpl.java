package com;

/**
 * Holds no state. Both constructors ignore their input.
 */
public final class EmptyImpl implements CalendarState, ResultContainer {
    public EmptyImpl() {
    }

    public EmptyImpl(int ignored) {
    }
}
