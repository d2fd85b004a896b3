/*
 * Holds the navigation state, the notifier and the context that reset-password effects act on, and
 * sends each ResetPasswordEffect subtype to one of them. handleEffect tests the subtypes in a
 * fixed instanceof chain, so an effect that matches none of them has no effect.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorledor.forgotPassword.main.ForgotPasswordDestination;

import dev.olshevski.navigation.reimagined.NavControllerExtKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceBundle {

    @NotNull
    public final NavigationState first;

    @NotNull
    public final Notifier second;

    @NotNull
    public final Context third;

    public ServiceBundle(@NotNull NavigationState navigationHolder, @NotNull Notifier notifier, @NotNull Context configSource) {
        this.first = navigationHolder;
        this.second = notifier;
        this.third = configSource;
    }

    /**
     * The password screen's effects: leaving closes it, a new link opens the screen that sends one,
     * an error goes to the notifier, and the keyboard is hidden from the focused view.
     */
    public final void handleEffect(@NotNull ResetPasswordEffect effect) {
        if (effect instanceof ResetPasswordEffect.Navigate) {
            NavControllerExtKt.pop(this.first.getNavController());
        } else if (effect instanceof ResetPasswordEffect.OpenLink) {
            // Pushes a fresh ForgotPasswordDestination, built with a null argument, onto the same
            // NavController that Navigate pops.
            NavControllerExtKt.navigate(this.first.getNavController(), new ForgotPasswordDestination(null));
        } else if (effect instanceof ResetPasswordEffect.ShowError) {
            String message = ((ResetPasswordEffect.ShowError) effect).getErrorMessage();
            // A ShowError whose message is null never reaches the notifier.
            if (message != null) {
                this.second.onError(message);
            }
        } else if (effect instanceof ResetPasswordEffect.HideKeyboard) {
            // Only an Activity has a focused view, so any other Context skips this effect.
            if (this.third instanceof Activity) {
                View focused = ((Activity) this.third).getCurrentFocus();
                InputMethodManager keyboard = (InputMethodManager) this.third.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Either can be null, when no view holds focus or the service lookup fails; in
                // both cases nothing is hidden.
                if (focused != null && keyboard != null) {
                    keyboard.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }
        }
    }
}
