/*
 * Carries a single non-null string as one CredentialsResult2 implementation.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringValue4 implements CredentialsResult2 {
    @NotNull
    public final String value;

    public StringValue4(@NotNull String value) {
        this.value = value;
    }
}
