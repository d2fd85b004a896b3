/*
 * Holds the suspended state of ExclusiveRunner.runIfNeeded: L$0, L$1 and label keep its locals and
 * resume point between suspensions. invokeSuspend stores the result and calls runIfNeeded again
 * with this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.datastore.core.RunOnce", f = "DataStoreImpl.kt", l = {544, 497}, m = "runIfNeeded")
public final class RunOnceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExclusiveRunner L$0;
    public RunLock L$1;
    public int label;
    public Object result;
    public final ExclusiveRunner this$0;

    public RunOnceContinuation(ExclusiveRunner runOnce, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = runOnce;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells runIfNeeded that it is resuming this continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runIfNeeded(this);
    }
}
