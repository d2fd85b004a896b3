package com;

import org.jetbrains.annotations.NotNull;

/** Encrypts and decrypts the stored credentials with a key derived from the PIN. */
public interface CipherSource {
    @NotNull
    CryptoResult encrypt(@NotNull String value, @NotNull String pin, byte[] salt);

    @NotNull
    CryptoResult decrypt(@NotNull String data, @NotNull String pin, @NotNull byte[] iv, @NotNull byte[] salt);

    /** The encrypted storage's name of {@link #decrypt}. */
    @NotNull
    default CryptoResult decryptWithIv(@NotNull String data, @NotNull String pin, @NotNull byte[] iv, @NotNull byte[] salt) {
        return decrypt(data, pin, iv, salt);
    }
}
