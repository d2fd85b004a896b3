package com;

/**
 * The verification state over the card verification repository (AppComponent.verificationState(),
 * one per call). com.VerificationState is another thing: the verification cards' UI state.
 */
public final class VerificationStateHolder {
    public final VerificationRepository verificationRepository;
    public final NavigationState contexts;

    public VerificationStateHolder(VerificationRepository verificationRepository, NavigationState contexts) {
        this.verificationRepository = verificationRepository;
        this.contexts = contexts;
    }
}
