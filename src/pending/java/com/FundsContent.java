/*
 * Function2 that calls the funds screen composable again with the state, UI state, controller,
 * handler, flag and mode it captured. The composer it receives is passed along on each call, so
 * the same screen can be rebuilt whenever the lambda is invoked.
 */
package com;

import com.dorledor.funds.main.FundsDestinationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundsContent implements Function2 {
    public final EventHandler2 $callback;
    public final FundsController $controller;
    public final boolean $ignoreResponse;
    public final FundsPanelMode $mode;
    public final FundsUiState $request;
    public final FundsScreenArgs $state;

    public FundsContent(FundsScreenArgs fundsScreenState, FundsUiState fundsUiState, FundsController fundsInteractor, EventHandler2 eventHandler2, boolean z, FundsPanelMode fundsUiMode, int i) {
        this.$state = fundsScreenState;
        this.$request = fundsUiState;
        this.$controller = fundsInteractor;
        this.$callback = eventHandler2;
        this.$ignoreResponse = z;
        this.$mode = fundsUiMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed flags are rebuilt from the fixed value 513 rather than from the incoming
        // argument, so every call passes the same mask.
        FundsDestinationKt.FundsContent(this.$state, this.$request, this.$controller, this.$callback, this.$ignoreResponse, this.$mode, (androidx.compose.runtime.a) obj, ChangedFlags.update(513));
        return Unit.INSTANCE;
    }
}
