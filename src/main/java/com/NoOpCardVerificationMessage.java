/*
 * Stateless card-verification action exposed as a shared INSTANCE; with no fields, every instance
 * behaves identically.
 */
package com;

import com.dorledor.cardVerification.main.mvu.CardVerificationAction;

import org.jetbrains.annotations.NotNull;

public final class NoOpCardVerificationMessage implements CardVerificationAction {
    @NotNull
    public static final NoOpCardVerificationMessage INSTANCE = new NoOpCardVerificationMessage();
}
