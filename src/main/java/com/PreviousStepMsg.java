/*
 * A stateless singleton that implements VerificationState; callers use INSTANCE rather than
 * creating new values.
 */
package com;

import com.dorledor.verification.full.advanced.mvu.VerificationState;

import org.jetbrains.annotations.NotNull;

public final class PreviousStepMsg implements VerificationState {

    @NotNull
    public static final PreviousStepMsg INSTANCE = new PreviousStepMsg();
}
