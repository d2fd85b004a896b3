/*
 * Collects interaction events and keeps buffer as the interactions still in progress: start events
 * are added, and each end or cancel event removes the start event it carries. After every event,
 * whatever its type, emit folds the buffer into a bit mask and stores it in the classifier's
 * selectedIndex.
 */
package com;

import kotlin.Unit;

public final class EventEmitter<T> implements ValueCollector {
    public final SelectionState classifier;
    public final ItemBuffer<InteractionEvent> buffer;

    public EventEmitter(ItemBuffer<InteractionEvent> buffer, SelectionState selectionState) {
        this.buffer = buffer;
        this.classifier = selectionState;
    }

    @Override
    public Object emit(Object value, CoroutineContinuation continuation) {
        InteractionEvent interactionEvent = (InteractionEvent) value;
        int i = 0;
        if ((interactionEvent instanceof HoverEntered) || (interactionEvent instanceof FocusGained) || (interactionEvent instanceof PressEvent.Press)) {
            this.buffer.add(interactionEvent);
        } else if (interactionEvent instanceof HoverExited) {
            // Matched against the start event held by the exit event, not against the exit event
            // itself.
            this.buffer.remove(((HoverExited) interactionEvent).enter);
        } else if (interactionEvent instanceof FocusLost) {
            this.buffer.remove(((FocusLost) interactionEvent).focus);
        } else if (interactionEvent instanceof PressEvent.Release) {
            this.buffer.remove(((PressEvent.Release) interactionEvent).press);
        } else if (interactionEvent instanceof PressEvent.Cancel) {
            this.buffer.remove(((PressEvent.Cancel) interactionEvent).press);
        }
        // Combine the active interactions into flags: focus = 1, hover = 2, press = 4.
        for (int i2 = 0; i2 < this.buffer.size; i2++) {
            // Only the first size slots of content are live; repeated starts of one kind set the
            // same bit, so a hover plus two presses gives 6.
            InteractionEvent interactionEvent2 = (InteractionEvent) this.buffer.content[i2];
            if (interactionEvent2 instanceof HoverEntered) {
                i |= 2;
            } else if (interactionEvent2 instanceof FocusGained) {
                i |= 1;
            } else if (interactionEvent2 instanceof PressEvent.Press) {
                i |= 4;
            }
        }
        ((IntValueHolder) this.classifier.selectedIndex).set(i);
        return Unit.INSTANCE;
    }
}
