package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda, so its arity is passed to the Lambda base as 0. It cancels the binder's
 * viewScope with no cause and returns Unit.
 */
public final class CancelScopeAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final ViewCoroutineBinder $this_null;

    public CancelScopeAction(ViewCoroutineBinder viewCoroutineBinder) {
        super(0);
        this.$this_null = viewCoroutineBinder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Coroutines.cancel(this.$this_null.viewScope, null);
        return Unit.INSTANCE;
    }
}
