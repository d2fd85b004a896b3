/*
 * Cleanup run as a three-argument suspend lambda. Each call copies itself with the new
 * continuation and runs at once, cancelling the job held in one holder, clearing that holder, then
 * finishing the span in the other holder with cancelled status. No step suspends, so the result is
 * always Unit.
 */
package com;

import kotlin.Unit;

@DebugMetadata(c = "com.dorledor.data.trading.repo.TradingStreamRepo$listenPositionV2UpdatesStream$2", f = "TradingStreamRepo.kt", l = {}, m = "invokeSuspend")
public final class PositionStreamCleanup extends kotlin.coroutines.jvm.internal.SuspendLambda implements ComposableContentFunction {
    public final MutableHolder<Deferred2> $jobHolder;
    public final MutableHolder<SentryScope> $cancelHolder;

    public PositionStreamCleanup(MutableHolder<Deferred2> mutableHolder, MutableHolder<SentryScope> mutableHolder2, Continuation<? super PositionStreamCleanup> continuation) {
        // The arity 3 passed here matches the three-argument invoke below.
        super(3, continuation);
        this.$jobHolder = mutableHolder;
        this.$cancelHolder = mutableHolder2;
    }

    @Override // com.ComposableContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the third argument, the continuation, is used. The first two are ignored.
        return new PositionStreamCleanup(this.$jobHolder, this.$cancelHolder, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown first, so neither holder is touched in that case.
        ResultUtils.throwIfFailed(obj);
        Deferred2 deferred = this.$jobHolder.value;
        if (deferred != null) {
            deferred.cancel(null);
        }
        // Cleared after cancelling, so the holder no longer references the cancelled job.
        this.$jobHolder.value = null;
        io.sentry.ISpan span = this.$cancelHolder.value;
        // An empty holder is skipped, so a second run finishes nothing.
        if (span != null) {
            span.finish(io.sentry.SpanStatus.CANCELLED);
        }
        return Unit.INSTANCE;
    }
}
