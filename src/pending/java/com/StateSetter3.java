/*
 * A function that writes a Boolean into a shared state value. Code 0 stores the passed Boolean
 * itself, and any other code stores the flag read from a passed UserState.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter3 implements Function1 {
    public final int type;
    public final StateValue state;

    public StateSetter3(StateValue state, int i) {
        this.type = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException on null input before the state is changed.
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
            }
            default: {
                // A null flag from the UserState is stored as is, since nothing unboxes it here.
                Boolean flag = ((UserState) obj).getFlag();
                this.state.setValue(flag);
                return Unit.INSTANCE;
            }
        }
    }
}
