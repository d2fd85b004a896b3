/*
 * When invoked, writes the captured user id onto the captured config. Unlike
 * SetCustomUserIdAction, it takes no lock and keeps no pending value.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.ClarityConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetUserIdAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClarityConfig $config;
    public final String $userId;

    public SetUserIdAction(ClarityConfig clarityConfig, String str) {
        super(0);
        this.$config = clarityConfig;
        this.$userId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$config.userId = this.$userId;
        return Unit.INSTANCE;
    }
}
