/*
 * A function that reads the state's valueState on every invoke, so it returns the current value
 * rather than one captured at construction.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0<Object>
{
    public final StateOwner state;
    
    public ValueGetter(final StateOwner state) {
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        return ((StateHolder4) this.state.valueState).getValue();
    }
}
