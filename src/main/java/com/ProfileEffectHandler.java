/*
 * Turns each ProfileModel.Command into a profile load. handleCommand builds a fresh
 * LoadProfileEffect from the stored UserLoader and invokes it with the caller's continuation, so
 * the suspending call yields the resulting MoreEvent. The other two injected collaborators are
 * held as fields for the life of the handler.
 */
package com;

import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;

/**
 * Handles ProfileModel.Command effects by running LoadProfileEffect.
 */
public final class ProfileEffectHandler extends CommandHandler<ProfileModel.Command, ProfileModel, MoreEvent> {
    @NotNull
    public final UserLoader repository;
    @NotNull
    public final VerificationRepository navigator;
    @NotNull
    public final CardVerificationChecker logger;

    public ProfileEffectHandler(@NotNull UserLoader api, @NotNull VerificationRepository cardVerificationState2, @NotNull CardVerificationChecker cardVerificationChecker) {
        // Gives the base class the runtime class of the command type this handler is declared for.
        super(Reflection.getOrCreateKotlinClass(ProfileModel.Command.class), false);
        this.repository = api;
        this.navigator = cardVerificationState2;
        this.logger = cardVerificationChecker;
    }

    @Override
    public final Object handleCommand(ProfileModel.Command obj, kotlin.coroutines.Continuation<? super MoreEvent> continuation) {
        ProfileModel.Command command = (ProfileModel.Command) obj;
        return new LoadProfileEffect(this.repository, null, false).invoke(continuation);
    }
}
