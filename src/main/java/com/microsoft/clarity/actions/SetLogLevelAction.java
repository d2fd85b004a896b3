/*
 * When invoked, writes the captured LogLevel onto the captured ClarityConfig and returns Unit. It
 * takes no lock and leaves any live session untouched.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetLogLevelAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClarityConfig $config;
    public final LogLevel $logLevel;

    public SetLogLevelAction(ClarityConfig clarityConfig, LogLevel logLevel) {
        super(0);
        this.$config = clarityConfig;
        this.$logLevel = logLevel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$config.logLevel = this.$logLevel;
        return Unit.INSTANCE;
    }
}
