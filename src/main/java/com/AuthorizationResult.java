/*
 * Declares a result type whose one shown variant, TokenInfo, carries an id, a secret and a scope
 * as public final fields set once by its constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface AuthorizationResult {

    final class TokenInfo implements AuthorizationResult {
        public final String id;

        @NotNull
        public final String secret;

        @NotNull
        public final String scope;

        public TokenInfo(String str, String str2, String str3) {
            this.id = str;
            this.secret = str2;
            this.scope = str3;
        }
    }
}
