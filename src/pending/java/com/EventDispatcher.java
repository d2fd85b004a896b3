/*
 * Runs keyed handlers for one event in two passes, each in ascending key order, with every handler
 * sharing one TimelineWrapper around the continuation. Each primary handler's changes to
 * continuation.end are undone unless it returns a control code other than 2. Secondary handlers
 * run afterwards with no rollback.
 */
package com;

import java.util.Collections;
import java.util.TreeMap;

public final class EventDispatcher {

    public final TreeMap<Integer, EventHandler> primaryHandlers = new TreeMap<>();
    public final TreeMap<Integer, EventHandler> secondaryHandlers = new TreeMap<>();

    public final void dispatch(final ScriptScope event, final Timeline continuation) {
        final TimelineWrapper wriggleValue = new TimelineWrapper(continuation);

        for (final Integer key : primaryHandlers.keySet()) {
            final TimelineState savedTimeline = continuation.end.clone();

            final Value handlerResult =
                primaryHandlers.get(key).call(event, Collections.singletonList(wriggleValue));

            // For example, a handler that returns a plain value counts as -1 and is rolled back,
            // while one that returns control code 0 keeps its changes.
            final int control = (handlerResult instanceof ControlValue)
                ? Arguments.toInt(((ControlValue) handlerResult).value)
                : -1;

            // Only a control code of 2 (or no code at all) rolls the timeline back
            if (control == 2 || control == -1) {
                continuation.end = savedTimeline;
            }
        }

        for (final Integer key : secondaryHandlers.keySet()) {
            final Value handlerResult =
                secondaryHandlers.get(key).call(event, Collections.singletonList(wriggleValue));

            if (handlerResult instanceof ControlValue) {
                Arguments.toInt(((ControlValue) handlerResult).value);
            }
        }
    }
}
