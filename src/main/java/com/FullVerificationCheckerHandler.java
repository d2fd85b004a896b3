package com;

import com.dorledor.verification.full.advanced.AdvancedVerificationDestination;
import dev.olshevski.navigation.reimagined.NavControllerExtKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the three collaborators passed in at construction in final fields, so none can be swapped
 * later.
 */
public final class FullVerificationCheckerHandler {

    @NotNull
    public final NavigationState navigationHolder;

    @NotNull
    public final VerificationChecker verificationChecker;

    @NotNull
    public final Notifier notifier;

    public FullVerificationCheckerHandler(
            @NotNull NavigationState navigationHolder,
            @NotNull VerificationChecker verificationCrack,
            @NotNull Notifier alertBuilder
    ) {
        this.navigationHolder = navigationHolder;
        this.verificationChecker = verificationCrack;
        this.notifier = alertBuilder;
    }

    /**
     * Carries out the checker's effects: a started verification opens the identity SDK, which
     * takes the checker's place (a manual one the advanced verification); Close and NavigateBack leave the checker; messages go to the
     * notifier.
     */
    public final void handleEffect(@NotNull FullVerificationCheckerEffect effect) {
        if (effect instanceof FullVerificationCheckerEffect.OpenItem) {
            ListEntry item = ((FullVerificationCheckerEffect.OpenItem) effect).getItem();
            if (item instanceof VerificationItem) {
                verificationChecker.start((VerificationItem) item);
            }
            NavControllerExtKt.pop(navigationHolder.getNavController());
            if (item == ManualVerificationItem.INSTANCE) {
                NavControllerExtKt.navigate(navigationHolder.getNavController(), new AdvancedVerificationDestination());
            }
        } else if (effect instanceof FullVerificationCheckerEffect.ShowMessage) {
            notifier.onStatus(((FullVerificationCheckerEffect.ShowMessage) effect).getText());
        } else if (effect == FullVerificationCheckerEffect.Close.INSTANCE
                || effect == FullVerificationCheckerEffect.NavigateBack.INSTANCE) {
            NavControllerExtKt.pop(navigationHolder.getNavController());
        }
        // ShowNotVerified: the completed screen already tells the status; nothing more to show.
    }

}
