/*
 * Holds a NavigationState and a Notifier in final fields. The constructor takes the notifier
 * first, so its argument order differs from the field order.
 */
package com.dorledor.cardVerification.main.mvu;

import com.NavigationState;
import com.Notifier;

import org.jetbrains.annotations.NotNull;

public final class CardVerificationUpdate {
    @NotNull
    public final NavigationState model;
    @NotNull
    public final Notifier command;

    public CardVerificationUpdate(@NotNull Notifier command, @NotNull NavigationState model) {
        this.model = model;
        this.command = command;
    }
}
