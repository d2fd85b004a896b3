package com;

/**
 * The verification state over the card verification repository (AppComponent.verificationState(),
 * one per call). com.VerificationState is another thing: the verification cards' UI state.
 */
public final class VerificationStateHolder {
    public final CardVerificationState2 verificationRepository;
    public final NavigationState contexts;

    public VerificationStateHolder(CardVerificationState2 verificationRepository, NavigationState contexts) {
        this.verificationRepository = verificationRepository;
        this.contexts = contexts;
    }
}
