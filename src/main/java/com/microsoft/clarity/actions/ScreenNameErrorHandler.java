/*
 * Reports a failure from setting a user-provided screen name: the shared INSTANCE forwards its
 * exception to ClarityInternals.handleError with ErrorType.SettingUserProvidedScreenName and
 * returns Unit.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.microsoft.clarity.session.ClaritySession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenNameErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final ScreenNameErrorHandler INSTANCE = new ScreenNameErrorHandler();

    public ScreenNameErrorHandler() {
        // Arity 1 matches the single Exception argument that invoke takes.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Exception exception) {
        Exception exception2 = exception;
        ClaritySession session = ClarityInternals.session;
        ClarityInternals.handleError(exception2, ErrorType.SettingUserProvidedScreenName);
        return Unit.INSTANCE;
    }
}
