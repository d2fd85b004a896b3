package com;

/**
 * The realtime socket's authentication step: signs the connection in with the session,
 * reconnecting by the policy.
 */
public final class AuthMiddleware implements SocketMiddleware {
    public final AuthService authRepository;
    public final AccountStore sessionStore;
    public final ReconnectPolicy reconnectPolicy;

    public AuthMiddleware(AuthService authRepository, AccountStore sessionStore,
            ReconnectPolicy reconnectPolicy) {
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.reconnectPolicy = reconnectPolicy;
    }
}
