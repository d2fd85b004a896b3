/*
 * Records the state of a suspended data-store write so that the actor's process call can resume
 * it.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = 348, m = "writeData$datastore_core_release")
public final class WriteDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final Actor<Object> actor;
    public IntRef dataStoreImpl;
    public int label;
    public Object result;

    public WriteDataContinuation(Actor actor, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.actor = actor;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells process that this is a resumed call rather than a first
        // entry.
        this.label |= Integer.MIN_VALUE;
        return actor.process(null, false, this);
    }
}
