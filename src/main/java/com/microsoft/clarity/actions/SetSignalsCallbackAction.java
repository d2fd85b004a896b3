/*
 * When invoked, installs the captured two-argument function as customSignalsCallback on the
 * captured ClarityConfig, replacing any earlier one. It takes no lock.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.ClarityConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetSignalsCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClarityConfig $config;
    public final Function2 $signalsCallback;

    public SetSignalsCallbackAction(ClarityConfig clarityConfig, Function2 function2) {
        super(0);
        this.$config = clarityConfig;
        this.$signalsCallback = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$config.customSignalsCallback = this.$signalsCallback;
        return Unit.INSTANCE;
    }
}
