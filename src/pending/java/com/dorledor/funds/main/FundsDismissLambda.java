/*
 * A suspend body that sends FundsDismissAction.INSTANCE to the captured FundsAction sink. The
 * constructor fixes arity 2 and keeps the sink. create copies the sink into a new instance bound
 * to the given completion, and invoke calls create then invokeSuspend, so every run uses a fresh
 * instance holding the same sink.
 */
package com.dorledor.funds.main;

import com.Continuation;
import com.CoroutineScope2;
import com.CoroutineSingletons;
import com.DebugMetadata;
import com.EventHandler2;
import com.FundsAction;
import com.FundsDismissAction;
import com.ResultUtils;
import com.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.funds.main.FundsDestinationKt$Content$1$1$5$2$1", f = "FundsDestination.kt", l = {}, m = "invokeSuspend")
public final class FundsDismissLambda extends SuspendLambda implements Function2 {
    public final EventHandler2<FundsAction> $sink;

    public FundsDismissLambda(EventHandler2<? super FundsAction> eventHandler2, Continuation<? super FundsDismissLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$sink = (EventHandler2<FundsAction>) eventHandler2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The value argument is ignored; only the sink and the completion carry over.
        return (Continuation<Unit>) (Continuation) new FundsDismissLambda(this.$sink, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FundsDismissLambda) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed($result);
        // The dismiss action is sent only after ResultUtils.throwIfFailed returns; if that call
        // throws, nothing is emitted.
        this.$sink.emit(FundsDismissAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
