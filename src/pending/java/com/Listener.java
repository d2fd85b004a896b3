/*
 * Callback contract that adds an update-event handler and a cleared notification to the registry's
 * callback type.
 */
package com;

public interface Listener extends CallbackRegistry.Callback {
    void onEvent(UpdateEvent p0);

    void onCleared();
}
