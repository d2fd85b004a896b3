/*
 * No-argument callback that, each time it is called, launches a PagerScrollTask for the held
 * FundsScreenArgs in the held coroutine scope. It returns Unit at once, without waiting for the
 * task.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchInScopeAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final FundsScreenArgs state;

    public LaunchInScopeAction(kotlinx.coroutines.CoroutineScope coroutineScope2, FundsScreenArgs screenArgs) {
        super(0);
        this.scope = coroutineScope2;
        this.state = screenArgs;
    }

    @Override
    public final Object invoke() {
        CoroutineLaunchers.launch(this.scope, null, new PagerScrollTask(this.state, null), 3);
        return Unit.INSTANCE;
    }
}
