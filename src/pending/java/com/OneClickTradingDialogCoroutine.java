/*
 * Kotlin suspend lambda that, when the position state reports one-click trading enabled,
 * dispatches two instrument actions: select index 0, then SetEnabled(true). create builds a fresh
 * instance bound to a new continuation, and invoke chains create with invokeSuspend, so each run
 * works on its own copy carrying the same state and dispatcher. The body never suspends, so it
 * finishes in a single step.
 */
package com;

import com.dorledor.markets.instrument.InstrumentDestination$ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.dorledor.markets.oneClickTrading.OneClickTradingDialogKt$OneClickTradingDialog$1$1", f="OneClickTradingDialog.kt", l={}, m="invokeSuspend")
public final class OneClickTradingDialogCoroutine
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements Function2 {
    public final OrderState.PositionState viewModelState;
    public final InstrumentDestination$ActionDispatcher navigator;

    public OneClickTradingDialogCoroutine(OrderState.PositionState positionState, InstrumentDestination$ActionDispatcher actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.viewModelState = positionState;
        this.navigator = actionDispatcher;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // A new instance per continuation keeps each run's coroutine state apart from this one.
        return (Continuation<Unit>) (Continuation) new OneClickTradingDialogCoroutine(this.viewModelState, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((OneClickTradingDialogCoroutine) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any body work happens.
        ResultKt.throwOnFailure(object);
        // The flag is read when the coroutine runs, not at construction; when it is false, nothing
        // is dispatched.
        if (this.viewModelState.isOneClickTradingEnabled) {
            InstrumentAction.SelectIndex action = new InstrumentAction.SelectIndex(0);
            InstrumentDestination$ActionDispatcher actionDispatcher = this.navigator;
            actionDispatcher.dispatch(action);
            actionDispatcher.dispatch(new InstrumentAction.SetEnabled(true));
        }
        return Unit.INSTANCE;
    }
}
