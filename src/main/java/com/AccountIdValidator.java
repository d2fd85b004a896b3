/*
 * Sends an action's account id mismatch to Sentry as a captured exception, and holds a shared
 * BigDecimal constant equal to one hundred.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class AccountIdValidator {
    @NotNull
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100");

    public static final void reportAccountMismatch(@NotNull OrderAction screenEvent2, long j, long j2) {
        // The message holds the action's runtime class name, the expected id j and the received id
        // j2, and the exception has no cause.
        ReportedException exception = new ReportedException(screenEvent2.getClass().getSimpleName() + " accountId: expected  " + j + ", received: " + j2, null);
        io.sentry.Sentry.getCurrentScopes().captureException(exception);
    }
}
