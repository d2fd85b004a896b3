/*
 * Callback that dispatches a stored position to the Cancelable it receives; of its constructor
 * arguments only position is kept.
 */
package com;

public final class EventForwarder3 implements JsonFieldAdapter.Callback {
    public final int position;

    public EventForwarder3(Cancelable.EventInfo eventInfo, int position, PlaybackState.Position oldPosition, PlaybackState.Position newPosition) {
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        Cancelable cancelable = (Cancelable) obj;
        // Throws NullPointerException for a null argument before dispatch.
        cancelable.getClass();
        cancelable.dispatch(this.position);
    }
}
