/*
 * Calls component.stop() on every owner event, without checking which owner sent it.
 */
package com;

public final class StopListener implements OwnerEventListener {
    public final StoppableComponent component;

    public StopListener(StoppableComponent component) {
        this.component = component;
    }

    @Override
    public final void onEvent(ActivityResultOwner activityResultOwner) {
        this.component.stop();
    }
}
