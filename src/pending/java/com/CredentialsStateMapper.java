/*
 * Maps a credentials input to a credentials state by looking its value up in the repository. A
 * valid result becomes CredentialsState.Valid carrying that result, and any InvalidCredentials
 * becomes the single Invalid instance.
 */
package com;

import com.pellaza.coreSecurity.ValidCredentials;

import org.jetbrains.annotations.NotNull;

public final class CredentialsStateMapper extends CommandHandler<CredentialsInput, Object, CredentialsState> {

    @NotNull
    public final CredentialsRepository credentialsStore;

    public CredentialsStateMapper(@NotNull CredentialsRepository credentialsRepository) {
        super(ReflectionHolder.createKotlinClass(CredentialsInput.class), false);
        this.credentialsStore = credentialsRepository;
    }

    @Override
    public final Object map(SuspendContinuation continuation, Object obj) {
        CredentialsResult authTypeResult = this.credentialsStore.get(((CredentialsInput) obj).value);
        if (authTypeResult instanceof ValidCredentials) {
            return new CredentialsState.Valid((ValidCredentials) authTypeResult);
        }
        if (authTypeResult instanceof InvalidCredentials) {
            return CredentialsState.Invalid.INSTANCE;
        }
        // A result that is neither valid nor invalid credentials is not mapped, and the command
        // ends with ClosingDealException.
        throw new ClosingDealException(0);
    }
}
