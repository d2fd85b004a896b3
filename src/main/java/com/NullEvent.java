/*
 * Event placeholder whose string form always reports a null type and payload.
 */
package com;

public final class NullEvent<T> {
    @Override
    public final String toString() {
        return "Event{type: null, payload: null}";
    }
}
