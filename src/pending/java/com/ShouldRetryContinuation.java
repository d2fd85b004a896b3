/*
 * Saved state for the suspending BaseStreamManager.Retry.shouldRetry. The fields hold its locals
 * across suspension, and label records where to resume.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.pellaza.grpc.stream.BaseStreamManager$Retry", f = "BaseStreamManager.kt", l = {187, 188}, m = "shouldRetry")
public final class ShouldRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long delayMillis;
    public Throwable error;
    public FlowCollector stream;
    public Object result;
    public int label;
    public final BaseStreamManager.Retry<Object> retry;

    public ShouldRetryContinuation(final BaseStreamManager.Retry<Object> retry, final kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.retry = retry;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit of label tells shouldRetry that this is a resumed call. It then
        // takes its state from these fields, so the null and zero arguments are not used.
        this.label |= Integer.MIN_VALUE;
        return BaseStreamManager.Retry.shouldRetry(this.retry, null, null, null, 0L, this);
    }
}
