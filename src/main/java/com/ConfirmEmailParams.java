/*
 * Immutable holder of the inputs to an email confirmation.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConfirmEmailParams {

    @NotNull
    public final String userId;
    public final boolean isVerified;

    @NotNull
    public final String token;

    @NotNull
    public final String email;

    /**
     * Arguments map to userId, token, email, then the flag, which is not the field order.
     */
    public ConfirmEmailParams(@NotNull String str, @NotNull String str2, @NotNull String str3, boolean z) {
        this.userId = str;
        this.isVerified = z;
        this.token = str2;
        this.email = str3;
    }
}
