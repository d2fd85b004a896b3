package com;

import com.pellaza.coreSecurity.ValidCredentials;

import org.jetbrains.annotations.NotNull;

/**
 * The sign-in credentials kept on the device under the user's PIN (CredentialStore2): the PIN
 * login reads them with the entered PIN, the PIN setup saves them.
 */
public interface CredentialsRepository {
    boolean hasCredentials();

    /** The credentials decrypted with this PIN, or why there are none (InvalidCredentials). */
    @NotNull
    CredentialsResult load(@NotNull String pin);

    void save(@NotNull ValidCredentials credentials, @NotNull String pin);

    void clear();

    /** The PIN login's name of {@link #load}. */
    @NotNull
    default CredentialsResult get(@NotNull String pin) {
        return load(pin);
    }

    /** The biometric setup's name of {@link #load}. */
    @NotNull
    default CredentialsResult checkCredentials(@NotNull String pin) {
        return load(pin);
    }
}
