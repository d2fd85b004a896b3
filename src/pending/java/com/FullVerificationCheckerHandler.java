package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the three collaborators passed in at construction in final fields, so none can be swapped
 * later.
 */
public final class FullVerificationCheckerHandler {

    @NotNull
    public final NavigationHolder navigationHolder;

    @NotNull
    public final VerificationChecker verificationChecker;

    @NotNull
    public final Notifier notifier;

    public FullVerificationCheckerHandler(
            @NotNull NavigationHolder navigationHolder,
            @NotNull VerificationChecker verificationCrack,
            @NotNull Notifier alertBuilder
    ) {
        this.navigationHolder = navigationHolder;
        this.verificationChecker = verificationCrack;
        this.notifier = alertBuilder;
    }

}
