/*
 * A suspend lambda applied to each position report in a stream. It logs the position id when the
 * report has info and otherwise does nothing, returning Unit either way.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.data.trading.repo.TradingStreamRepo$listenPositionV1UpdatesStream$3", f = "TradingStreamRepo.kt", l = {}, m = "invokeSuspend")
public final class PositionStreamSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object positionReport;

    // This constructor throws a NullPointerException at once, so usable instances come only from
    // the two-argument constructor.
    public PositionStreamSuspendLambda() {
        super(0);
        throw null;
    }

    @Override
    public final Object invoke(Object positionReport2, Object continuation) {
        // Each call creates a fresh instance bound to the given report and runs it immediately
        // with Unit.
        return ((PositionStreamSuspendLambda) (Object) create((PositionProto.PositionReport2) positionReport2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PositionStreamSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object positionReport2, Continuation<?> continuation) {
        // Arity 2 matches the report and continuation arguments; the report is stored for
        // invokeSuspend to read.
        PositionStreamSuspendLambda positionStreamSuspendLambda = new PositionStreamSuspendLambda(2, continuation);
        positionStreamSuspendLambda.positionReport = positionReport2;
        return (Continuation<Unit>) (Continuation) positionStreamSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure, it is rethrown before the report is read.
        ResultUtils.throwIfFailed(obj);
        PositionProto.PositionReport2 positionReport2 = (PositionProto.PositionReport2) this.positionReport;
        // Reports without info produce no log line.
        if (positionReport2.hasInfo()) {
            DebugLog.INSTANCE.log(28, "positionsStreamV1 changed position id: " + positionReport2.getInfo().getPosition().id);
        }
        return Unit.INSTANCE;
    }
}
