/*
 * Implements androidx.media3.effect.o.a with an empty run, so invoking it has no effect.
 */
package com;

public final class NoOpRunnable implements androidx.media3.effect.o.a {
    @Override
    public final void run() {
    }
}
