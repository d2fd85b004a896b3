/*
 * Changes the composer's A_2 field: start adds one and stop subtracts one, so calls must come in
 * pairs to restore its value.
 */
package com;

public final class CompositionCounter implements Startable {
    public final androidx.compose.runtime.Composer composer;

    public CompositionCounter(androidx.compose.runtime.Composer composer) {
        this.composer = composer;
    }

    @Override
    public final void start() {
        composer.A_2++;
    }

    @Override
    public final void stop() {
        composer.A_2--;
    }
}
