/*
 * A confirm-email event holding a token; only the constructor's first argument is kept.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TokenHolder2 implements ConfirmEmailEvent {

    public final String token;

    public TokenHolder2(String token, @NotNull String unusedValue) {
        this.token = token;
    }
}
