/*
 * ElementNodeFactory that holds a StateValue and returns itself from createNode, so the factory
 * object also serves as the node.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ValueHolderWrapper implements ElementNodeFactory {

    @NotNull
    public final StateValue holder;

    public ValueHolderWrapper(@NotNull StateValue stateValue) {
        this.holder = stateValue;
    }

    @Override
    public final Object createNode() {
        return this;
    }
}
