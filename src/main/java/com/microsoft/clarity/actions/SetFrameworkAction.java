/*
 * When invoked, stores the captured ApplicationFramework on the captured ClarityConfig and returns
 * Unit. Unlike SetCustomUserIdAction, it takes no lock and checks for no live session; the write
 * goes straight to whichever config was passed in.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFrameworkAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClarityConfig $config;
    public final ApplicationFramework $framework;

    public SetFrameworkAction(ClarityConfig clarityConfig, ApplicationFramework applicationFramework) {
        super(0);
        this.$config = clarityConfig;
        this.$framework = applicationFramework;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$config.applicationFramework = this.$framework;
        return Unit.INSTANCE;
    }
}
