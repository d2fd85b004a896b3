/*
 * Routes events to one handler per EventType and buffers events that arrive before their handler:
 * dispatch delivers or queues, and register installs a handler, replays that type's queued events
 * in arrival order, then drops them from the queue. Both collections are static, so the routing is
 * process-wide.
 */
package com;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Analytics2 {
    @NotNull
    public static final LinkedHashMap<EventType, EventValue> handlers = new LinkedHashMap<>();
    @NotNull
    public static final ArrayList<PendingEvent<?>> pending = new ArrayList<>();

    // Registers the first handler for a type and delivers the events queued for it.
    public static void register(@NotNull EventType eventTag, @NotNull EventValue handler) {
        // Only the first handler for a type is kept; later calls for that type change nothing.
        if (!handlers.containsKey(eventTag)) {
            // Storing the handler before the replay makes each dispatch below deliver instead of
            // re-queueing into the list being iterated.
            handlers.put(eventTag, handler);
            ArrayList<PendingEvent<?>> arrayList = pending;
            for (PendingEvent<?> event : arrayList) {
                // Types are compared by reference, not by equals.
                if (event.type == eventTag) {
                    dispatch(event.type, event.payload);
                }
            }
            final class PendingMatcher extends kotlin.jvm.internal.Lambda implements Function1 {
                PendingMatcher() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    return Boolean.valueOf(((PendingEvent) obj).type == eventTag);
                }
            }
            CollectionUtils.removeAll(arrayList, new PendingMatcher());
        }
    }

    // Hands the payload to the registered handler, or queues it until one is registered.
    public static void dispatch(@NotNull EventType type, Object payload) {
        EventValue eventValue = handlers.get(type);
        Unit unit;
        if (eventValue == null) {
            unit = null;
        } else {
            eventValue.handle(type, payload);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            PendingEvent evt = new PendingEvent(type, payload);
            pending.add(evt);
        }
    }
}
