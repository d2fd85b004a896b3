package com;

import com.dorledor.auth.pinSetup.PinSetupDestination;
import com.dorledor.forgotPassword.main.ForgotPasswordDestination;
import com.pellaza.coreSecurity.EmailPassCredentials;

import dev.olshevski.navigation.reimagined.NavControllerExtKt;

import org.jetbrains.annotations.NotNull;

public final class LoginEffectHandler {
    @NotNull
    public final Notifier inner;
    @NotNull
    public final PendingCredentials outer;
    @NotNull
    public final NavigationState context;

    /**
     * The constructor takes outer before inner, which differs from the field order.
     */
    public LoginEffectHandler(@NotNull PendingCredentials outer, @NotNull Notifier inner, @NotNull NavigationState context) {
        this.inner = inner;
        this.outer = outer;
        this.context = context;
    }

    /**
     * The login screen's effects: forgot password opens its screen with the typed email, a server
     * error goes to the notifier, and a login that went through leaves its credentials for the PIN
     * setup and opens it.
     */
    public final void handleEffect(@NotNull LoginEffect effect) {
        if (effect instanceof LoginEffect.OpenForgotPassword) {
            NavControllerExtKt.navigate(this.context.getNavController(),
                    new ForgotPasswordDestination(((LoginEffect.OpenForgotPassword) effect).getEmail()));
        } else if (effect instanceof LoginEffect.ShowError) {
            this.inner.onError(((LoginEffect.ShowError) effect).getMessage());
        } else if (effect instanceof LoginEffect.LoggedIn) {
            LoginEffect.LoggedIn loggedIn = (LoginEffect.LoggedIn) effect;
            this.outer.setCredentials(new EmailPassCredentials(loggedIn.getEmail(), loggedIn.getPassword()));
            NavControllerExtKt.navigate(this.context.getNavController(), new PinSetupDestination(false));
        }
    }
}
