/*
 * Reports a failure as an initialization error: the shared INSTANCE is a one-argument function
 * that passes the exception it receives to ClarityInternals.handleError with
 * ErrorType.Initialization, then returns Unit.
 */
package com.microsoft.clarity.actions;

import kotlin.jvm.internal.Lambda;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.microsoft.clarity.session.ClaritySession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InitializationErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final InitializationErrorHandler INSTANCE = new InitializationErrorHandler();

    public InitializationErrorHandler() {
        // Arity 1 matches the single Exception argument that invoke takes.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Exception exception) {
        Exception exception2 = exception;
        ClaritySession session = ClarityInternals.session;
        ClarityInternals.handleError(exception2, ErrorType.Initialization);
        return Unit.INSTANCE;
    }
}
