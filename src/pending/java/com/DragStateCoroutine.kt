package com

import java.util.ArrayList

suspend fun StateHandler.collectDragState(isDragged: MutableState<Boolean>) {
    // Drag starts that have not been stopped or cancelled yet
    val interactions = ArrayList<InteractionEvent>()
    events.collect { event ->
        when (event) {
            is DragStartEvent -> interactions.add(event)
            is ForwardingHandler -> interactions.remove(event.delegate)
            is DragCancelEvent -> interactions.remove(event.start)
        }
        // Stays true while any drag start remains unmatched; duplicate starts each need their own
        // stop.
        isDragged.value = interactions.isNotEmpty()
    }
}
