package com;

import org.jetbrains.annotations.NotNull;

/**
 * Handles ProfileModel.Command effects by running LoadProfileEffect through
 * Coroutines.withContext.
 */
public final class ProfileEffectHandler extends CommandHandler<ProfileModel.Command, ProfileModel, MoreEvent> {
    @NotNull
    public final Api repository;
    @NotNull
    public final CardVerificationState2 navigator;
    @NotNull
    public final CardVerificationChecker logger;

    public ProfileEffectHandler(@NotNull Api api, @NotNull CardVerificationState2 cardVerificationState2, @NotNull CardVerificationChecker cardVerificationChecker) {
        super(Reflection.kotlinClass(ProfileModel.Command.class), false);
        this.repository = api;
        this.navigator = cardVerificationState2;
        this.logger = cardVerificationChecker;
    }

    @Override
    public final Object handleEffect(ContinuationHandle continuation, Object obj) {
        // The command's contents are not inspected, so every command triggers the same profile
        // load.
        ProfileModel.Command command = (ProfileModel.Command) obj;
        return Coroutines.withContext(new LoadProfileEffect(this, null), continuation);
    }
}
