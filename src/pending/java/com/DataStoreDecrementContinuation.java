/*
 * Holds the suspension state of DataStoreImpl.decrementCollector. The L$ fields keep the
 * implementation and lock across the suspension point, while result and label record the resume
 * value and position. invokeSuspend re-enters decrementCollector with this same object to
 * continue.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {544}, m = "decrementCollector")
public final class DataStoreDecrementContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DataStoreImpl L$0;
    public SharedLock L$1;
    public Object result;
    public int label;
    public final DataStoreImpl<Object> this$0;

    public DataStoreDecrementContinuation(DataStoreImpl impl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = impl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume rather than a first entry into
        // decrementCollector.
        this.label |= Integer.MIN_VALUE;
        return DataStoreImpl.decrementCollector(this.this$0, (kotlin.coroutines.jvm.internal.ContinuationImpl)this);
    }
}
