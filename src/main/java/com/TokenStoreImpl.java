package com;

/**
 * The session's tokens: the stored session and the token calls.
 */
public final class TokenStoreImpl implements TokenStore {
    public final AccountStore sessionStore;
    public final TokenFetcher authApi;

    public TokenStoreImpl(AccountStore sessionStore, TokenFetcher authApi) {
        this.sessionStore = sessionStore;
        this.authApi = authApi;
    }
}
