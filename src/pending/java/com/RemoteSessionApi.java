/*
 * Declares three remote session calls: resolving an account, syncing a session by credentials and
 * auth method, and fetching a token by a numeric value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface RemoteSessionApi {
    Object resolveAccount(String str, @NotNull RefreshTokenJob refreshTokenJob);

    Object syncSession(BasicCredentials basicCredentials, SocialCredentials socialCredentials, AuthService.AuthMethod authMethod, @NotNull ContinuationImpl continuation);

    Object fetchToken(long value, @NotNull ContinuationImpl continuation, @NotNull String str);
}
