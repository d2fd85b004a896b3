package com;

import dagger.Lazy;

/**
 * Checks whether opening a link needs a signed-in session; the quotes gateway and the auth
 * repository are held lazily, since both are still placeholders when the graph wires this checker
 * (the graph's LinkAuthChecker).
 */
public final class LinkAuthCheckerImpl implements LinkAuthChecker {
    public final Lazy<?> authRepository;
    public final Lazy<?> quotesGateway;

    public LinkAuthCheckerImpl(Lazy<?> authRepository, Lazy<?> quotesGateway) {
        this.authRepository = authRepository;
        this.quotesGateway = quotesGateway;
    }
}
