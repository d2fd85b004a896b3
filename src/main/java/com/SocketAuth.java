package com;

import dagger.Lazy;

/**
 * Authenticates the realtime connection; the quotes gateway and the auth repository are held
 * lazily, so the socket can be built before them.
 */
public final class SocketAuth {
    public final Lazy<?> quotesGateway;
    public final Lazy<?> authRepository;

    public SocketAuth(Lazy<?> quotesGateway, Lazy<?> authRepository) {
        this.quotesGateway = quotesGateway;
        this.authRepository = authRepository;
    }
}
