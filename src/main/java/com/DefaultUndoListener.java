/*
 * A one-argument function that does nothing. invoke unboxes its argument as a Boolean and returns
 * Unit, so a non-Boolean argument throws ClassCastException and null throws NullPointerException;
 * the single INSTANCE is shared.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultUndoListener extends kotlin.jvm.internal.Lambda implements Function1
{
    public static final DefaultUndoListener INSTANCE;
    
    public DefaultUndoListener(final int arity) {
        super(arity);
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((Boolean)o).booleanValue();
        return Unit.INSTANCE;
    }
    
    static {
        INSTANCE = new DefaultUndoListener(1);
    }
}
