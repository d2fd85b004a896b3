/*
 * Coroutine body that sends a single RefreshEvent to the given handler and then completes without
 * ever suspending. create makes a fresh instance bound to the new continuation but sharing the
 * same handler. invoke builds that instance and runs invokeSuspend at once with Unit.
 */
package com.dorledor.insights.list;

import com.Continuation;
import com.CoroutineScope2;
import com.CoroutineSingletons;
import com.DebugMetadata;
import com.EventHandler2;
import com.RefreshEvent;
import com.ResultUtils;
import com.StringPairLike;
import com.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.insights.list.InsightListDestinationKt$InsightListContent$2$1$3$2$1", f = "InsightListDestination.kt", l = {}, m = "invokeSuspend")
public final class InsightListInitialEffect extends SuspendLambda implements Function2 {

    public final EventHandler2<StringPairLike> onRefresh;

    public InsightListInitialEffect(EventHandler2<? super StringPairLike> eventHandler2, Continuation<? super InsightListInitialEffect> continuation) {
        super(2, (Continuation) continuation);
        this.onRefresh = (EventHandler2<StringPairLike>) eventHandler2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, so the continuation is never shared between runs,
        // while onRefresh is carried over unchanged.
        return (Continuation<Unit>) (Continuation) new InsightListInitialEffect(this.onRefresh, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InsightListInitialEffect) (Object) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result carries a failure, it is rethrown here before any refresh is sent.
        ResultUtils.throwIfFailed(obj);
        // This is the only side effect, and it happens once per run.
        this.onRefresh.handle(RefreshEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
