/*
 * Holds five final dependencies set once by the constructor: a navigation state, an Android
 * context, an accounts repository, an account creation feature and a notifier.
 */
package com;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class AccountSettingsEffectHandler {

    @NotNull
    public final NavigationState config;

    @NotNull
    public final Context context;

    @NotNull
    public final AccountsRepository analytics;

    @NotNull
    public final AccountCreationFeature logger;

    @NotNull
    public final Notifier prefs;

    /**
     * Argument order differs from field order: the notifier comes second and the context last.
     */
    public AccountSettingsEffectHandler(@NotNull NavigationState config, @NotNull Notifier prefs, @NotNull AccountCreationFeature logger, @NotNull AccountsRepository analytics, @NotNull Context context) {
        this.config = config;
        this.prefs = prefs;
        this.logger = logger;
        this.analytics = analytics;
        this.context = context;
    }
}
