/*
 * Stateless two-argument function, shared through one singleton, that returns the StateValue held
 * in a StateEntry's node state.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class StateValueGetter extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Arity 2 matches the two parameters of Function2.
     */
    public static final StateValueGetter INSTANCE = new StateValueGetter(2);

    @Override
    public final Object invoke(Object receiver, Object entry) {
        ListScope listScope = (ListScope) receiver;
        // Both casts must hold: the node state must be a StateHolder4, and its value must be a
        // StateValue.
        return (StateValue) ((StateHolder4) ((StateEntry) entry).node.state).getValue();
    }

    public StateValueGetter(int arity) {
        super(arity);
    }
}
