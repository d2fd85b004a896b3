/*
 * Start/stop listener whose callbacks do nothing, shared as a single INSTANCE.
 */
package com;

public final class NoOpListener3 implements StartStopListener {
    public static final NoOpListener3 INSTANCE = new NoOpListener3();

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
