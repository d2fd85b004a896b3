/*
 * A MarketsAction that only carries one MarketsState.InstrumentEntry in its final action field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class WrappedActionHandler implements MarketsAction {

    @NotNull
    public final MarketsState.InstrumentEntry action;

    public WrappedActionHandler(@NotNull MarketsState.InstrumentEntry action) {
        this.action = action;
    }
}
