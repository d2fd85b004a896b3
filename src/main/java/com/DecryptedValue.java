package com;

import org.jetbrains.annotations.NotNull;

/** A stored value decrypted with the PIN. */
public final class DecryptedValue implements CryptoResult {
    @NotNull
    public final String value;

    public DecryptedValue(@NotNull String value) {
        this.value = value;
    }
}
