/*
 * Turns a lookup by name in the credentials repository into an attempt state. A valid result is
 * wrapped in AttemptState.Valid. Wrong-PIN, unknown and ciphering-error results all become Failed,
 * and exhausted attempts become AttemptsExpired.
 */
package com;

import com.pellaza.coreSecurity.ValidCredentials;

import org.jetbrains.annotations.NotNull;

public final class AttemptStateMapper extends CommandHandler<NamedString, Object, AttemptState> {

    @NotNull
    public final CredentialsRepository credentialsStore;

    public AttemptStateMapper(@NotNull CredentialsRepository credentialsRepository) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NamedString.class), false);
        this.credentialsStore = credentialsRepository;
    }

    @Override
    public final Object handleCommand(NamedString obj, kotlin.coroutines.Continuation continuation) {
        // The command's name is the lookup key, and the store is queried again on every command,
        // since this class keeps no result of its own.
        CredentialsResult authTypeResult = this.credentialsStore.get(((NamedString) obj).name);
        if (authTypeResult instanceof ValidCredentials) {
            return new AttemptState.Valid((ValidCredentials) authTypeResult);
        }
        if ((authTypeResult instanceof InvalidCredentials) && InvalidCredentials.WRONG_PIN == authTypeResult) {
            return AttemptState.Failed.INSTANCE;
        }
        if ((authTypeResult instanceof InvalidCredentials) && InvalidCredentials.UNKNOWN == authTypeResult) {
            return AttemptState.Failed.INSTANCE;
        }
        if ((authTypeResult instanceof InvalidCredentials) && InvalidCredentials.CIPHERING_ERROR == authTypeResult) {
            return AttemptState.Failed.INSTANCE;
        }
        if ((authTypeResult instanceof InvalidCredentials) && InvalidCredentials.ATTEMPTS_EXPIRED == authTypeResult) {
            return AttemptState.AttemptsExpired.INSTANCE;
        }
        // Any result not matched above is not mapped to a default state; the command ends with
        // ClosingDealException instead.
        throw new ClosingDealException(0);
    }
}
