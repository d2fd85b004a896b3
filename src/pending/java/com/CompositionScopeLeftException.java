/*
 * Exception with a fixed message about a coroutine scope leaving composition; it passes 1 as the
 * second base-class argument.
 */
package com;

public final class CompositionScopeLeftException extends IllegalStateBase {
    public CompositionScopeLeftException() {
        super("The coroutine scope left the composition", 1);
    }
}
