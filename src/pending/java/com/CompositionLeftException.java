/*
 * Thrown when rememberCoroutineScope has left the composition.
 */
package com;

public final class CompositionLeftException extends IllegalStateBase {
    public CompositionLeftException() {
        super("rememberCoroutineScope left the composition", 1);
    }
}
