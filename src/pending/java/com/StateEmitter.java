/*
 * FlowCollector that keeps only the first emitted value. It stores that value in the holder, then
 * aborts collection.
 */
package com;

import kotlin.Unit;

public final class StateEmitter implements FlowCollector<Object> {
    public final MutableHolder $stateHolder;

    public StateEmitter(MutableHolder mutableHolder) {
        this.$stateHolder = mutableHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        // The value must be stored before the throw, because the CollectAbortException, which
        // carries this emitter, ends collection at the first emit.
        this.$stateHolder.value = obj;
        throw new CollectAbortException(this);
    }
}
