/*
 * Continuation state for the suspend function DataStoreCore.incrementCollector. It keeps the last
 * resumed result, the state-machine label and saved locals, and on resumption it re-enters that
 * function with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {544}, m = "incrementCollector")
public final class IncrementCollectorContinuation extends Continuation2 {
    public Options collector;
    public final DataStoreCore<Object> dataStore;
    public Object result;
    public int label;
    public DataStoreCore store;

    public IncrementCollectorContinuation(DataStoreCore dataStore, Continuation2 completion) {
        super(completion);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets the function read label and result and continue
        // after its suspension point.
        return DataStoreCore.incrementCollector(this.dataStore, this);
    }
}
