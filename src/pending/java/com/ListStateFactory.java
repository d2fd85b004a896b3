/*
 * Builds a ListStateHolder from the inherited source, which must be a List or the cast fails.
 */
package com;

import java.util.List;

public final class ListStateFactory extends StateFactoryBase {
    @Override
    public final StateHolder<StateValue, StateValue> create() {
        return new ListStateHolder((List) this.source);
    }

    public ListStateFactory(int type, Object value) {
        super(type, value);
    }
}
