/*
 * Holds a navigation state and a notifier together. Its effect handler pops the navigation back
 * stack through the state's controller when it receives the email-confirmed singleton.
 */
package com;

import dev.olshevski.navigation.reimagined.NavControllerExtKt;

import org.jetbrains.annotations.NotNull;

public final class SourcePair {
    @NotNull
    public final NavigationState first;
    @NotNull
    public final Notifier second;

    public SourcePair(@NotNull NavigationState loadingState, @NotNull Notifier notifier) {
        this.first = loadingState;
        this.second = notifier;
    }

    /** Carries out the email-verification-required screen's effects: a confirmed email ends the screen. */
    public final void handleEffect(@NotNull EmailVerificationNews effect) {
        if (effect == EmailVerificationNews.EmailConfirmed.INSTANCE) {
            // Every other effect is ignored, and the notifier is never touched here.
            NavControllerExtKt.pop(first.getNavController());
        }
    }
}
