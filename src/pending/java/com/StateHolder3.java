/*
 * Holds one non-null ContentScope2 state for type S in a final field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder3<S> {

    @NotNull
    public final ContentScope2<S> state;

    public StateHolder3(@NotNull ContentScope2<S> state) {
        this.state = state;
    }
}
